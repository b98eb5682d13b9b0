/*
 * Supplies a native banner ad template that renders with the max_native_banner layout. All six
 * lifecycle callbacks are empty, so the template holds no state, and only the layout and
 * media-view getters affect how the banner is built.
 */
package ads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import maxnative.NativeTemplate;

public final class NativeBannerTemplate implements NativeTemplate {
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

    // The banner layout has no media view.
    @Override // maxnative.NativeTemplate
    @IdRes
    public final int getMediaViewId() {
        // -1 equals View.NO_ID, the platform's value for a view with no id.
        return -1;
    }

    @Override // maxnative.NativeTemplate
    public final int getLayoutRes() {
        return R.layout.max_native_banner;
    }
}
