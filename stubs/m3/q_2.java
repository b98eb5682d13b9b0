// Stand-in for Google datatransport's TransportContext under its R8 name (datatransport is not
// served here): the backend an event goes to.
package m3;

public class q_2 {
    public final String backendName;

    public q_2(String backendName) {
        this.backendName = backendName;
    }
}
