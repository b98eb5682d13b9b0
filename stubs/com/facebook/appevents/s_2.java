// Stand-in for the Facebook SDK's flush reasons under their R8 name (the SDK is not used here).
package com.facebook.appevents;

public enum s_2 {
    EXPLICIT, TIMER, SESSION_CHANGE, PERSISTED_EVENTS, EVENT_THRESHOLD, EAGER_FLUSHING_EVENT
}
