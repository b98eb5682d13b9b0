/*
 * Shows the about screen. The rating and update rows open the store listing, the privacy row opens
 * a web page, and repeated taps on the version row copy a block of device and build details.
 * onClick handles all four rows, and onClick and onStop share the tap counter and handler.
 * onCreate wires the rows and, only when the developer-options preference is set, appends an extra
 * row that opens DeveloperOptionsActivity.
 */
package com.bralerix.ui.settings;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import com.facebook.appevents.l_2;
import com.google.android.exoplayer2.ui.h_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.event.app.AppEventLogger;
import com.bralerix.ui.BaseActivity;
import com.bralerix.ui.DeveloperOptionsActivity;

import common.CallbackRunnable;

import prefs.PrefStore;

import utils.DensityUtils;

import helpers.StatusBarUtils;
import helpers.StoreLauncher;

import util.DeviceUtil;
import util.PrefUtil;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_TAP_COUNT = 0;
    public LinearLayoutCompat container;
    /**
     * The handler is created on the thread that builds the activity and schedules resetTapCount
     * between version taps.
     */
    public final Handler handler = new Handler();
    /**
     * Counts version-row taps. It rises from 0 to 9 over nine taps, and the tenth tap finds 9,
     * resets it to 0 and copies the details.
     */
    public int tapCount = 0;
    public final CallbackRunnable resetTapCount = new CallbackRunnable(this, 9);

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.about_rating_btn) {
            StoreLauncher.open(this);
            // Both store rows open the same listing; only the event name sent to AppEventLogger
            // tells them apart.
            AppEventLogger.reportWithExtras("about", "mark_comment", "item", null, null);
            return;
        }
        if (view.getId() == R.id.about_update_btn) {
            StoreLauncher.open(this);
            AppEventLogger.reportWithExtras("about", "update", "item", null, null);
            return;
        }
        if (view.getId() == R.id.about_version_btn) {
            // Ten quick taps on the version row copy the device info.
            if (this.tapCount == 9) {
                this.tapCount = 0;
                try {
                    // Lines are separated by newlines and end with DeviceUtil.getDeviceInfo(). The
                    // UID, token, channel and key are read at the moment of the tenth tap.
                    String s = "PackageName = com.ikeyboard.theme.blue.paris.butterfly\nDeviceUID = " + PrefStore.getDeviceUid() + "\nFCM Token = " + FirebaseInstanceId.a().c() + "\nVersion = 8.4.1_0210\nVersionCode = 0\nChannel = " + PrefStore.channel + "\nKola SDKVersion = 7.3.0.0\nKola AppKey = " + PrefStore.appKey + "\n" + DeviceUtil.getDeviceInfo() + "\n";
                    // The clipboard is written only when Log.isLoggable reports the tag as
                    // loggable at ERROR level; otherwise the string is built and dropped.
                    if (Log.isLoggable("KikaTech", Log.ERROR)) {
                        ((ClipboardManager) getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(null, s));
                    }
                } catch (Throwable e) {
                    // Any failure while reading the values or writing the clipboard is printed,
                    // and tapCount stays at 0.
                    e.printStackTrace();
                }
            } else {
                this.tapCount++;
                // Removing before posting keeps just one pending resetTapCount, which fires 500 ms
                // after the latest tap rather than after the first.
                this.handler.removeCallbacks(this.resetTapCount);
                this.handler.postDelayed(this.resetTapCount, 500);
            }
        } else {
            if (view.getId() == R.id.ll_privacy) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://www.app-policy.example/privacy_en_sticker_kb.html"));
                    intent.setFlags(0x10000000);
                    this.startActivity(intent);
                    return;
                } catch (Exception e) {
                    // If starting the link throws, the exception is printed and the tap has no
                    // other effect.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    @SuppressLint(value={"SetTextI18n", "WrongViewCast"})
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_about);
        ((Toolbar)this.findViewById(R.id.toolBar)).setNavigationOnClickListener(new h_2(this, 9));
        this.container = this.findViewById(R.id.container);
        View ratingButton = (LinearLayout) this.findViewById(R.id.about_rating_btn);
        View updateButton = (LinearLayout) this.findViewById(R.id.about_update_btn);
        View versionButton = (LinearLayout) this.findViewById(R.id.about_version_btn);
        TextView text = this.findViewById(R.id.version_num_tv);
        ((TextView)this.findViewById(R.id.version_text_tv)).setText(String.format("%1$s %2$s", this.getString(com.kika.modulesystem.R.string.app_name), this.getString(R.string.about_version_txt)));
        // The version label uses the same fixed version name as the copied details, with 0 in
        // parentheses.
        text.setText(String.format("%1$s(%2$s)", "8.4.1_0210", String.valueOf(0)));
        ratingButton.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        versionButton.setOnClickListener(this);
        this.findViewById(R.id.ll_privacy).setOnClickListener(this);
        int appEventsFlag = l_2.b_3;
        // Without the developer-options preference set, the screen stops here with only the
        // standard rows.
        if(!PrefUtil.getBoolean("pref_developer_options", false)) {
            return;
        }
        text = new AppCompatTextView(this);
        text.setText("Developer Options");
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(-1, -2);
        params.gravity = 0x800013;
        text.setGravity(0x800013);
        // The row's minimum height and padding are given in dp and converted to pixels for this
        // screen's density.
        text.setMinHeight(DensityUtils.dpToPx(this, 56.0f));
        int padding = DensityUtils.dpToPx(this, 16.0f);
        text.setPadding(padding, padding, padding, padding);
        this.container.addView(text, params);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context applicationContext = v.getContext().getApplicationContext();
                Intent intent = new Intent(applicationContext, DeveloperOptionsActivity.class);
                intent.setFlags(0x20000000);
                // The intent is built from the application context but started from this activity.
                AboutActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public final void setupStatusBar() {
        StatusBarUtils.apply(this);
    }

    @Override
    public final String getTitleText() {
        return null;
    }

    @Override
    public final View getRootView() {
        return this.findViewById(R.id.root_layout);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == 16908332) {
            // This item id finishes the activity, and the item is still passed on to super.
            this.supportFinishAfterTransition();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onResume() {
        super.onResume();
        AppEventLogger.report(this,"about","show", "page");
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Drops any pending resetTapCount so it cannot run after the activity is stopped.
        this.handler.removeCallbacks(this.resetTapCount);
    }
}
