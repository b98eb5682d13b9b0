// Stand-in for the Facebook SDK's R8-named feature manager (the SDK is not used here): only its
// callback type a_2 (d(enabled) once the feature's state is known), which ModuleSwitch implements.
package com.facebook.internal;

public final class d_2 {
    public interface a_2 {
        void d(boolean enabled);
    }
}
