package com.bralerix.ui.entry;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import adload.AliasAdInstance;
import adload.GroupAdInstance;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;
import app.ads.load.LevelAdLoader;
import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EntryActivityTest {

    /** Job 1: the splash loads and shows its app-open ad; when it closes the main screen opens on tab 0. */
    @Test
    public void splashAdLeadsToTheMainScreen() {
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
