package com.bralerix.ui.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import adload.AliasAdInstance;
import adload.GroupAdInstance;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import app.ads.load.LevelAdLoader;
import app.retrofit.ApiClient;
import app.ui.binding.RecyclerStatusBinding;
import com.bralerix.data.model.Item;
import com.bralerix.data.model.NativeAdItem;
import com.bralerix.data.model.ThemeItem;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import exitdialog.AppsAdapter;
import exitdialog.RedeemDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    /**
     * The splash loads and shows its app-open ad; when it closes the main screen opens on tab 0.
     * The ads it set up fill the redeem dialog's "native" slot, third in the server's theme list;
     * returning to the main screen shows none of them.
     */
    @Test
    public void splashAdLeadsToTheMainScreen() {
        ContentServer server = ContentServer.start(0);
        ApiClient.baseUrl = server.baseUrl();
        EntryActivity activity = Robolectric.buildActivity(EntryActivity.class).setup().get();
        boolean adShown = false;
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            ArrayList<View> close = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
            adShown |= !close.isEmpty();
        }
        assertTrue(adShown);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("extra_main_tab", -1));
        // The ad setup built the registry: 15 placements, 6 aliases, 10 groups.
        int[] kinds = new int[3];
        for (AdInstance ad : AdConfigRegistry.configs) {
            kinds[ad instanceof LevelAdLoader ? 0 : ad instanceof AliasAdInstance ? 1 : ad instanceof GroupAdInstance ? 2 : -1]++;
        }
        assertArrayEquals(new int[]{15, 6, 10}, kinds);

        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAgree", true).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        main.onBackPressed();
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
        }
        server.stop();
        ApiClient.baseUrl = null;
        RedeemDialogFragment redeem = (RedeemDialogFragment) main.getSupportFragmentManager().findFragmentByTag("redeem");
        List<Item> items = ((AppsAdapter) ((RecyclerStatusBinding) redeem.binding).recyclerView.getAdapter()).items;
        assertTrue(items.get(1) instanceof ThemeItem && items.get(2) instanceof NativeAdItem && items.get(3) instanceof ThemeItem);
        // Back on the main screen its full-screen ads are loaded ahead, none is shown over it.
        controller.pause().resume();
        ArrayList<View> close = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(close.isEmpty() && AdConfigRegistry.instance.findConfig("general_rewarded").hasCached(null));
        AdConfigRegistry.configs.clear(); // the loaded ads end with the process
    }

    /** A second launcher tap that lands on a running task (not its root) only closes itself. */
    @Test
    public void duplicateLauncherIntentFinishes() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<EntryActivity> controller = Robolectric.buildActivity(EntryActivity.class, launcher);
        shadowOf(controller.get()).setIsTaskRoot(false);
        controller.create();
        assertTrue(controller.get().isFinishing());
        assertNull(controller.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainer));
    }
}
