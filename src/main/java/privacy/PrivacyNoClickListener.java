package privacy;

import android.app.Activity;
import android.view.View;

import analytics.Analytics;

/**
 * "No": nothing is stored; the dialog closes and the app is left.
 */
public final class PrivacyNoClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyNoClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Analytics.logEvent(activity, "privacy_pop", "no");
        if (PrivacyDialogHolder.dialog != null) {
            PrivacyDialogHolder.dialog.dismiss();
        }
        activity.finish();
    }
}
