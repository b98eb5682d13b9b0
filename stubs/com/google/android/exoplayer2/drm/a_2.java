// Stand-in for an R8-named ExoPlayer DRM session internal (not public in the served ExoPlayer 2.19.1):
// b(eventDispatcher) releases one reference, as the merged lambda j0_2 3 calls it.
package com.google.android.exoplayer2.drm;

import androidx.annotation.Nullable;

public class a_2 {
    public int referenceCount;

    public void b(@Nullable Object eventDispatcher) {
        if (referenceCount > 0) {
            referenceCount--;
        }
    }
}
