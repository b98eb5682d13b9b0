/*
 * Supplies a native ad template that renders with the max_native layout and places media in the
 * view with id mediaView. All six lifecycle callbacks are empty, so the template holds no state
 * and only its two getters affect rendering.
 */
package ads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import maxnative.NativeTemplate;

public final class NativeAdTemplate1 implements NativeTemplate {
    @Override // maxnative.NativeTemplate
    public final void onAttach() {
    }

    @Override // maxnative.NativeTemplate
    @IdRes
    public final void onBind() {
    }

    @Override // maxnative.NativeTemplate
    public final void onDetach() {
    }

    @Override // maxnative.NativeTemplate
    @IdRes
    public final void onRelease() {
    }

    @Override // maxnative.NativeTemplate
    public final void onRecycle() {
    }

    @Override // maxnative.NativeTemplate
    public final void onUnbind() {
    }

    @Override // maxnative.NativeTemplate
    public final int getMediaViewId() {
        // Must name a view inside the layout returned by getLayoutRes, since that layout is where
        // media is placed.
        return R.id.mediaView;
    }

    @Override // maxnative.NativeTemplate
    public final int getLayoutRes() {
        return R.layout.max_native;
    }
}
