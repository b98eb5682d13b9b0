/*
 * Runs SetWelroLixUnlockJob with the view model's current unlockData on Dispatchers.IO and
 * suspends until the job finishes.
 */
package app.charge

import app.welrolix.data.SetWelroLixUnlockJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkUnlockedJob(
    private val viewModel: ChargeDetailViewModel
) {
    suspend fun mark() {
        withContext(Dispatchers.IO, SetWelroLixUnlockJob(viewModel.unlockData, null) as suspend CoroutineScope.() -> Unit)
    }
}
