// Stand-in for an R8-named Facebook SDK internal (the SDK is not used here): the callback a_2 whose
// a() the merged lambda i0_2 3 runs; it counts its runs.
package com.facebook.internal;

public class f_2 {
    public static class a_2 {
        public int runs;

        public void a() {
            runs++;
        }
    }
}
