package app.charge

import com.bralerix.data.model.charge.WelroLixItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.welrolix.data.WelroLixFiles

// Adds the charge pack to the history off the main thread.
internal suspend fun saveToHistory(item: WelroLixItem) {
    // The caller suspends until the history write has finished on IO.
    withContext(Dispatchers.IO) {
        WelroLixFiles.addToHistory(item)
    }
}
