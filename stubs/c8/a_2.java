// Stand-in for a Firebase components Deferred under its R8 name (Firebase is not served here): only
// its handler type a_3, which n_2 implements (e(provider) runs once the provider is available).
package c8;

public class a_2 {
    public interface a_3 {
        void e(b provider);
    }
}
