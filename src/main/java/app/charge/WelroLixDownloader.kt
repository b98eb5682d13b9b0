/*
 * Downloads a charge animation and its background wall content at the same time, then publishes
 * both to the view model as one ChargeResource. Both downloads run as children of coroutineScope.
 */
package app.charge

import android.app.Application
import app.charge.network.downloadChargeAnim
import com.google.gson.internal.g_2
import app.charge.network.downloadWallContent
import com.bralerix.data.model.charge.WallContent
import com.tallatro.charge.data.model.ChargeAnimContent
import com.tallatro.charge.data.model.ChargeResource
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class WelroLixDownloader(
    private val viewModel: ChargeDetailViewModel,
    private val chargeAnimContent: ChargeAnimContent,
    private val wallContent: WallContent,
    private val application: Application,
) {
    suspend fun download() {
        coroutineScope {
            val bgImageDeferred = async {
                // 下载背景图
                downloadWallContent(
                    wallContent,
                    application,
                    g_2.parseColor(chargeAnimContent.bgColor)
                )
            }
            val chargeAnimDeferred = async {
                // 下载动画
                downloadChargeAnim(chargeAnimContent, application)
            }

            // If either download throws, coroutineScope cancels the other one and rethrows, so
            // resultLiveData is left unchanged.
            val bgImage = bgImageDeferred.await()
            val chargeAnim = chargeAnimDeferred.await()
            // The animation download returns a pair, and its first and second values fill the last
            // two fields.
            viewModel.resultLiveData.value = ChargeResource(
                chargeAnimContent,
                bgImage,
                chargeAnim.first,
                chargeAnim.second
            )
        }
    }
}
