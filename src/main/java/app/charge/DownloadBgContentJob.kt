/*
 * Downloads the given wall content for a charge screen and returns it as BgContent, passing along
 * the charge animation's bgColor after running it through g_2.parseColor.
 */
package app.charge

import android.app.Application
import app.charge.network.downloadWallContent
import com.bralerix.data.model.charge.WallContent
import com.tallatro.charge.data.model.BgContent
import com.tallatro.charge.data.model.ChargeAnimContent

suspend fun downloadBgContentJob(
    bgContent: WallContent,
    application: Application,
    chargeAnimContent: ChargeAnimContent
): BgContent {
    return downloadWallContent(
        bgContent, application, com.google.gson.internal.g_2.parseColor(chargeAnimContent.bgColor)
    )
}
