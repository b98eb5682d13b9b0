/*
 * Checks the theme detail screen against a local content server. For a known key, a download click
 * starts a service; the test runs it to completion and checks that progress reaches 100. It then
 * delivers the download fragment result and expects the tryout screen to start with the theme's
 * name. An unknown key shows the not-found text in the name view.
 */
package com.bralerix.ui.themes.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bralerix.service.PackThemeDownloadService;
import com.bralerix.ui.tryout.TryoutKeyboardActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.retrofit.ApiClient;
import server.ContentServer;

/** A theme's detail, its download with progress, then the tryout; an unknown key. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDetailActivityTest {
    private ContentServer server;

    @Before
    public void start() {
        server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
    }

    @After
    public void stop() {
        server.stop();
        ApiClient.baseUrl = null;
    }

    private ThemeDetailActivity open(String key) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeDetailActivity.class).putExtra("key", key);
        ThemeDetailActivity activity = Robolectric.buildActivity(ThemeDetailActivity.class, intent).setup().get();
        // Waits up to 300 rounds of 10 ms until loading is exactly FALSE. A null value, before
        // loading starts, counts as still loading.
        for (int i = 0; i < 300 && !Boolean.FALSE.equals(activity.getDetailViewModel().loading.getValue()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    @Test
    public void downloadShowsProgressThenOpensTheTryout() throws Exception {
        ThemeDetailActivity activity = open("neon_night");
        assertEquals("Neon Night", ((TextView) activity.findViewById(R.id.nameTV)).getText().toString());
        activity.findViewById(R.id.tvDownload).performClick();
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        // The started service is only recorded, so it is built from that intent and its intent
        // handled on the test thread.
        Robolectric.buildIntentService(PackThemeDownloadService.class, download).create().handleIntent();
        for (int i = 0; i < 300 && activity.getPackViewModel().downloadFinished.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Integer.valueOf(100), activity.getDetailViewModel().progress.getValue());
        // An empty result under request_code_download moves the activity on to the tryout. The
        // idle lets its listener run.
        activity.getSupportFragmentManager().setFragmentResult("request_code_download", new android.os.Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        Intent tryout = shadowOf(activity).getNextStartedActivity();
        assertEquals(TryoutKeyboardActivity.class.getName(), tryout.getComponent().getClassName());
        // A downloaded theme is expected to start the tryout with type 3.
        assertEquals(3, tryout.getIntExtra("key_tryout_type", 0));
        // The title is checked on a tryout built from the recorded intent, not on the detail
        // screen.
        assertEquals("Neon Night", Robolectric.buildActivity(TryoutKeyboardActivity.class, tryout).setup().get().getBinding().toolBar.titleView.getText().toString());
    }

    @Test
    public void unknownKeyShowsTheErrorState() throws Exception {
        ThemeDetailActivity activity = open("no_such_theme");
        assertEquals(activity.getString(R.string.theme_not_found), ((TextView) activity.findViewById(R.id.nameTV)).getText().toString());
    }
}
