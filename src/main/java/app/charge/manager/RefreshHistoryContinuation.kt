package app.charge.manager

import app.welrolix.data.WelroLixFiles
import com.bralerix.data.model.ItemManager

/**
 * Reloads the charge pack history and publishes its items.
 */
internal suspend fun refreshHistoryContinuation(viewModel: WelroLixViewModel) {
    // Replaces the whole list. Setting value needs the main thread.
    viewModel.itemsLiveData.value = WelroLixFiles.instance.getHistory().items.map { ItemManager(it) }
}
