/*
 * Builds a new MainMenuView, fills its grid adapter with items from a provider, and passes the
 * controller's listener on to the view. The provider is made once and reused by later calls. A
 * weak reference to the newest view is kept.
 */
package com.bralerix.menu.view;

import menuitem.MenuItem;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import settings.FeatureFlags;
import menugrid.MenuSpanSizeLookup;
import menuprovider.MenuItemProvider;

public final class MainMenuController {
    public MenuListener menuListener;
    public MenuItemProvider itemProvider;
    public WeakReference<MainMenuView> viewRef;

    public MainMenuView createMenuView(Context context, ViewGroup vg) {
        MainMenuView menuView=new MainMenuView(context, vg);
        // Only the first call creates the provider, from that call's view; every later view shares
        // it.
        if (itemProvider == null) {
            itemProvider = new MenuItemProvider(menuView.getPopContainer());
        }
        // get item list
        ArrayList<MenuItem> itemList = itemProvider.getMenuItems(context);
        if (menuView.adapter == null) {
            menuView.items = itemList;
            // Six columns on wide screens and four otherwise; the span lookup then sets how many
            // of these each card takes.
            int spanSize =  FeatureFlags.isWideScreen() ? 6 : 4;
            MainMenuView.MenuAdapter adapter = new MainMenuView.MenuAdapter(menuView.inflater, menuView.parentView);
            menuView.adapter = adapter;
            adapter.items.clear();
            adapter.items.addAll(itemList);
            adapter.notifyDataSetChanged();
            GridLayoutManager layoutManager = new GridLayoutManager(menuView.getContext(), spanSize);
            MenuSpanSizeLookup lookup = new MenuSpanSizeLookup();
            layoutManager.setSpanSizeLookup(lookup);
            menuView.recyclerView.setLayoutManager(layoutManager);
        } else {
            menuView.adapter.items.clear();
            menuView.adapter.items.addAll(itemList);
            menuView.adapter.notifyDataSetChanged();
        }
        menuView.setMenuListener(menuListener);

        // Weak, so the controller does not keep a discarded menu view alive.
        viewRef = new WeakReference<>(menuView);
        return menuView;
    }

    public interface MenuListener {

    }
}
