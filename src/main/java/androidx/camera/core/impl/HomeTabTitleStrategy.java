package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ikeyboard.theme.blue.paris.butterfly.R;

/**
 * The app's tab titles for the keyboard tab's pages (not part of CameraX).
 */
public final class HomeTabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    /** Page order of HomeTabFactory: featured, hot, for you, 3D, daily, customize. */
    public static final int[] TITLES = {R.string.theme_home_feature, R.string.theme_home_hot,
            R.string.title_category_foryou, R.string.title_3d, R.string.theme_home_daily, R.string.theme_home_customize};
    public final Object target;
    public final int kind;

    public HomeTabTitleStrategy(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(((Fragment) this.target).getString(TITLES[position]));
    }
}
