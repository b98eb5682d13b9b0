// Stand-in for an R8-named Facebook SDK app-events manager (the SDK is not used here): the instance a
// and a(appId), which turns its restricted-data mode on for an app id.
package f2;

import java.util.HashSet;

public final class c_2 {
    public static final c_2 a = new c_2();
    public final HashSet<String> restrictedAppIds = new HashSet<>();

    public void a(String appId) {
        restrictedAppIds.add(appId);
    }
}
