package menuprovider;

import android.content.Context;
import android.view.ViewGroup;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.ArrayList;

import menu.SwitchMenuItem;
import menuitem.MenuItem;
import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;

/**
 * The items of the keyboard's main menu: switches for key vibration and key sound, each kept in
 * the keyboard settings under its preference key. Pop views of the items go to popContainer.
 */
public final class MenuItemProvider {
    public final ViewGroup popContainer;

    public MenuItemProvider(ViewGroup popContainer) {
        this.popContainer = popContainer;
    }

    public ArrayList<MenuItem> getMenuItems(Context context) {
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(switchItem(context, "vibrate_on", R.string.menu_vibrate));
        items.add(switchItem(context, "sound_on", R.string.menu_sound));
        return items;
    }

    private static SwitchMenuItem switchItem(Context context, final String key, int titleRes) {
        SwitchMenuItem item = new SwitchMenuItem(context);
        item.preferenceKey = key;
        item.titleRes = titleRes;
        item.onStateRes = R.drawable.ic_charge_radio_on;
        item.offStateRes = R.drawable.placeholder_icon;
        item.stateSource = () -> settings().preferences.getBoolean(key, false);
        item.listener = menuItem -> settings().preferences.edit().putBoolean(key, menuItem.checked).apply();
        return item;
    }

    private static FeatureFlags settings() {
        return ServiceManager.getService(ServiceType.SERVICE_SETTING);
    }
}
