// Stand-in for ExoPlayer's message pool under its R8 name (names not in the served 2.19.1): the
// recycled messages f (h of them in use) guarded by b_3; c() tells the waiting side.
package j5;

public class b {
    public final Object b_3 = new Object();
    public final i_2[] f;
    public int h;
    public int returned;

    public b(int size) {
        this.f = new i_2[size];
    }

    public void c() {
        returned++;
    }
}
