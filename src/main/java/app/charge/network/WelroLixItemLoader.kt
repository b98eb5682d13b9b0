/*
 * Loads the background and the charge animation of one item in parallel on the IO dispatcher. It
 * combines them into a ChargeResource and delivers that through a callback. The callback is read
 * only once loading finishes, so a callback assigned before then still receives the result.
 */
package app.charge.network

import android.content.Context
import com.google.gson.internal.g_2
import com.bralerix.data.model.charge.WelroLixItem
import com.tallatro.charge.data.model.ChargeResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Loads the resources of a WelroLixItem asynchronously and hands the result to [onLoaded].
 */
class WelroLixItemLoader {

    /**
     * If this is null when loading finishes, the built resource is dropped.
     */
    var onLoaded: ((ChargeResource) -> Unit)? = null

    fun load(scope: CoroutineScope, item: WelroLixItem, context: Context) {
        scope.launch {
            val resource = withContext(Dispatchers.IO) {
                // download and build
                val bgJob = async {
                    downloadWallContent(
                        item.wallContent, context, g_2.parseColor(item.chargeAnimContent.bgColor)
                    )
                }
                // Both async jobs start before either is awaited, so the two downloads overlap.
                val actualResourcesPairJob = async {
                    downloadChargeAnim(item.chargeAnimContent, context)
                }
                val bgContent = bgJob.await()
                val actualResourcesPair = actualResourcesPairJob.await()
                // The pair returned by downloadChargeAnim supplies the last two constructor
                // arguments, in order.
                ChargeResource(
                    item.chargeAnimContent, bgContent,
                    actualResourcesPair.first, actualResourcesPair.second
                )
            }
            // This runs after withContext returns, so it executes on the launching scope's
            // dispatcher, not on IO.
            onLoaded?.invoke(resource)
        }
    }
}
