// Stand-in for an R8-named Facebook SDK settings fetcher (the SDK is not used here): only its
// callback type a_2 (a() runs once the app settings are there), which ServiceCompleter implements.
package f2;

public final class h_2 {
    public interface a_2 {
        void a();
    }
}
