package com.bralerix.ikeyboarduirestruct;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Navigation host of the store pages; its pages report when their selected tab changed, so the
 * host knows its tab bar must be shown as changed.
 */
public class NavigationActivityNew extends AppCompatActivity {
    public boolean tabChanged;

    public void updateTabState(boolean changed) {
        this.tabChanged = changed;
    }
}
