package app.welrolix.data

import com.bralerix.data.model.charge.WelroLixItem
import com.bralerix.data.model.charge.history.WelroLixHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored charge pack history, read on the IO dispatcher. */
suspend fun WelroLixFiles.getHistory(): WelroLixHistory =
    withContext(Dispatchers.IO, GetChargePacksHistoryJob(null) as suspend CoroutineScope.() -> WelroLixHistory)

/** Removes the pack from the history on the IO dispatcher and returns what is left. */
suspend fun WelroLixFiles.deleteItem(item: WelroLixItem): WelroLixHistory =
    withContext(Dispatchers.IO, DeleteWelroLixHistoryJob(item, null) as suspend CoroutineScope.() -> WelroLixHistory)
