// Stand-in for DashMediaSource's R8-named manifest refresh F() (in the served ExoPlayer 2.19.1 it is
// the private startLoadingManifest), which the merged lambda j0_2 4 calls: runs that method.
package androidx.camera.core

import com.google.android.exoplayer2.source.dash.DashMediaSource

fun DashMediaSource.F() {
    DashMediaSource::class.java.getDeclaredMethod("startLoadingManifest").apply { isAccessible = true }.invoke(this)
}
