// Stand-in for the Facebook SDK's R8-named SDK holder (the SDK is not used here): its instance a.
package b2;

public final class p_2 {
    public static final p_2 a = new p_2();
}
