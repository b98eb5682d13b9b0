// Stand-in for Crashlytics' blocking event logger under its R8 name (Firebase is not served here):
// wraps the logger it forwards to.
package j7;

public class c_2 {
    public final e logger;

    public c_2(e logger) {
        this.logger = logger;
    }
}
