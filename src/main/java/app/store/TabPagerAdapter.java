/*
 * Supplies a ViewPager2 with a prebuilt list of fragment pages and maps each page to a tab title.
 * Pages and their count come straight from the list in every mode; mode only chooses which set of
 * fragment types getPageTitle checks. Titles are resolved through the host fragment's getString,
 * so the host must be attached whenever a title is requested.
 */
package app.store;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.charge.manager.WelroLixFragment;
import com.bralerix.sound.ui.fragment.CategorySoundFragment;
import app.sound.list.LocalSoundFragment;
import app.sound.list.SoundFragment;
import category.StickerCategoryFragment;
import zallerio.CategoryZalleRioFragment;
import zallerio.ZalleRioFragment;
import emotion.EmotionFragment;
import emotion.StickerFragment;
import app.wallpaper.WallpaperFragment;

import java.util.List;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * Host fragment, passed to FragmentStateAdapter and used to resolve title strings.
     */
    public final Fragment fragment;
    /**
     * Raw list of Fragment pages, cast on each access; the caller's list is kept, not copied.
     */
    public final List fragments;
    /**
     * 0 selects the store-category title checks; any other value selects the second set.
     */
    public final int mode;

    public TabPagerAdapter(Fragment fragment, List fragments, int mode) {
        super(fragment);
        this.mode = mode;
        this.fragment = fragment;
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        // Mode does not change the page returned; both branches hand back the prebuilt list entry
        // at position rather than a new fragment.
        switch (this.mode) {
            case 0:
                return (Fragment) this.fragments.get(position);
            default:
                return (Fragment) this.fragments.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // The page count is the list size in every mode, so an empty list gives zero pages.
        switch (this.mode) {
            case 0:
                return this.fragments.size();
            default:
                return this.fragments.size();
        }
    }

    public final CharSequence getPageTitle(int position) {
        switch (this.mode) {
            case 0:
                // Types are tested in order and the first match wins. In mode 0, a
                // StickerCategoryFragment page gets the theme title, a SoundFragment or
                // CategorySoundFragment page gets the sound title, and any unmatched page falls
                // back to the sticker-store title.
                Fragment tabFragment = (Fragment) this.fragments.get(position);
                if (tabFragment instanceof StickerCategoryFragment) {
                    String string = this.fragment.getString(R.string.title_theme);
                    return string;
                } else if (tabFragment instanceof StickerListFragment) {
                    String string2 = this.fragment.getString(R.string.title_sticker_store);
                    return string2;
                } else if (tabFragment instanceof CategoryZalleRioFragment) {
                    String string3 = this.fragment.getString(R.string.title_zallerio);
                    return string3;
                } else if (tabFragment instanceof SoundFragment || (tabFragment instanceof CategorySoundFragment)) {
                    String string4 = this.fragment.getString(R.string.title_sound);
                    return string4;
                } else if (tabFragment instanceof StickerFragment) {
                    String string5 = this.fragment.getString(R.string.title_emotion);
                    return string5;
                } else {
                    Fragment fragment = this.fragment;
                    int i = R.string.title_sticker_store;
                    String string6 = fragment.getString(i);
                    return string6;
                }
            default:
                // In other modes, StickerStoreTabFragment gets the sticker-store title,
                // CustomStickerFragment the custom group name, and any unmatched page falls back
                // to the theme title.
                Fragment tabFragment2 = (Fragment) this.fragments.get(position);
                if (tabFragment2 instanceof ThemeListFragment) {
                    String string7 = this.fragment.getString(R.string.title_theme);
                    return string7;
                } else if (tabFragment2 instanceof WallpaperFragment) {
                    String string8 = this.fragment.getString(R.string.wallpaper_text);
                    return string8;
                } else if (tabFragment2 instanceof WelroLixFragment) {
                    String string9 = this.fragment.getString(R.string.charge);
                    return string9;
                } else if (tabFragment2 instanceof StickerStoreTabFragment) {
                    String string10 = this.fragment.getString(R.string.title_sticker_store);
                    return string10;
                } else if (tabFragment2 instanceof CustomStickerFragment) {
                    String string11 = this.fragment.getString(R.string.group_name_custom);
                    return string11;
                } else if (tabFragment2 instanceof ZalleRioFragment) {
                    String string12 = this.fragment.getString(R.string.title_zallerio);
                    return string12;
                } else if (tabFragment2 instanceof LocalSoundFragment) {
                    String string13 = this.fragment.getString(R.string.title_sound);
                    return string13;
                } else if (tabFragment2 instanceof EmotionFragment) {
                    String string14 = this.fragment.getString(R.string.title_emotion);
                    return string14;
                } else {
                    Fragment fragment2 = this.fragment;
                    int i2 = R.string.title_theme;
                    String string15 = fragment2.getString(i2);
                    return string15;
                }
        }
    }
}
