package keyboard;

import android.os.Handler;

/** Handler helpers of the keyboard. */
public final class HandlerUtils {
    private HandlerUtils() {
    }

    /** Sends an empty message what, replacing one still waiting. */
    public static void sendMessage(Handler handler, int what) {
        if (handler != null) {
            handler.removeMessages(what);
            handler.sendEmptyMessage(what);
        }
    }
}
