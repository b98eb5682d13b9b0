// Stand-in for ExoPlayer's Extractor under its R8 name (the merged lambda ModuleSwitch builds them;
// the names are not the served 2.19.1's).
package e4;

public interface h_2 {
}
