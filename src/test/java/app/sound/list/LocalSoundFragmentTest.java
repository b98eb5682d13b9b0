/*
 * Sets up the app context, this app's keyboard as the enabled and default input method, and one
 * downloaded sound marked as current. It then hosts the sound list fragment in a bare activity and
 * checks the adapter's groups and rows. Finally it clicks a row and checks the applied sound and
 * the next started activity. AppContextHolder is initialised before SoundManager is used.
 * SoundManager and FeatureFlags are singletons, so the current sound written here is what the
 * fragment and the assertions read. The layout pass gives the RecyclerView view holders before one
 * is clicked.
 */
package app.sound.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.bralerix.sound.ui.KeyboardSoundTryActivity;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import app.sound.SoundManager;
import settings.FeatureFlags;
import util.FileUtils;

/** The sound page lists the downloaded sound in use and the pre-installed ones; a tap applies one and opens the try screen. */
@RunWith(RobolectricTestRunner.class)
public class LocalSoundFragmentTest {

    @Test
    public void listsSoundsAndAppliesThePickedOne() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        core.AppContextHolder.init(context);
        String service = "com.android.inputmethod.latin.LatinIME";
        // The shadowed InputMethodManager reports the app's keyboard service as enabled, and
        // Settings.Secure names the same component as the default input method.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(context.getPackageName(), service, "Keyboard", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                new ComponentName(context.getPackageName(), service).flattenToShortString());
        Sound sound = new Sound();
        sound.name = "Typewriter";
        sound.type = 5;
        // The archive is unpacked into the directory SoundManager derives from the sound, before
        // addSound registers it, so the files are in place when the sound is added.
        FileUtils.unzip("stubs/server/data/files/sounds/typewriter.zip", SoundManager.getInstance().getUnzipDir(sound));
        SoundManager.getInstance().addSound(sound);
        FeatureFlags.setCurrentSound("Typewriter");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LocalSoundFragment fragment = new LocalSoundFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Two groups, 0 then 1: Typewriter is first in onlineSounds, and Default sits at index 1
        // of localSounds, after Sound Off.
        assertEquals(Arrays.asList(0, 1), fragment.soundAdapter.groupTypes);
        assertEquals(sound, fragment.soundAdapter.onlineSounds.get(0));
        assertEquals("Default", fragment.soundAdapter.localSounds.get(1).name);

        // A fixed 1000 by 3000 measure and layout makes the RecyclerView bind its rows; without it
        // findViewHolderForAdapterPosition finds no holder to click.
        fragment.recyclerView.measure(0, 0);
        fragment.recyclerView.layout(0, 0, 1000, 3000);
        // Rows: header, Typewriter, header, Sound Off, Default.
        fragment.recyclerView.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Clicking position 4, the Default row, writes Default to FeatureFlags and to
        // SoundManager's player, and starts the try activity.
        assertEquals("Default", FeatureFlags.getCurrentSound(null));
        assertEquals("Default", SoundManager.getInstance().soundPlayer.name);
        assertEquals(KeyboardSoundTryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
