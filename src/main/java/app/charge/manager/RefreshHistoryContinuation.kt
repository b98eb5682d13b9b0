package app.charge.manager

import app.welrolix.data.WelroLixFiles
import app.welrolix.data.getHistory
import com.bralerix.data.model.ItemManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the charge pack history and publishes its items.
 */
internal suspend fun refreshHistoryContinuation(viewModel: WelroLixViewModel) {
    // Replaces the whole list. Setting value needs the main thread.
    viewModel.itemsLiveData.value = WelroLixFiles.instance.getHistory().items.map { ItemManager(it) }
}

/** The coroutine WelroLixFragment launches on resume: refreshHistoryContinuation. */
class RefreshHistoryContinuation(
    private val viewModel: WelroLixViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refreshHistoryContinuation(viewModel)
}
