// Stand-in for the Facebook SDK's access-token/app-id pair under its R8 name (the SDK is not used
// here): the key app events are queued under.
package com.facebook.appevents;

public final class a_2 {
    public final String appId;

    public a_2(String appId) {
        this.appId = appId;
    }
}
