// Stand-in for the Facebook SDK's R8-named user settings manager (the SDK is not used here): the
// instance a, d() (load the settings once) and the limited-ad-tracking setting g, whose a() is its
// value (off until loaded as on).
package b2;

public final class h0_2 {
    public static final h0_2 a = new h0_2();
    public static final Setting g = new Setting();
    public boolean loaded;

    public void d() {
        loaded = true;
    }

    public static final class Setting {
        public boolean value;

        public boolean a() {
            return value;
        }
    }
}
