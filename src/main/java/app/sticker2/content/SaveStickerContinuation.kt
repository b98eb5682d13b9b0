/*
 * Runs a sticker group download: it shows a random progress value from 0 to 100, reports the
 * download, and saves the group through addStickerToLocal in a child job. If the save succeeds, it
 * posts an intent carrying the group to shareIntent. After a 500 ms pause, progress is set to 100
 * and the state to apply.
 */
package app.sticker2.content

import android.content.Intent
import core.AppContextHolder
import util.PrefUtil
import sticker.StickerManager
import com.bralerix.event.app.AppEventLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * Marks the sticker group as downloading, saves it in a separate job and,
 * once saved, publishes an intent carrying the group.
 */
internal suspend fun saveSticker2(scope: CoroutineScope, viewModel: Sticker2DetailViewModel) {
    viewModel.downloadState = viewModel.stateDownloading
    viewModel.progress.value = (0..100).random()
    viewModel.updateState()
    AppContextHolder.getInstance().onStickerDownload()
    AppEventLogger.reportEvent("sticker", "download", "event", null)
    StickerManager.getInstance().onGroupDownload(viewModel.group)
    val saveJob = scope.async { viewModel.addStickerToLocal() }
    // A false result skips only the intent; the final progress and state still follow.
    if (saveJob.await()) {
        PrefUtil.markDisplayed("sticker2_last_display_item")
        viewModel.shareIntent.value = Intent().apply {
            putExtra("group", viewModel.group)
        }
    }
    delay(500L)
    viewModel.progress.value = 100
    viewModel.downloadState = viewModel.stateApply
    viewModel.updateState()
}
