package event;

/** A message posted on the app's EventBus: its type code and optional data. */
public final class EventMessage {
    public final int type;
    public final Object data;

    public EventMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
