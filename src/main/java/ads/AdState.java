package ads;

/**
 * Process-wide ad flags of the screens: whether a full-screen ad has been shown, which ads to skip,
 * and the wallpaper detail screen's enter/exit ad state.
 */
public final class AdState {
    public static boolean adShown;
    public static boolean skipApplyAd;
    public static boolean skipSplashAd;
    public static boolean isFirstEnter = true;
    public static boolean isFirstExit = true;
    public static boolean lastEnterAdShown;
}
