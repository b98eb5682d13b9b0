/*
 * Runs the menu item's listener when its card is tapped, but ignores any tap that comes within 200
 * ms of the last accepted tap on any card.
 */
package com.bralerix.menu.view;

import menuitem.MenuItem;

import android.view.View;

public final class CardClickListener implements View.OnClickListener {
    public final MenuItem item;

    public CardClickListener(MenuItem item) {
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        long time = System.currentTimeMillis() - MainMenuView.lastClickTime;
        if (time <= 200L) {
            return;
        }
        MainMenuView.lastClickTime = System.currentTimeMillis();
        if (item.getListener() != null) {
            item.getListener().onMenuClick();
        }

    }
}
