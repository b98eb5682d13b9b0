/*
 * Describes one native ad layout to a template consumer. getLayoutResId names the max_native2
 * layout, and getMediaViewId names the view inside it that hosts media. The six lifecycle
 * callbacks are empty, so the template keeps no state.
 */
package ads;

import androidx.annotation.IdRes;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import adtemplate.NativeTemplate;

public final class MaxNative2Template implements NativeTemplate {

    @Override
    public final int getLayoutResId() {
        return R.layout.max_native2;
    }

    @Override
    public final int getMediaViewId() {
        return R.id.mediaView;
    }

    @IdRes
    @Override
    public final void onError() {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onRefresh() {

    }

    @IdRes
    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {

    }
}
