/*
 * Holds a ScrollView root and thirteen child views of a detail screen: a frame, two texts, four
 * images, two progress bars, two plain overlay Views and two LinearLayouts. The constructor
 * assigns each argument to its field and nothing more, and getRoot returns the ScrollView. Since
 * each child is a final field, showing or hiding loading and overlay states is done by the caller
 * on these references.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollDetailBinding implements ViewBinding {
    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView iconImage;

    /**
     * loadingBar and secondLoadingBar are independent ProgressBars. Changing visibility on one
     * does not affect the other.
     */
    @NonNull
    public final ProgressBar loadingBar;

    /**
     * overlayView and secondOverlay are plain Views, so only the generic View API applies to them
     * without a cast.
     */
    @NonNull
    public final View overlayView;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final ProgressBar secondLoadingBar;

    @NonNull
    public final View secondOverlay;

    @NonNull
    public final ImageView closeImage;

    /**
     * Many parameters share a type: four ImageViews, two TextViews, two ProgressBars, two Views
     * and two LinearLayouts. A swap within any of those groups compiles, so argument position
     * alone decides which field gets which view.
     */
    public ScrollDetailBinding(
        @NonNull ScrollView rootScroll,
        @NonNull FrameLayout frameLayout,
        @NonNull TextView titleText,
        @NonNull TextView subtitleText,
        @NonNull ImageView coverImage,
        @NonNull ImageView iconImage,
        @NonNull ProgressBar loadingBar,
        @NonNull View overlayView,
        @NonNull ImageView badgeImage,
        @NonNull LinearLayout leftLayout,
        @NonNull LinearLayout rightLayout,
        @NonNull ProgressBar secondLoadingBar,
        @NonNull View secondOverlay,
        @NonNull ImageView closeImage
    ) {
        this.rootScroll = rootScroll;
        this.frameLayout = frameLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.iconImage = iconImage;
        this.loadingBar = loadingBar;
        this.overlayView = overlayView;
        this.badgeImage = badgeImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.secondLoadingBar = secondLoadingBar;
        this.secondOverlay = secondOverlay;
        this.closeImage = closeImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootScroll;
    }

}
