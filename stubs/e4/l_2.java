// Stand-in for an R8-named ExoPlayer extractor constants holder (names not in the served 2.19.1):
// the static a that ModuleSwitch reads before building extractors.
package e4;

public final class l_2 {
    public static int a = 0;
}
