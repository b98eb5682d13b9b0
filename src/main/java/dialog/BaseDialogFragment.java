package dialog;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Dialog fragment shown through showDialog, which adds it to the given manager even after the
 * host's state was saved.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public void showDialog(FragmentManager manager, String tag) {
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }
}
