// Stand-in for Guava's ListenableFuture under its R8 name (as CameraX returns it; neither is used
// here): a result set once, a value or a failure.
package z6;

public class a_2 {
    public Object value;
    public Throwable failure;
    public boolean done;

    public static a_2 failed(Throwable failure) {
        a_2 future = new a_2();
        future.failure = failure;
        future.done = true;
        return future;
    }
}
