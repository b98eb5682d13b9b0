/*
 * Opens SoundContentActivity for a Sound built in the test and clicks its first text button. For a
 * free sound whose download_url points at ContentServer, it checks four results: the sound counts
 * as downloaded, it is current in FeatureFlags, KeyboardSoundTryActivity is started and the player
 * holds four sound ids. For a sound with vip_status 1, the button shows the unlock text, and the
 * click starts nothing and sets no current sound.
 */
package com.bralerix.sound.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sound.SoundManager;
import server.ContentServer;
import settings.FeatureFlags;

/** A sound's detail downloads its zip from the server, unzips and registers it, applies it and opens the try screen; a paid one does none of it. */
@RunWith(RobolectricTestRunner.class)
public class SoundContentActivityTest {

    @Test
    public void downloadRegistersAndAppliesTheSound() throws InterruptedException {
        core.AppContextHolder.init(RuntimeEnvironment.getApplication());
        ContentServer server = ContentServer.start(0);
        try {
            Sound sound = new Sound();
            sound.name = "Piano";
            sound.pkgName = "sound.piano";
            sound.type = 5;
            // The URL is built from the running server's base URL, and the concatenation relies on
            // that URL ending in a slash.
            sound.download_url = server.baseUrl() + "files/sounds/piano.zip";
            SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class,
                    SoundContentActivity.newIntent(RuntimeEnvironment.getApplication(), sound)).setup().get();
            assertEquals("Piano", activity.getBinding().titleText.getText().toString());
            activity.getBinding().firstTextButton.performClick();
            // The activity finishing marks the end of the download and apply steps. The loop waits
            // up to 300 × 10 ms for it.
            for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(SoundManager.getInstance().isDownloaded(sound));
            assertEquals("Piano", FeatureFlags.getCurrentSound(null));
            assertEquals(KeyboardSoundTryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Once the sound is registered, the player holds four sound ids.
            assertTrue(SoundManager.getInstance().soundPlayer.soundIds.size() == 4);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPaidSoundShowsLockedAndIsNotDownloaded() {
        Sound sound = new Sound();
        sound.name = "Drum";
        sound.pkgName = "sound.drum";
        sound.type = 5;
        sound.vip_status = 1;
        // The paid path stops before any download, so this URL is never requested.
        sound.download_url = "http://127.0.0.1:9/files/sounds/drum.zip";
        SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class,
                SoundContentActivity.newIntent(RuntimeEnvironment.getApplication(), sound)).setup().get();
        assertEquals(activity.getString(R.string.unlock), activity.getBinding().firstTextButton.getText().toString());
        activity.getBinding().firstTextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // downloadMode stays false and no activity is started.
        assertFalse(activity.getBinding().downloadMode);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // No sound was applied, so getCurrentSound returns null.
        assertNull(FeatureFlags.getCurrentSound(null));
    }
}
