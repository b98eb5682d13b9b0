/*
 * When run, posts an event with code 5 and no payload through the default EventBus.
 */
package app.jalbenix;

import org.greenrobot.eventbus.EventBus;

public final class SearchDismissTask implements Runnable {
    @Override
    public final void run() {
        androidx.renderscript.EventBusPoster.post(5, null, EventBus.getDefault());
    }
}
