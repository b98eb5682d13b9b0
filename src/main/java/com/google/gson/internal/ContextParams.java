package com.google.gson.internal;

import android.content.Context;

import tracking.TrackEvent;

/** The parameters every analytics event carries (app version and language), built for context. */
public final class ContextParams {

    private ContextParams() {
    }

    public static TrackEvent.Extra of(Context context) {
        return b.eventExtras(context);
    }
}
