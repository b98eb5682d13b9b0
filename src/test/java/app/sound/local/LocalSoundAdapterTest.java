package app.sound.local;

import static org.junit.Assert.assertEquals;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.sound.SoundManager;
import settings.FeatureFlags;
import util.FileUtils;

/** Job 37: the local list holds the downloaded sound in use and the pre-installed ones. */
@RunWith(RobolectricTestRunner.class)
public class LocalSoundAdapterTest {

    @Test
    public void listsDownloadedAndPreinstalledSounds() throws Exception {
        core.AppContextHolder.init(RuntimeEnvironment.getApplication());
        Sound sound = new Sound();
        sound.name = "Typewriter";
        sound.type = 5;
        FileUtils.unzip("stubs/server/data/files/sounds/typewriter.zip", SoundManager.getInstance().getUnzipDir(sound));
        SoundManager.getInstance().addSound(sound);
        FeatureFlags.setCurrentSound("Typewriter");
        LocalSoundAdapter adapter = new LocalSoundAdapter(new String[]{"down", "pre"}, new RecyclerViewExpandableItemManager(null));
        adapter.reloadSounds();
        assertEquals(Arrays.asList(0, 1), adapter.groupTypes);
        assertEquals(sound, adapter.onlineSounds.get(0));
        assertEquals(sound, adapter.selectedSound);
        assertEquals("Sound Off", adapter.localSounds.get(0).name);
        assertEquals("Default", adapter.localSounds.get(1).name);
    }
}
