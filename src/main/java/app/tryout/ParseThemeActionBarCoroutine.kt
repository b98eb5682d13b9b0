/*
 * Picks the tryout screen's header image and colours. The image is taken from the theme package's
 * icon sources, or a default when none is found. Its vibrant colour is then applied to the status
 * bar and the toolbar. The wrapper class lets callers start this as a two-argument coroutine
 * block.
 */
package app.tryout

import android.text.TextUtils
import app.settings.SettingsHolder
import app.ui.StatusBarColor
import com.ikeyboard.theme.blue.paris.butterfly.R
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// The tryout screen launches this as a coroutine block (scope, continuation); the second
// argument is that block's unused continuation slot.
class ParseThemeActionBarCoroutine(
    private val activity: TryoutKeyboardActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { activity.parsePackThemeActionBar() }.startCoroutineUninterceptedOrReturn(completion)
}

suspend fun TryoutKeyboardActivity.parsePackThemeActionBar() {
    val pkg = themePackageName
    // With no theme package an empty pair is used. The activity's own package uses the default
    // pair. Any other package tries each icon source in turn.
    val drawablePair = when {
        pkg.isNullOrEmpty() -> emptyDrawablePair(this)
        !TextUtils.equals(pkg, packageName) -> {
            val holder = SettingsHolder.instance
            var (fromIcon, iconDrawable) = pairOf(holder.getAppIcon(pkg))

            // Each lookup below runs only if the ones before it found no drawable.
            if (iconDrawable == null) {
                val fallbackPair = pairOfNullable(holder.getAppIconFallback(pkg))
                fromIcon = fallbackPair.first
                iconDrawable = fallbackPair.second
            }
            if (iconDrawable == null) {
                iconDrawable = holder.getPrimaryPlayer(pkg)?.icon
                // For the player icons the flag follows whether that lookup found a drawable.
                fromIcon = iconDrawable != null
            }
            if (iconDrawable == null) {
                iconDrawable = holder.getSecondaryPlayer(pkg)?.icon
                fromIcon = iconDrawable != null
            }
            if (iconDrawable != null) {
                iconDrawable to fromIcon
            } else {
                defaultDrawablePair(this)
            }
        }
        else -> defaultDrawablePair(this)
    }

    binding.bgIV.setImage(drawablePair)
    // The colour is taken from the chosen drawable itself, so the default drawable also gets a
    // palette colour.
    val color = parseVibrantColorForTheme(drawablePair.first, R.color.tryout_action_bar_color)
    StatusBarColor.set(this, color)
    binding.toolBar.setBackgroundColor(color)
}
