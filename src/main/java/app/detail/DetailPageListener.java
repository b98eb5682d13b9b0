package app.detail;

import androidx.viewpager.widget.ViewPager;

import com.bralerix.ui.detail.DetailActivity;

public final class DetailPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final DetailActivity activity;

    public DetailPageListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Every selected page index is passed to the activity unchanged.
        this.activity.onPageChanged(position);
    }

}
