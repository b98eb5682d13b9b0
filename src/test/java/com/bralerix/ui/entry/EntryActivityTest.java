package com.bralerix.ui.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.bralerix.ui.main.MainActivity;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.time.Duration;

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("extra_main_tab", -1));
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
