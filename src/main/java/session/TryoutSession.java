package session;

import android.content.Context;

import com.bralerix.plugin.manager.App;

/**
 * The tryout screen's session: whether a tryout is on screen now, and how many tryouts were
 * opened so far (kept across runs).
 */
public final class TryoutSession {
    private static final String PREFS = "tryout_session";
    private static final String KEY_COUNT = "count";
    private static boolean active;

    private TryoutSession() {
    }

    public static boolean isActive() {
        return active;
    }

    /** A tryout that becomes active counts as one more session. */
    public static void setActive(boolean isActive) {
        if (isActive && !active) {
            Context context = App.getContext();
            context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putInt(KEY_COUNT, getCount(context) + 1).apply();
        }
        active = isActive;
    }

    public static int getCount(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_COUNT, 0);
    }
}
