// Stand-in for the Facebook SDK's fetched app settings under their R8 name (the SDK is not used
// here): g, whether the app runs in restricted-data mode.
package com.facebook.internal;

public class g_2 {
    public boolean g;
}
