/*
 * Confirmation dialog for leaving the app. createBinding inflates its layout and finds the two
 * text buttons, and bindClicks attaches listeners to them. onCreateDialog adds a key listener, so
 * releasing Back finishes the host activity. Each creation of the fragment also logs an "exit_pop"
 * / "show" analytics event.
 */
package exitdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.NoClickListener;
import com.google.android.exoplayer2.ui.OkClickListener;
import com.google.gson.internal.ContextParams;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import databinding.ExitDialogBinding;

import base.BaseBindingDialog;

import kotlin.jvm.internal.Intrinsics;

import analytics.Analytics;

public final class ExitDialogFragment extends BaseBindingDialog {

    public static final int defaultValue = 0;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.exit_app_dialog_fragment, viewGroup, false);
        // id tracks the view being looked up, so the thrown message names noTV if it is missing,
        // otherwise okTV.
        int id = R.id.noTV;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.noTV);
        if (textView != null) {
            id = R.id.okTV;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.okTV);
            if (textView2 != null) {
                return new ExitDialogBinding((FrameLayout) inflate, textView, textView2);
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindClicks() {
        // Both listeners read the binding field; checkNotNull throws if it is still null when this
        // runs.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((ExitDialogBinding) viewBinding).okTV.setOnClickListener(new OkClickListener(this, 6));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((ExitDialogBinding) viewBinding2).noTV.setOnClickListener(new NoClickListener(this, 4));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws if the fragment is not attached, and its context supplies the
        // extra parameters sent with the event.
        Analytics.trackWithExtra(context, "exit_pop", "show", ContextParams.of(requireContext));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // The dialog's own Back handling is skipped only when this listener returns true, which
        // happens on key release.
        onCreateDialog.setOnKeyListener(new ExitKeyListener(this));
        return onCreateDialog;
    }
}
