package app.charge

import app.welrolix.data.GetWelroLixUnlockJob
import com.bralerix.data.model.charge.unlock.contains
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockDataLoader(
    private val viewModel: ChargeDetailViewModel
) {
    suspend fun load() {
        viewModel.unlockData =
            withContext(Dispatchers.IO, GetWelroLixUnlockJob())

        // The event fires only for a locked pack (lock type not 0) that the freshly loaded unlock
        // data already contains.
        val pack = viewModel.selectedPack
        if (pack != null &&
            pack.lock.type != 0 &&
            viewModel.unlockData.contains(pack)
        ) {
            viewModel.unlockEvent.value = Unit
        }
    }
}
