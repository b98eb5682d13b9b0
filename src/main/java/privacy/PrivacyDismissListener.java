package privacy;

import android.content.DialogInterface;

/**
 * Clears the shared slot when the privacy dialog goes, so a later start may show it again.
 */
public final class PrivacyDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (PrivacyDialogHolder.dialog == dialog) {
            PrivacyDialogHolder.dialog = null;
        }
    }
}
