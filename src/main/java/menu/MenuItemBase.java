package menu;

import android.view.View;

import menuitem.MenuItem;

/**
 * A menu item with a title and an icon (resources), an optional red point and the click action
 * its view sets up.
 */
public abstract class MenuItemBase extends MenuItem implements MenuItem.Listener {
    public View view;
    public View redPoint;
    public int titleRes;
    public int iconRes;
    public String title = "";
    public ClickListener clickListener;

    /** Shows the title of resource res (0 keeps the current one). */
    public void setTitle(int res) {
        this.titleRes = res;
        if (res != 0 && view != null) {
            this.title = view.getContext().getString(res);
            view.setContentDescription(this.title);
        }
    }

    public void setIcon(int res) {
        this.iconRes = res;
    }

    /** Brings the item up to date with its settings; called each time its card is shown. */
    public void refresh() {
    }

    @Override
    public void onShown() {
        refresh();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public Listener getListener() {
        return this;
    }

    @Override
    public void onMenuClick() {
        if (clickListener != null) {
            clickListener.onClick();
        }
    }
}
