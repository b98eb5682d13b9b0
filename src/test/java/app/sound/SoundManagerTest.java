package app.sound;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.android.inputmethod.latin.LatinIME;
import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import util.FileUtils;

/** Key presses play the applied sound's file for that key (space has its own). */
@RunWith(RobolectricTestRunner.class)
public class SoundManagerTest {

    @Test
    public void spaceKeyPlaysTheSpaceSound() throws Exception {
        core.AppContextHolder.init(RuntimeEnvironment.getApplication());
        Sound sound = new Sound();
        sound.name = "Bubble";
        sound.type = 5;
        SoundManager manager = SoundManager.getInstance();
        FileUtils.unzip("stubs/server/data/files/sounds/bubble.zip", manager.getUnzipDir(sound));
        manager.setSound(sound);
        // A key press on the keyboard (the host) plays the key's sound.
        Robolectric.buildService(LatinIME.class).create().get().onKeyPress(R.id.function5, " ");
        assertTrue(shadowOf(manager.soundPool).wasPathPlayed(new File(manager.getUnzipDir(sound), "space.wav").getAbsolutePath()));
    }
}
