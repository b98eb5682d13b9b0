/*
 * Fetches unlock data on Dispatchers.IO and stores it in the view model. It then fires unlockEvent
 * when the selected pack has a non-zero lock type and the data contains that pack.
 */
package app.charge

import app.welrolix.data.GetWelroLixUnlockJob
import com.bralerix.data.model.charge.unlock.WelroLixUnlockKt
import com.bralerix.data.model.charge.unlock.WelroLixUnlock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockDataLoader(
    private val viewModel: ChargeDetailViewModel
) {
    suspend fun load() {
        viewModel.unlockData =
            withContext(Dispatchers.IO, GetWelroLixUnlockJob(null) as suspend CoroutineScope.() -> WelroLixUnlock)

        val pack = viewModel.selectedPack
        if (pack != null &&
            pack.lock.type != 0 &&
            WelroLixUnlockKt.contains(viewModel.unlockData, pack)
        ) {
            // Runs after withContext has returned to the caller's dispatcher.
            viewModel.unlockEvent.value = Unit
        }
    }
}
