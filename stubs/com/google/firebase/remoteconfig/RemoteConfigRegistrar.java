// Stand-in for Firebase Remote Config's component registrar: its factory makes the remote config
// stand-in (k8.d_2).
package com.google.firebase.remoteconfig;

import components.ComponentContainer;

public final class RemoteConfigRegistrar {
    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return new k8.d_2();
    }
}
