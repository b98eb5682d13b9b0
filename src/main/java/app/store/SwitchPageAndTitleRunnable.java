/*
 * Switches the StickerStoreFragment pager to a stored tab without animation and passes the stored
 * title to its CategoryZalleRioFragment as the source name when that fragment exists. As a
 * Runnable it can run later, so it checks at run time that the fragment list is not empty and the
 * position is below its size, and otherwise does nothing.
 */
package app.store;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.TabViewPagerBinding;

import zallerio.CategoryZalleRioFragment;

public final class SwitchPageAndTitleRunnable implements Runnable{
    public final StickerStoreFragment owner;
    public final int position;
    public final String title;

    @Override
    public final void run() {
        StickerStoreFragment fragment = owner;
        int position = this.position;
        String title = this.title;
        if (!fragment.fragments.isEmpty() && position < fragment.fragments.size()) {
            ViewBinding viewBinding = fragment.binding;
            ((TabViewPagerBinding) viewBinding).viewPager.setCurrentItem(position, false);
            CategoryZalleRioFragment zalleRioFragment = fragment.zalleRioFragment;
            if (zalleRioFragment != null) {
                zalleRioFragment.setSourceName(title);
            }
        }
    }

    public SwitchPageAndTitleRunnable(StickerStoreFragment fragment, int position, String title) {
        this.owner = fragment;
        this.position = position;
        this.title = title;
    }
}
