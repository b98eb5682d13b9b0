package androidx.renderscript;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * The app's EventBus helper under this short name (not part of RenderScript).
 */
public final class a_2 {

    /** Posts a message of type code, with its data, on bus. */
    public static void f(int code, Object data, EventBus bus) {
        bus.post(new EventMessage(code, data));
    }
}
