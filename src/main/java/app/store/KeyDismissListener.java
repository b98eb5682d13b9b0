package app.store;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Key listener of the clear typing data dialog: the back key closes it. */
public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
