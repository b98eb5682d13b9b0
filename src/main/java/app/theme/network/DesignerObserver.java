/*
 * Forwards a designer-info request's lifecycle to a ThemeListView: the start with its
 * subscription, a failure, and the loaded Designer.
 */
package app.theme.network;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;

import neterror.RequestError;

import reactive.BaseObserver;

import subscription.Subscription;

import themeview.ThemeListView;

public final class DesignerObserver extends BaseObserver {
    public final ThemeListView view;

    public DesignerObserver(ThemeListView view) {
        this.view = view;
    }

    @Override
    public final void onSubscribed(Subscription subscription) {
        this.view.onLoadStarted(subscription);
    }

    @Override
    public final void onError(RequestError error) {
        // The error details are not passed on; the view learns only that the load failed.
        this.view.onLoadFailed();
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a Designer; any other type throws ClassCastException.
        Designer designer = (Designer) result;
        this.view.onLoaded(designer);
    }
}
