package adholder;

import android.view.ViewGroup;
import android.widget.ImageView;

import adoptions.AdOptions;

/**
 * Makes the view holder of an AdMob native ad layout for a placement; the AdMob options of that
 * placement. The lifecycle hooks appear under two sets of names in the factories; all are optional.
 */
public interface NativeAdViewHolderFactory extends AdOptions {
    NativeAdViewHolder createViewHolder(ViewGroup parent);

    default ImageView.ScaleType getScaleType() {
        return ImageView.ScaleType.CENTER_CROP;
    }

    /** How the media image is scaled. */
    default ImageView.ScaleType getImageScaleType() {
        return getScaleType();
    }

    default void onBound() {
    }

    default void onRecycled() {
    }

    default void onAttached() {
    }

    default void onDetached() {
    }

    default void onReleased() {
    }

    default void onAttach() {
    }

    default void onDetach() {
    }

    default void onRecycle() {
    }

    default void onUnbind() {
    }

    default void onViewAttached() {
    }
}
