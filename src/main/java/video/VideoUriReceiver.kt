package video

import android.net.Uri

/** The running video wallpaper, told when another video is chosen. */
interface VideoUriReceiver {
    fun onVideoUriChanged(uri: Uri)
}
