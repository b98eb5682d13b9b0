/*
 * Opens this app's store listing. It first tries the market: scheme, which a store app handles. If
 * no activity can handle it, it opens the web listing in a browser, and if that also fails it does
 * nothing.
 */
package helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens this app's store page: the store app when there is one, else the web page. */
public final class StoreLauncher {

    private StoreLauncher() {
    }

    public static void open(Context context) {
        String pkg = context.getPackageName();
        // FLAG_ACTIVITY_NEW_TASK lets this be called with a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
