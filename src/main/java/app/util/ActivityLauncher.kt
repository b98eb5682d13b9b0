@file:JvmName("ActivityLauncher")

package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResultLauncher

/**
 * Starts the intent through the launcher; when no activity can take it, this is logged and
 * nothing starts. Java callers use ActivityLauncher.launch(launcher, intent).
 */
@JvmName("launch")
fun ActivityResultLauncher<Intent>.launchSafely(intent: Intent) {
    try {
        launch(intent)
    } catch (e: ActivityNotFoundException) {
        Log.w("ActivityLauncher", "No activity for $intent", e)
    }
}
