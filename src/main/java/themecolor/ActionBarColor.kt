package themecolor

import android.content.Context

/** Keeps the action-bar colour last parsed from a theme's background, in the app's preferences. */
fun saveActionBarColor(context: Context, color: Int) {
    context.getSharedPreferences("theme_color", Context.MODE_PRIVATE).edit().putInt("action_bar_color", color).apply()
}
