// Stand-in for an R8-named SDK internal (not used here): only its callback type b, which
// AdEventForwarder implements.
package vh;

public class r_2 {
    public interface b {
    }
}
