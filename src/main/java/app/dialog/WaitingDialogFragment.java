/*
 * Shows an indeterminate progress spinner as the only content of an alert dialog and reports a
 * user cancel to an optional Listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** A spinner shown while something runs; cancelling it (back) tells the listener. */
public class WaitingDialogFragment extends DialogFragment {
    /**
     * A plain field, so a fragment that the system rebuilds starts with null here until the host
     * sets it again, and a cancel before that reaches no one.
     */
    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext()).setView(new ProgressBar(requireContext())).create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onWaitingCancelled();
        }
    }

    public interface Listener {
        void onWaitingCancelled();
    }
}
