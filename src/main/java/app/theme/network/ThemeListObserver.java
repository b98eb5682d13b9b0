/*
 * Forwards a theme-list request's lifecycle to a ThemeListView: the start with its subscription, a
 * failure, and the loaded ThemeList.
 */
package app.theme.network;

import com.bralerix.data.model.ThemeList;

import neterror.RequestError;

import reactive.BaseObserver;

import subscription.Subscription;

import themeview.ThemeListView;

public final class ThemeListObserver extends BaseObserver {
    public final ThemeListView view;

    public ThemeListObserver(ThemeListView themeListView) {
        this.view = themeListView;
    }

    @Override
    public final void onSubscribed(Subscription subscription) {
        this.view.onLoadStarted(subscription);
    }

    @Override
    public final void onError(RequestError error) {
        // The error details are dropped; the view is told only that loading failed.
        this.view.onLoadFailed();
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a ThemeList; any other object throws ClassCastException.
        ThemeList themeList = (ThemeList) result;
        this.view.onLoaded(themeList);
    }
}
