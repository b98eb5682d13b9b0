package app.util;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import kotlin.Pair;

/**
 * Styles the tabs of a TabLayout as they are selected: the selected tab's text takes the first
 * colour and its indicator shows, the others take the second colour. Tabs without a custom view
 * are coloured through the layout's text colours.
 */
public class TabLayoutListener implements TabLayout.OnTabSelectedListener {
    public final TabLayout tabLayout;
    public final Pair<Integer, Integer> colors;

    public TabLayoutListener(TabLayout tabLayout, Pair<Integer, Integer> colors) {
        this.tabLayout = tabLayout;
        this.colors = colors;
        tabLayout.setTabTextColors(colors.getSecond(), colors.getFirst());
    }

    public void style(TabLayout.Tab tab, boolean selected) {
        View custom = tab.getCustomView();
        if (custom == null) {
            return;
        }
        TextView text = custom.findViewById(android.R.id.text1);
        if (text != null) {
            text.setTextColor(selected ? colors.getFirst() : colors.getSecond());
        }
        View indicator = custom.findViewById(R.id.indicator);
        if (indicator != null) {
            indicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        style(tab, true);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        style(tab, false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
