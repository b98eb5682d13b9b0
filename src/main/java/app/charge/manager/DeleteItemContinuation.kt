package app.charge.manager

import app.welrolix.data.WelroLixFiles
import app.welrolix.data.deleteItem
import com.bralerix.data.model.ItemManager
import com.bralerix.data.model.charge.WelroLixItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Deletes [item] from the charge pack history and publishes the remaining items.
 */
internal suspend fun deleteItemContinuation(viewModel: WelroLixViewModel, item: WelroLixItem) {
    // The list is rebuilt from what deleteItem returns. Setting value needs the main thread.
    viewModel.itemsLiveData.value = WelroLixFiles.instance.deleteItem(item).items.map { ItemManager(it) }
}

/** The coroutine DeleteClickHandler launches: deleteItemContinuation for one pack. */
class DeleteItemContinuation(
    private val viewModel: WelroLixViewModel,
    private val item: WelroLixItem,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = deleteItemContinuation(viewModel, item)
}
