package pager;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The home tab's pager: six pages (feature, hot, for-you, 3D, daily, customize), each made by the
 * factory from its position.
 */
public final class HomePagerAdapter extends FragmentStateAdapter {
    public static final int PAGE_COUNT = 6;
    public final Function1 factory;

    public HomePagerAdapter(Fragment fragment, Function1 factory) {
        super(fragment);
        this.factory = factory;
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment) factory.invoke(Integer.valueOf(position));
    }

    @Override
    public int getItemCount() {
        return PAGE_COUNT;
    }
}
