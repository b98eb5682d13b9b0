package privacy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * The "Privacy Policy" link in the dialog text: opens the policy page (the one the about screen
 * opens) in a browser; nothing happens when no app can open it.
 */
public final class PrivacyLinkSpanListener extends ClickableSpan {
    public final Activity activity;

    public PrivacyLinkSpanListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View widget) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.app-policy.example/privacy_en_sticker_kb.html"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
