package menu;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;

/**
 * Several screens share this switch item. The title icon follows the state through onStateRes and
 * offStateRes.
 */
public final class SwitchMenuItem extends MenuItemBase {

    public boolean checked = false;
    public ImageView onIcon, offIcon;
    public SwitchListener listener;
    public CheckedSource stateSource;
    public String preferenceKey;

    public int onStateRes;

    public int offStateRes;

    public SwitchMenuItem(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public void refresh() {
        super.refresh();
        // On refresh, only the "vibrate_on" item re-reads its state from the settings service.
        // Other items keep their current checked value.
        if (TextUtils.equals(preferenceKey, "vibrate_on")) {
            FeatureFlags iHandler = (FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING);
            boolean vibration = iHandler.isVibrationEnabled();
            updateState(vibration);
        }
    }

    @Override
    public View createView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.layout_menu_switch_new, null);
        redPoint = view.findViewById(R.id.menu_red_point);
        onIcon = view.findViewById(R.id.on);
        offIcon = view.findViewById(R.id.off);

        setTitle(titleRes);
        setIcon(iconRes);
        // If a state source is set, it overrides whatever checked held. Without one, the field's
        // current value is shown.
        if (stateSource != null) {
            checked = stateSource.isChecked();
        }
        updateState(checked);
        clickListener = new ClickListener() {
            @Override
            public void onClick() {
                // The state flips before the listener runs, so onSwitched sees the new checked
                // value.
                updateState(!checked);
                if (listener != null) {
                    listener.onSwitched(SwitchMenuItem.this);
                }
            }

        };
        return view;
    }

    /**
     * Call this only after createView(), because onIcon and offIcon are assigned there. It also
     * swaps the title icon between onStateRes and offStateRes.
     */
    public void updateState(boolean state) {
        this.checked = state;
        if (state) {
            setIcon(onStateRes);
            onIcon.setVisibility(View.VISIBLE);
            offIcon.setVisibility(View.GONE);
        } else {
            setIcon(offStateRes);
            onIcon.setVisibility(View.GONE);
            offIcon.setVisibility(View.VISIBLE);
        }
    }

    public interface SwitchListener {
        void onSwitched(SwitchMenuItem menuItem);
    }

    public interface CheckedSource {
        boolean isChecked();
    }
}
