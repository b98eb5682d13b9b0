/*
 * Shows the exit dialog on a plain FragmentActivity, taps its No view, and checks two things: the
 * dialog fragment is gone from the fragment manager, and the host activity is not finishing.
 */
package com.google.android.exoplayer2.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import exitdialog.ExitDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit dialog's "No" (NoClickListener 4): only the dialog closes, the app stays. */
@RunWith(RobolectricTestRunner.class)
public class NoClickListenerTest {

    @Test
    public void noClosesTheDialogAndKeepsTheHost() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.showDialog(activity.getSupportFragmentManager(), "exit");
        // Idling runs the pending fragment transaction, and only then does getDialog() return the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.noTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(activity.getSupportFragmentManager().findFragmentByTag("exit"));
        assertFalse(activity.isFinishing());
    }
}
