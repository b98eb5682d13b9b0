// Stand-in for ExoPlayer's HandlerWrapper under its R8 name (names not in the served 2.19.1): its
// message type (this class) and the pool callback type a_2 that AdEventForwarder implements.
package b4;

public class h_2 {
    public interface a_2 {
        void b(h_2 message);
    }
}
