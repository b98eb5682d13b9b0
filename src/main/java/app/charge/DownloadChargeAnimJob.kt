package app.charge

import android.app.Application
import app.charge.network.downloadChargeAnim
import com.airbnb.lottie.LottieComposition
import com.tallatro.charge.data.model.ChargeAnimContent

/**
 * Returns a pair whose first animation is never null and whose second may be null.
 */
suspend fun downloadChargeAnimJob(
    chargeAnimContent: ChargeAnimContent,
    application: Application
): Pair<LottieComposition, LottieComposition?> {
    return downloadChargeAnim(chargeAnimContent, application)
}
