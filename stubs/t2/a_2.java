// Stand-in for the Facebook SDK's crash shield under its R8 name (the SDK is not used here):
// a(throwable, owner) marks owner as crashed, b(owner) tells whether it has crashed, so its code is
// skipped from then on.
package t2;

import java.util.HashSet;

public final class a_2 {
    public static final HashSet<Object> crashed = new HashSet<>();

    public static void a(Throwable throwable, Object owner) {
        crashed.add(owner);
    }

    public static boolean b(Object owner) {
        return crashed.contains(owner);
    }
}
