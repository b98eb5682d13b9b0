// Stand-in for ExoPlayer's Timeline under its R8 name (as the merged lambda w_2 uses it; names not
// the served 2.19.1's): q() tells whether it is empty.
package y3;

public abstract class d1_2 {
    public abstract boolean q();
}
