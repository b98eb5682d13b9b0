/*
 * Shows ExitDialogFragment over a bare FragmentActivity through its showDialog helper and finds
 * the dialog by the tag it was shown under. It checks the labels of both buttons and that the exit
 * button finishes the host activity.
 */
package exitdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exit dialog (binding dialog base, its binding) shown over an activity. */
@RunWith(RobolectricTestRunner.class)
public class ExitDialogFragmentTest {

    @Test
    public void showsStayAndExitAndExitFinishesTheHost() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ExitDialogFragment().showDialog(activity.getSupportFragmentManager(), "exit");
        // Idling runs the pending fragment transaction, so the dialog exists and shows before it
        // is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("exit")).getDialog();
        assertTrue(dialog.isShowing());
        // noTV is the stay button and okTV the exit button.
        TextView stay = dialog.findViewById(R.id.noTV);
        TextView exit = dialog.findViewById(R.id.okTV);
        assertEquals("No", stay.getText().toString());
        assertEquals("Exit", exit.getText().toString());

        // Without this baseline the next assertion would not prove that the click finished the
        // host.
        assertFalse(activity.isFinishing());
        exit.performClick();
        assertTrue(activity.isFinishing());
    }
}
