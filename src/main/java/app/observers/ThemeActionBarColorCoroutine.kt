/*
 * Passes a pair from g_2 to the bgIV image and derives an action bar color from its first element,
 * with R.color.tryout_action_bar_color passed in as well. It then saves that color and applies it
 * to the toolbar.
 */
package app.observers

import com.ikeyboard.theme.blue.paris.butterfly.R

import com.bralerix.sound.ui.KeyboardSoundTryActivity

import app.tryout.ParseVibrantColorCoroutine

import themecolor.saveActionBarColor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun KeyboardSoundTryActivity.ThemeActionBarColorCoroutine() {
    var fg_tag = com.google.gson.internal.g_2.defaultBackground(this@ThemeActionBarColorCoroutine)
    val backIconRef = binding.bgIV
    com.google.gson.internal.g_2.showBackground(backIconRef, fg_tag)
    val d = fg_tag.first
    // Parsing runs on Dispatchers.Default. Saving and setting the toolbar resume on the caller's
    // context after it finishes.
    val parsedColor = withContext(Dispatchers.Default) {
        ParseVibrantColorCoroutine(
            this@ThemeActionBarColorCoroutine,
            R.color.tryout_action_bar_color,
            d
        )
    }
    saveActionBarColor(this@ThemeActionBarColorCoroutine, parsedColor)
    binding.toolBar.setBackgroundColor(parsedColor)
}
