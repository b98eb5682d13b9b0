package menuitem;

import android.view.LayoutInflater;
import android.view.View;

/** One card of the keyboard's main menu. */
public abstract class MenuItem {

    public abstract View createView(LayoutInflater inflater);

    /** What a click on the item's card does. */
    public abstract Listener getListener();

    public abstract String getTitle();

    /** The card was bound and is on screen. */
    public void onShown() {
    }

    /** The menu closed while the item was in it. */
    public void onDismiss() {
    }

    public interface Listener {
        void onMenuClick();
    }
}
