package com.bralerix.sound.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.sound.SoundManager;
import server.ContentServer;
import settings.FeatureFlags;

/** Job 34: a sound's detail downloads its zip from the server, unzips and registers it, applies it and opens the try screen. */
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
            sound.download_url = server.baseUrl() + "files/sounds/piano.zip";
            SoundContentActivity activity = Robolectric.buildActivity(SoundContentActivity.class,
                    SoundContentActivity.newIntent(RuntimeEnvironment.getApplication(), sound)).setup().get();
            activity.getBinding().firstTextButton.performClick();
            for (int i = 0; i < 300 && !activity.isFinishing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(SoundManager.getInstance().isDownloaded(sound));
            assertEquals("Piano", FeatureFlags.getCurrentSound(null));
            assertEquals(KeyboardSoundTryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertTrue(SoundManager.getInstance().soundPlayer.soundIds.size() == 4);
        } finally {
            server.stop();
        }
    }
}
