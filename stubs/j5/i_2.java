// Stand-in for ExoPlayer's SystemHandlerWrapper message under its R8 name (names not in the served
// 2.19.1): g() clears it for reuse.
package j5;

public class i_2 extends b4.h_2 {
    public Object message;

    public void g() {
        message = null;
    }
}
