// Stand-in for an R8-named ExoPlayer default extractor (names not in the served 2.19.1), as
// ModuleSwitch builds it.
package o4;

public final class a_2 implements e4.h_2 {
}
