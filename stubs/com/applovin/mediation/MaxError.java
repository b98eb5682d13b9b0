// Stand-in for AppLovin MAX: a load or display error.
package com.applovin.mediation;

public final class MaxError {
    public static final int NO_FILL = 204;
    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
