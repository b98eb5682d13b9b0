// Stand-in for an R8-named ExoPlayer composite media source (names not in the served 2.19.1): w(id,
// factory, target) prepares the child source with that id; a_2 is a pending child (a = its id).
package z4;

import java.util.HashMap;

public class y_2 {
    public final HashMap<Object, s_2.a_2> prepared = new HashMap<>();
    public final HashMap<Object, p_2> targets = new HashMap<>();

    public void w(Object id, s_2.a_2 factory, p_2 target) {
        prepared.put(id, factory);
        targets.put(id, target);
    }

    public static class a_2 {
        public final Object a;

        public a_2(Object id) {
            this.a = id;
        }
    }
}
