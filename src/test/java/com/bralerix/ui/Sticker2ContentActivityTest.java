/*
 * Opens a sticker pack's detail screen for a group passed as an extra, presses its action button
 * to download, and polls until the view model reaches the APPLY state. The same button then starts
 * the tryout and finishes the screen, so what it does follows the state.
 */
package com.bralerix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import app.sticker2.content.DownloadState;

import com.bralerix.model.Sticker2;
import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sticker.StickerManager;

/** A sticker pack's detail downloads it into the local stickers, then applies it (try-out). */
@RunWith(RobolectricTestRunner.class)
public class Sticker2ContentActivityTest {

    @Test
    public void downloadAddsTheGroupThenApplyOpensTheTryout() throws InterruptedException {
        // The holder keeps the first test's application (AppEnvironment sets it once per run).
        core.AppContextHolder.init(RuntimeEnvironment.getApplication());
        Sticker2.StickerGroup group = new Sticker2.StickerGroup();
        group.key = "cats";
        group.name = "Cats";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Sticker2ContentActivity.class).putExtra("group", group);
        Sticker2ContentActivity activity = Robolectric.buildActivity(Sticker2ContentActivity.class, intent).setup().get();
        assertEquals(DownloadState.DOWNLOAD, activity.viewModel.state.getValue());
        activity.findViewById(R.id.btn_sticker2_action).performClick();
        // Up to 300 rounds of a 10 ms real sleep plus 50 ms of looper time, so both background
        // work and delayed main-thread posts get to run. It stops as soon as the state is APPLY.
        for (int i = 0; i < 300 && activity.viewModel.state.getValue() != DownloadState.APPLY; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        assertEquals(DownloadState.APPLY, activity.viewModel.state.getValue());
        assertTrue(StickerManager.getInstance().contains(activity, "cats"));
        // The result code is set while the screen stays open, as the next assert checks.
        assertEquals(Sticker2ContentActivity.RESULT_GROUP_ADDED, shadowOf(activity).getResultCode());
        assertFalse(activity.isFinishing());
        // In the APPLY state the same button launches the tryout instead of downloading.
        activity.findViewById(R.id.btn_sticker2_action).performClick();
        assertEquals("com.bralerix.ui.tryout.TryoutKeyboardActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
