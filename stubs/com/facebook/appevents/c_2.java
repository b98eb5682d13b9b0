// Stand-in for the Facebook SDK's app event under its R8 name (the SDK is not used here).
package com.facebook.appevents;

public final class c_2 {
    public final String name;

    public c_2(String name) {
        this.name = name;
    }
}
