/*
 * Downloads the background and the charge animations together, stores them as
 * ChargeManager.resource, and registers a power connect/disconnect receiver only if none is held
 * yet. It then marks the charge as applied and fires the purchase and load events.
 */
package app.charge

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import app.display.EventValue
import com.bralerix.data.model.charge.WallContent
import com.tallatro.charge.data.model.ChargeAnimContent
import com.tallatro.charge.data.model.ChargeResource
import com.tallatro.charge.receiver.PowerConnectionReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.setAsChargeJob(
    chargeAnimContent: ChargeAnimContent,
    application: Application,
    chargeDetailViewModel: WelroLixSetAsViewModel,
    bgContent: WallContent
) {
    // 下载资源
    val d_bg = async { downloadBgContentJob(bgContent, application, chargeAnimContent) }
    val d_anim = async { downloadChargeAnimJob(chargeAnimContent, application) }
    // Both downloads start before either is awaited, so they run at the same time; awaiting d_anim
    // twice yields the same pair.
    val c_res = ChargeResource(
        chargeAnimContent, d_bg.await(), d_anim.await().first, d_anim.await().second
    )
    ChargeManager.resource = c_res
    // Later calls only replace the resource and keep the existing receiver.
    if (ChargeManager.receiver == null) {
        val context = application.applicationContext
        // 初始化广播接收器
        val iFilter = IntentFilter().apply {
            addAction(Intent.ACTION_POWER_CONNECTED)
            addAction(Intent.ACTION_POWER_DISCONNECTED)
            priority = Int.MAX_VALUE
        }
        ChargeManager.receiver = PowerConnectionReceiver()
        try {
            // An exception from registration is caught and discarded, and ChargeManager.receiver
            // stays assigned.
            context.applicationContext.registerReceiver(ChargeManager.receiver, iFilter)
        } catch (e: Exception) {
        }
    }

    // 应用充电
    chargeDetailViewModel.isChargeApplied = true

    chargeDetailViewModel.purchaseState.value = EventValue(Unit)
    chargeDetailViewModel.loadState.value = EventValue(Unit)

}
