/*
 * Back-key listener for the redeem dialog. On release it shows a new ExitDialogFragment through
 * the same parent fragment manager under the tag "exit", then dismisses the redeem dialog and
 * consumes the event.
 */
package exitdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentManager;

import base.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

public final class RedeemKeyListener implements DialogInterface.OnKeyListener {
    public final RedeemDialogFragment fragment;

    public RedeemKeyListener(RedeemDialogFragment redeemDialogFragment) {
        this.fragment = redeemDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        RedeemDialogFragment redeemDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(redeemDialogFragment, "this$0");
        // Back key released: swap this dialog for the exit dialog
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        BaseDialog exitDialogFragment = new ExitDialogFragment();
        FragmentManager parentFragmentManager = redeemDialogFragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        // The exit dialog is shown before this one is dismissed. dismissAllowingStateLoss avoids
        // an exception if the host state has already been saved.
        exitDialogFragment.showDialog(parentFragmentManager, "exit");
        redeemDialogFragment.dismissAllowingStateLoss();
        return true;
    }
}
