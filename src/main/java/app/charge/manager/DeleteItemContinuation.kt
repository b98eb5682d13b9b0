package app.charge.manager

import app.welrolix.data.WelroLixFiles
import com.bralerix.data.model.ItemManager
import com.bralerix.data.model.charge.WelroLixItem

/**
 * Deletes [item] from the charge pack history and publishes the remaining items.
 */
internal suspend fun deleteItemContinuation(viewModel: WelroLixViewModel, item: WelroLixItem) {
    // The list is rebuilt from what deleteItem returns. Setting value needs the main thread.
    viewModel.itemsLiveData.value = WelroLixFiles.instance.deleteItem(item).items.map { ItemManager(it) }
}
