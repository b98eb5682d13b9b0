// Stand-in for a Firebase components Provider under its R8 name (Firebase is not served here): hands
// out the value it was made with.
package c8;

public class b {
    public final Object value;

    public b(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
