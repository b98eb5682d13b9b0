package androidx.core.widget;

import android.view.View;

import com.bralerix.ui.main.charge.vh.WelroLixItemPagerViewHolder;

/**
 * The app's posted task (not part of AndroidX).
 */
public final class HideThumbnailTask implements Runnable {
    public final Object target;
    public final int kind;

    public HideThumbnailTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The charge animation has loaded: its still thumbnail goes away.
        ((WelroLixItemPagerViewHolder) this.target).binding.imageView.setVisibility(View.GONE);
    }
}
