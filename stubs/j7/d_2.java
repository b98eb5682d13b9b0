// Stand-in for Crashlytics' breadcrumb receiver under its R8 name (Firebase is not served here):
// a(handler) registers a breadcrumb handler.
package j7;

import java.util.ArrayList;

public class d_2 {
    public final ArrayList<k7.a_2> handlers = new ArrayList<>();

    public void a(k7.a_2 handler) {
        handlers.add(handler);
    }
}
