package charge

import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.append
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The page load ChargeScrollListener launches: fetches the next page, drops the loading row,
 * appends the page and then clears loadingMore; a failed fetch drops the loading row and clears it too.
 */
class LoadMoreAction(
    private val viewModel: ChargeViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = try {
            viewModel.fetchItems()
        } catch (e: Exception) {
            viewModel.items.value = viewModel.items.value?.minus(LoadingItem)
            viewModel.loadingMore = false
            throw e
        }
        val items = viewModel.items.value
        viewModel.items.value = if (items.isNullOrEmpty()) {
            list
        } else {
            items.minus(LoadingItem).toMutableList().append(list)
        }
        viewModel.loadingMore = false
    }
}
