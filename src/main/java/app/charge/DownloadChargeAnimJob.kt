package app.charge

import android.app.Application
import app.charge.network.downloadChargeAnim
import com.airbnb.lottie.i_2
import com.tallatro.charge.data.model.ChargeAnimContent

/**
 * Returns a pair whose first animation is never null and whose second may be null.
 */
suspend fun downloadChargeAnimJob(
    chargeAnimContent: ChargeAnimContent,
    application: Application
): Pair<i_2, i_2?> {
    return downloadChargeAnim(chargeAnimContent, application)
}
