package app.charge

import android.app.Application
import app.charge.network.downloadChargeAnim
import com.airbnb.lottie.LottieComposition
import com.tallatro.charge.data.model.ChargeAnimContent

/**
 * Returns the number and the charge animation; either is null when its download failed.
 */
suspend fun downloadChargeAnimJob(
    chargeAnimContent: ChargeAnimContent,
    application: Application
): Pair<LottieComposition?, LottieComposition?> {
    return downloadChargeAnim(chargeAnimContent, application)
}
