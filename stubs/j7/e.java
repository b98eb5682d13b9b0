// Stand-in for Crashlytics' origin event logger under its R8 name (Firebase is not served here):
// the analytics connector its events go through.
package j7;

public class e {
    public final e7.a_2 connector;

    public e(e7.a_2 connector) {
        this.connector = connector;
    }
}
