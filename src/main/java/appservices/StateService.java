package appservices;

/** ServiceType.SERVICE_STATE: created on the main thread when first asked for; holds nothing yet. */
public final class StateService implements Service {
    @Override
    public void init() {
    }

    @Override
    public void release() {
    }
}
