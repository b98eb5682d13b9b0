package app.util;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

/**
 * A click on a custom tab's container selects the tab, then runs the caller's action.
 */
public final class TabClickListener implements View.OnClickListener {
    public final TabLayout.Tab tab;
    public final Function0 onClick;

    public TabClickListener(TabLayout.Tab tab, Function0 onClick) {
        this.tab = tab;
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        tab.select();
        onClick.invoke();
    }
}
