package adtemplate;

/** The layout of a MAX native ad (its media view inside it); the lifecycle hooks are optional. */
public interface NativeTemplate {
    int getLayoutResId();

    int getMediaViewId();

    default void onStart() {
    }

    default void onRefresh() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void onError() {
    }
}
