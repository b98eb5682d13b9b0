// Stand-in for ExoPlayer's ExtractorsFactory under its R8 name (names not in the served 2.19.1):
// a(uri, responseHeaders) makes the extractors to try on a stream, as ModuleSwitch implements it.
package e4;

import android.net.Uri;

import java.util.Map;

public interface m_2 {
    h_2[] a(Uri uri, Map responseHeaders);
}
