package charge

import com.bralerix.data.model.LoadingItem
import com.bralerix.data.model.append
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The page load ChargeScrollListener launches: fetches the next page, drops the loading row,
 * appends the page and then clears loadingMore.
 */
class LoadMoreAction(
    private val viewModel: ChargeViewModel,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = viewModel.fetchItems()
        val items = viewModel.items.value
        viewModel.items.value = if (items.isNullOrEmpty()) {
            list
        } else {
            items.minus(LoadingItem).toMutableList().append(list)
        }
        viewModel.loadingMore = false
    }
}
