/*
 * Gives each tab of a TabLayoutMediator the title string at its position in TITLES, read through
 * the target fragment's resources.
 */
package c;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * Tab titles of the "My" downloads pages.
 */
public final class DownloadTabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /** Page order of DownloadManagerFragment's list. */
    public static final int[] TITLES = {R.string.title_theme, R.string.wallpaper_text, R.string.charge,
            R.string.group_name_custom, R.string.title_sticker_store, R.string.title_zallerio, R.string.title_sound,
            R.string.title_emotion};
    public final Object target;
    public final int kind;

    public DownloadTabTitleStrategy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // target must be a Fragment and position must be below TITLES.length, so at most eight
        // pages get titles; position 2, for example, shows R.string.charge.
        tab.setText(((Fragment) this.target).getString(TITLES[position]));
    }
}
