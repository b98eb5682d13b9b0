package appservices;

/** ServiceType.SERVICE_STATE: created on the main thread when first asked for; opens the panels' state sessions. */
public final class StateService implements Service {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }

    public board.state.StateSession openSession(String owner, String key) {
        return new board.state.StateSession(owner, key);
    }
}
