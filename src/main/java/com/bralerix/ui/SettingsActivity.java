package com.bralerix.ui;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import app.store.AdvancedSettingsFragment;
import service.ServiceManager;
import service.ServiceType;
import settings.FeatureFlags;

/** The keyboard preferences screen: a title over app.store.AdvancedSettingsFragment. */
public class SettingsActivity extends BaseActivity {
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        this.titleView = new TextView(this);
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        this.titleView.setPadding(padding, padding, padding, padding);
        this.titleView.setText(R.string.title_preferences);
        root.addView(this.titleView);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        root.addView(container, new LinearLayout.LayoutParams(-1, -1));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new AdvancedSettingsFragment()).commit();
        }
    }

    /** Reads the keyboard's input settings again from the preferences just changed. */
    public void refreshInputSetting() {
        ((FeatureFlags) ServiceManager.getService(ServiceType.SERVICE_SETTING)).init();
    }
}
