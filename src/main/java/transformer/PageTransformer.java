package transformer;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Carousel look of the charge pack pager: the pages beside the centred one are drawn smaller.
 */
public final class PageTransformer implements ViewPager2.PageTransformer {
    @Override
    public final void transformPage(View page, float position) {
        float scale = 1.0f - 0.15f * Math.min(1.0f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
