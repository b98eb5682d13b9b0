package strip;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

/**
 * The shared state of the keyboard's function strip: 0 shows the entries; other states are set by
 * the strip's panels (search bar, suggestions). refresh asks the strips to rebuild their entries.
 */
public final class StripStateProvider {
    private static final StripStateProvider instance = new StripStateProvider();
    private int state;

    public static StripStateProvider getInstance() {
        return instance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void reset() {
        state = 0;
    }

    /** Back to the entries, rebuilt (FunctionEntryView rebuilds on message 23). */
    public void refresh() {
        reset();
        EventBus.getDefault().post(new EventMessage(23, null));
    }
}
