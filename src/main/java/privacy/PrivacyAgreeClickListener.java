/*
 * Handles the agree button: stores the answer, logs it under an event name chosen by isEu, and
 * closes the dialog kept in PrivacyDialogHolder.
 */
package privacy;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.View;

import analytics.Analytics;

/**
 * "Agree": stores isAgree, so the dialog is not shown again, and closes it.
 */
public final class PrivacyAgreeClickListener implements View.OnClickListener {
    public final boolean isEu;
    public final Activity activity;

    public PrivacyAgreeClickListener(boolean isEu, Activity activity) {
        this.isEu = isEu;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("isAgree", true).apply();
        Analytics.logEvent(activity, isEu ? "eu_privacy_pop" : "privacy_pop", "agree");
        // The slot may already be null. Unlike "No" and back, this handler does not finish the
        // activity.
        if (PrivacyDialogHolder.dialog != null) {
            PrivacyDialogHolder.dialog.dismiss();
        }
    }
}
