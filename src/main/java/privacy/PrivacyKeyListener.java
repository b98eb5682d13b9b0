package privacy;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import analytics.Analytics;

/**
 * Back on the (not cancelable) privacy dialog: like "No", the dialog closes and the app is left
 * without storing an answer.
 */
public final class PrivacyKeyListener implements DialogInterface.OnKeyListener {
    public final boolean isEu;
    public final Activity activity;

    public PrivacyKeyListener(boolean isEu, Activity activity) {
        this.isEu = isEu;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        Analytics.logEvent(activity, isEu ? "eu_privacy_pop" : "privacy_pop", "back");
        dialog.dismiss();
        activity.finish();
        return true;
    }
}
