// Stand-in for an R8-named ExoPlayer text/metadata output (names not the served 2.19.1's): j(value)
// takes a value; a_2 is the handler that holds it (b).
package a4;

import java.util.ArrayList;

public class p_2 {
    public final ArrayList<String> values = new ArrayList<>();

    public void j(String value) {
        values.add(value);
    }

    public static class a_2 {
        public final p_2 b;

        public a_2(p_2 output) {
            this.b = output;
        }
    }
}
