/*
 * Builds the row for the apply_succeed_item layout only after checking that three child views
 * exist; the binding keeps just the root LinearLayout and the okTV text view.
 */
package app.ui.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.ui.binding.LinearTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ApplySucceedViewHolder extends RecyclerView.ViewHolder {
    public final LinearTextBinding binding;
    public static final Factory factory = new Factory();

    public ApplySucceedViewHolder(LinearTextBinding binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }

    public static final class Factory {
        public final ApplySucceedViewHolder create(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.apply_succeed_item, parent, false);
            // id of the child view that is checked, reported when it is missing
            int missingId = R.id.okTV;
            // Checks run in the order okTV, resultIV, resultTV, and missingId moves to the next id
            // just before each check, so the exception names the first absent view. For example,
            // if okTV is found but resultIV is not, missingId is resultIV when the checks stop.
            AppCompatTextView okTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.okTV);
            if (okTextView != null) {
                missingId = R.id.resultIV;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.resultIV) != null) {
                    missingId = R.id.resultTV;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.resultTV) != null) {
                        // The cast requires the layout root to be a LinearLayout; resultIV and
                        // resultTV are checked but not kept.
                        LinearTextBinding binding = new LinearTextBinding((LinearLayout) view, okTextView);
                        return new ApplySucceedViewHolder(binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // The message ends with the full resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
