/*
 * Marks the view model's resource as added, and switches the keyboard to the resource's preview
 * style with a refresh broadcast when that style differs from the current one. It then steps
 * progress up over several delays and sets the completed state. The progress values are not tied
 * to any transfer.
 */
package app.zallerio

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import core.AppContextHolder
import app.ui.observers.ZalleRioManager
import com.bralerix.modularization.ZalleRio
import kotlinx.coroutines.delay

internal class ZalleRioDownloadCoroutine(
    private val viewModel: ZalleRioContentViewModel
) {

    suspend operator fun invoke() = viewModel.run {
        downloadState = downloadingState
        updateState()
        resource?.isAdded = true
        ZalleRioManager.instance.addResource(resource)
        val context = AppContextHolder.instance.context
        resource?.let {
            val currentStyle = ZalleRio.getInstance().getZalleRioStyle()
            if (it.preview != currentStyle) {
                ZalleRio.getInstance().writeZalleRioStyle(context, it.preview, it)
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(Intent("action_refresh_keyboard"))
            }
        }
        var step = 0
        var loop = 0
        delay(600L)
        do {
            // Each step adds 0 to 33 at random, so three steps reach at most 99 before progress is
            // set to 100.
            step = (step..(step + 33)).random()
            this.progress.value = step
            loop++
            if (loop >= 3) {
                break
            }
            delay(600L)
        } while (true)
        this.progress.value = 100
        downloadState = completedState
        updateState()
    }
}
