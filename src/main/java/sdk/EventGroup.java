package sdk;

/** Groups of SDK log output that can be switched on one by one. */
public enum EventGroup {
    APP_EVENTS
}
