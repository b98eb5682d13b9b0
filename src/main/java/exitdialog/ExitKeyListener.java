/*
 * Key listener for the exit dialog. When Back is released, it finishes the activity hosting the
 * dialog's fragment and consumes the event; all other keys pass through.
 */
package exitdialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ExitKeyListener implements DialogInterface.OnKeyListener {
    public final ExitDialogFragment fragment;

    public ExitKeyListener(ExitDialogFragment exitDialogFragment) {
        this.fragment = exitDialogFragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        ExitDialogFragment exitDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(exitDialogFragment, "this$0");
        // Back key released: close the whole app
        if (keyCode != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        exitDialogFragment.requireActivity().finish();
        return true;
    }
}
