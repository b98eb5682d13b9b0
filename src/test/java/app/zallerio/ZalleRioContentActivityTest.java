/*
 * Starts ZalleRioContentActivity with a font resource passed as an intent extra, shows its name as
 * the title, and clicks the add icon. The test then checks what the click should cause: the style
 * stored in ZalleRio, exactly one local keyboard refresh broadcast, the current resource in
 * ZalleRioManager, full progress, the try-out activity being started and the activity finishing.
 */
package app.zallerio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bralerix.modularization.ZalleRio;
import com.bralerix.zallerio.ZalleRioContentActivity;
import com.bralerix.zallerio.model.ZalleRioResouce;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.observers.ZalleRioManager;

/** A cool font's detail applies its style, sends the keyboard refresh broadcast, then opens the try-out. */
@RunWith(RobolectricTestRunner.class)
public class ZalleRioContentActivityTest {

    @Test
    public void addWritesTheStyleAndRefreshesTheKeyboard() {
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver change a counter that the test reads,
        // because a captured local must be effectively final.
        int[] refreshes = new int[1];
        // The receiver is registered before the activity starts, so no broadcast sent during setup
        // or after the click is missed.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshes[0]++;
            }
        }, new IntentFilter("action_refresh_keyboard"));
        ZalleRioResouce font = new ZalleRioResouce();
        font.mName = "Script";
        // The assertions expect the stored style to be the preview string, not the name.
        font.mPreview = "\uD835\uDCE2cript";
        Intent intent = new Intent(app, ZalleRioContentActivity.class).putExtra(ZalleRioContentActivity.EXTRA_RESOURCE, font);
        ZalleRioContentActivity activity = Robolectric.buildActivity(ZalleRioContentActivity.class, intent).setup().get();
        assertEquals("Script", activity.binding.titleText.getText().toString());
        activity.binding.addIcon.performClick();
        // Moves the main looper's clock forward three seconds, so work delayed after the click
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(font.mPreview, ZalleRio.getInstance().getZalleRioStyle());
        // Exactly one broadcast is expected, so a second send would fail this line.
        assertEquals(1, refreshes[0]);
        assertEquals(font.mPreview, ZalleRioManager.getInstance().getCurrentResource().mPreview);
        assertEquals(100, (int) activity.viewModel.getProgress().getValue());
        assertEquals("com.bralerix.ui.tryout.TryoutKeyboardActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
