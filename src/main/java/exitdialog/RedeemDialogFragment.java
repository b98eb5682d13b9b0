/*
 * Dialog that loads a list of themes and shows them, with a native ad, in a grid. onViewCreated
 * sends the theme list request, and RedeemAppsCallback fills the RecyclerView when it returns.
 * createBinding builds the binding by hand from the inflated layout, and bindClicks attaches
 * listeners to two of its views. onCreate logs a "redeem_pop" / "show" event, and onCreateDialog
 * installs RedeemKeyListener so that releasing Back replaces this dialog with ExitDialogFragment.
 */
package exitdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.core.j0_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.CloseClickListener;
import com.google.gson.Gson;
import com.google.gson.internal.ContextParams;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.plugin.manager.App;

import app.ui.binding.RecyclerStatusBinding;

import clipboard.ClickActionListener;

import base.BaseBindingDialog;

import kotlin.jvm.internal.Intrinsics;

import com.bralerix.request.RequestManager;

import analytics.Analytics;

public final class RedeemDialogFragment extends BaseBindingDialog {

    public static final int defaultValue = 0;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The query sent with the theme list request is a string resource, read through the
        // application context rather than the fragment's.
        String string = App.getContext().getString(R.string.theme_exit_app);
        Intrinsics.checkNotNullExpressionValue(string, "getContext().getString(R.string.theme_exit_app)");
        // The callback holds this fragment and checks isAdded before touching views, because the
        // request can complete after the dialog is closed.
        RedeemAppsCallback callback = new RedeemAppsCallback(this);
        Gson gson = RequestManager.gson;
        // enqueue returns at once, so the list is filled later by the callback, not by this
        // method.
        RequestManager.Holder.instance.getApi(App.getContext()).getThemeList(string).enqueue(callback);
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.redeem_dialog_fragment, viewGroup, false);
        // As in the other hand-built bindings, id is set before each of the eight lookups. The
        // exception then names the first missing child, checked in the order appsRV, closeIV,
        // contentLayout, ctaLayout, listLayout, loadingPB, moreAppsTV, titleTV.
        int id = R.id.appsRV;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.appsRV);
        if (recyclerView != null) {
            id = R.id.closeIV;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.closeIV);
            if (imageView != null) {
                id = R.id.contentLayout;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.contentLayout);
                if (linearLayout != null) {
                    id = R.id.ctaLayout;
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.ctaLayout);
                    if (frameLayout != null) {
                        id = R.id.listLayout;
                        FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.listLayout);
                        if (frameLayout2 != null) {
                            id = R.id.loadingPB;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.loadingPB);
                            if (progressBar != null) {
                                id = R.id.moreAppsTV;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.moreAppsTV);
                                if (textView != null) {
                                    id = R.id.titleTV;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.titleTV);
                                    if (textView2 != null) {
                                        // The root must be a LinearLayout or this cast throws. The
                                        // found views are passed to the binding in the order they
                                        // were looked up.
                                        return new RecyclerStatusBinding((LinearLayout) inflate, recyclerView, imageView, linearLayout, frameLayout, frameLayout2, progressBar, textView, textView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindClicks() {
        // Both listeners read the binding, which checkNotNull requires to be set when this runs.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((RecyclerStatusBinding) viewBinding).titleText.setOnClickListener(new ClickActionListener(this, 3));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((RecyclerStatusBinding) viewBinding2).emptyIcon.setOnClickListener(new CloseClickListener(this, 5));
    }

    @Override
    public final void scheduleLayout() {
        // post queues the runnable on the root view's handler to run later on the main thread, not
        // inline. The binding must already be set when this is called.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((RecyclerStatusBinding) viewBinding).rootLayout.post(new j0_2(this, 8));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context context = getContext();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // requireContext throws if the fragment is not attached, and its context supplies the
        // extra parameters logged with the "show" event.
        Analytics.trackWithExtra(context, "redeem_pop", "show", ContextParams.of(requireContext));
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "super.onCreateDialog(savedInstanceState)");
        // Without this listener, Back would fall back to the dialog's default handling instead of
        // opening the exit dialog.
        onCreateDialog.setOnKeyListener(new RedeemKeyListener(this));
        return onCreateDialog;
    }
}
