/*
 * Deferred pager switch for StickerStoreFragment: when run, it jumps without animation to the
 * stored position, but only if the fragment list is not empty and the position is below its size.
 */
package app.store;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.TabViewPagerBinding;

public final class SwitchPageRunnable implements Runnable{
    public final StickerStoreFragment owner;
    public final int position;

    @Override
    public final void run() {
        StickerStoreFragment fragment = owner;
        int position = this.position;
        if (!fragment.fragments.isEmpty() && position < fragment.fragments.size()) {
            ViewBinding viewBinding = fragment.binding;
            ((TabViewPagerBinding) viewBinding).viewPager.setCurrentItem(position, false);
        }
    }

    public SwitchPageRunnable(StickerStoreFragment fragment, int position) {
        this.owner = fragment;
        this.position = position;
    }
}
