package android.app.wallpaper;

/**
 * Host fix, not the app's code: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in
 * its fields and methods, and android-all 15 (API 35) lacks it, so WallpaperManager could not load
 * (NoClassDefFoundError) and no wallpaper could be set. The empty class lets the shadow load; nothing
 * on API 35 creates one.
 */
public final class WallpaperDescription {
}
