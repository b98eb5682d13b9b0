package androidx.renderscript;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * The app's EventBus helper (not part of RenderScript).
 */
public final class EventBusPoster {

    /** Posts a message of type code, with its data, on bus. */
    public static void post(int code, Object data, EventBus bus) {
        bus.post(new EventMessage(code, data));
    }
}
