/*
 * Maps a pager position to the fragment for that home tab, and serves as the page factory passed
 * to HomePagerAdapter in HomeFragment.setupViews. Positions 1 and 4 give HotFragment pages and 5
 * gives a PageFragment, each created with a localized title; 2 and 3 give ForYouFragment and
 * ThreeDimensionFragment. Every other position, 0 included, falls to the default feature page. One
 * shared INSTANCE is used, and each call creates a new fragment.
 */
package app.themes.viewmodel;

import android.content.Context;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.plugin.manager.App;

import foryou.ForYouFragment;
import hot.HotFragment;
import threedimension.ThreeDimensionFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HomeTabFactory extends Lambda implements Function1 {
    public static final HomeTabFactory INSTANCE = new HomeTabFactory();

    @Override
    public final Object invoke(Object position) {
        // The position arrives boxed as an Object, and reading it as a Number accepts any numeric
        // wrapper.
        int index = ((Number) position).intValue();
        Object tab;
        Context context;
        String title;
        switch (index) {
            case 1:
                HotFragment.Companion hotFactory = HotFragment.Companion;
                // Titles come from the application-wide context held by App, so building a page
                // needs no fragment or activity context.
                context = App.getContext();
                title = context.getString(R.string.theme_home_hot);
                Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_home_hot)");
                tab = hotFactory.create(title);
                break;
            case 2:
                tab = new ForYouFragment();
                break;
            case 3:
                tab = new ThreeDimensionFragment();
                break;
            case 4:
                // Daily uses the same HotFragment factory as case 1 and differs only in its title.
                HotFragment.Companion dailyFactory = HotFragment.Companion;
                context = App.getContext();
                title = context.getString(R.string.theme_home_daily);
                Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R.string.theme_home_daily)");
                tab = dailyFactory.create(title);
                break;
            case 5:
                PageFragment.Companion customizeFactory = PageFragment.Companion;
                context = App.getContext();
                title = context.getString(R.string.theme_home_customize);
                Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R…ing.theme_home_customize)");
                tab = customizeFactory.create(title);
                break;
            // Position 0, and any number outside 1 to 5, yields the feature page, so an unexpected
            // position still gets a page instead of an error.
            default:
                PageFragment.Companion featureFactory = PageFragment.Companion;
                context = App.getContext();
                title = context.getString(R.string.theme_home_feature);
                Intrinsics.checkNotNullExpressionValue(title, "getContext().getString(R…tring.theme_home_feature)");
                tab = featureFactory.create(title);
        }

        return tab;
    }

    public HomeTabFactory() {
        // Arity 1 for Kotlin's Lambda base, matching the single position argument of Function1.
        super(1);
    }
}
