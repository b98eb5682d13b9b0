/*
 * Returns a device id from preferences, creating and storing a random one when none is kept yet.
 * The id is a random UUID with its dashes removed, so a fresh id is 32 hex characters. It is
 * stored under the key "duid".
 */
package com.bralerix.ad.config.model;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import util.PrefUtil;

import prefs.PrefStore;

/**
 * 使用 UUID 作为 device id
 */

public final class DUID {
    public static final DUID INSTANCE = new DUID();
    private static final String KEY_DEVICE_ID = "duid";
    private static String deviceId = "";

    public final String getDeviceId() {
        // Preferences are read again on every call, so the static field only mirrors the last
        // value read or set.
        deviceId = PrefStore.getString(KEY_DEVICE_ID, "");
        if (deviceId.length() == 0) {
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
            setDeviceId(StringsKt.replace(uuid, "-", "", false));
        }
        return deviceId;
    }

    private DUID() {}

    public final void setDeviceId(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        deviceId = value;
        // Both the static field and the preference are updated, with no check of the value.
        PrefUtil.putString(KEY_DEVICE_ID, value);
    }
}
