// Stand-in for ExoPlayer's playlist timeline under its R8 name (names not the served 2.19.1's): the
// timelines i of its items.
package y3;

public class v0_2 extends d1_2 {
    public final d1_2[] i;

    public v0_2(d1_2[] timelines) {
        this.i = timelines;
    }

    @Override
    public boolean q() {
        return i.length == 0;
    }
}
