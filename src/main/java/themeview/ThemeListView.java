package themeview;

import subscription.Subscription;

/**
 * A screen that shows a designer's themes: told when the request starts, fails, or brings the
 * result (a Designer or a ThemeList).
 */
public interface ThemeListView {
    void onLoadStarted(Subscription subscription);

    void onLoadFailed();

    void onLoaded(Object result);
}
