// Stand-in for an R8-named Facebook SDK feature holder (the SDK is not used here): its instance a,
// which ModuleSwitch's feature callback guards with the crash shield.
package l2;

public final class c_2 {
    public static final c_2 a = new c_2();
}
