/*
 * Loads one theme by id on the IO dispatcher and copies the result into the detail view model, or
 * sets notFound when none comes back. Loading is set true before the fetch and false after it. The
 * two-argument invoke lets this class act as a launch block by starting the suspending invoke with
 * the given completion.
 */
package app.themedetail

import android.os.Build
import app.charge.network.ServiceLocator
import app.data.remote.ThemeRemoteService
import app.data.remote.fetchTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Built by the detail screen as the block of a launch (scope, continuation); the third argument is
// that block's unused continuation slot.
internal class FetchThemeCoroutine(
    private val viewModel: ThemeDetailViewModel,
    private val themeId: String,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        viewModel.loading.value = true
        val trackingService = ServiceLocator.trackingService.value as ThemeRemoteService
        val theme = withContext(Dispatchers.IO){ fetchTheme(trackingService, themeId) }

        if (theme == null) {
            viewModel.notFound.value = true
        } else {
            // Android P and later get the apk7z_url package, and older versions get the zip_url
            // one.
            viewModel.downloadUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                theme.apk7z_url
            } else {
                theme.zip_url
            }
            // A VIP viewer marks the theme vip, but this never clears the flag.
            if (viewModel.isVip) {
                theme.vip = true
            }
            viewModel.packageName = theme.pkg_name ?: ""
            viewModel.theme.value = theme
            viewModel.applyTheme()
        }
        viewModel.loading.value = false
    }
}
