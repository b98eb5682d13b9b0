/*
 * Wraps a single View as a ViewBinding, returning exactly that view from getRoot, for layouts that
 * need no child references.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    public RootViewBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
