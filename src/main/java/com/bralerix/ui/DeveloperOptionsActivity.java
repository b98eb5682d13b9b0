package com.bralerix.ui;

import android.os.Bundle;
import android.widget.TextView;

import prefs.PrefStore;
import util.DeviceUtil;

/** The developer options screen the About page offers when "pref_developer_options" is on: the device and app ids. */
public class DeveloperOptionsActivity extends BaseActivity {
    public static final String TAG = "DeveloperOptionsActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText("DeviceUID = " + PrefStore.getDeviceUid() + "\nChannel = " + PrefStore.channel + "\n" + DeviceUtil.getDeviceInfo());
        text.setTextIsSelectable(true);
        setContentView(text);
    }

    @Override
    public String getTitleText() {
        return "Developer Options";
    }
}
