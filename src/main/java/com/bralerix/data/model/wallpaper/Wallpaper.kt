package com.bralerix.data.model.wallpaper

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * A wallpaper as the app keeps it: from the server (see api/TransformationsKt) and in history.json.
 * [state] holds the lock type the user has unlocked.
 */
@Keep
@Parcelize
data class Wallpaper @JvmOverloads constructor(
    val type: Int,
    val key: String,
    val title: String,
    val content: WallpaperContent?,
    val thumbUrl: String,
    val author: Author?,
    val lock: Lock,
    val state: State = State(Lock.LOCK_NONE)
) : Parcelable

/** Locked while it has a lock type and that type has not been unlocked. */
fun Wallpaper?.isLocked(): Boolean {
    if (this == null) return false
    return lock.type != Lock.LOCK_NONE && state.unlockedType != lock.type
}
