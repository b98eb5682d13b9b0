/*
 * Holds a per-process session id: a random UUID generated at class load with its dashes stripped,
 * leaving 32 hex characters.
 */
package app.charge.network;

import java.util.UUID;

import app.regex.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class Uuid {
    public static final String sessionId;
    public static final Uuid instance = new Uuid();

    static {
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        sessionId = StringUtils.replace(uuid, "-", "");
    }

}
