// Stand-in for an R8-named ExoPlayer container extractor (names not in the served 2.19.1), made with
// its flags, as ModuleSwitch's type 3 builds it.
package j4;

public final class d_2 implements e4.h_2 {
    public final int flags;

    public d_2(int flags) {
        this.flags = flags;
    }
}
