/*
 * Gives a placement a second name. Every show, load-state and cache call is passed to the target
 * instance, so both names share one loader and one cache. Listener changes are recorded on this
 * instance and repeated on the target. Whether the alias is kept alive depends only on the
 * fullScreen flag it was built with, not on the target.
 */
package adload;

import android.app.Activity;
import android.view.ViewGroup;

import ads.AdBase;
import ads.InlineAd;
import ads.callback.AdListener;
import adunit.AdUnit;
import app.ads.load.AdInstance;

/** Another name for a placement: everything is done by the target's loader. */
public final class AliasAdInstance extends AdInstance {
    public final AdInstance target;
    public final boolean fullScreen;

    public AliasAdInstance(String name, AdInstance target, boolean fullScreen) {
        super(name);
        this.target = target;
        this.fullScreen = fullScreen;
    }

    @Override
    public boolean show(Activity activity) {
        return target.show(activity);
    }

    @Override
    public boolean isLoading(String oid) {
        return target.isLoading(oid);
    }

    @Override
    public boolean hasCached(String oid) {
        return target.hasCached(oid);
    }

    /**
     * Only this instance's own listener list and single listener are reset. Listeners added
     * through the alias stay registered on the target.
     */
    @Override
    public void clear() {
        listeners.clear();
        listener = null;
    }

    @Override
    public InlineAd createView(ViewGroup viewGroup) {
        return target.createView(viewGroup);
    }

    @Override
    public AdBase pollCache() {
        return target.pollCache();
    }

    /**
     * This is decided by the construction flag, whatever the target would answer.
     */
    @Override
    public boolean isKeepAlive() {
        return fullScreen;
    }

    @Override
    public AdUnit showCached(Activity activity) {
        return target.showCached(activity);
    }

    @Override
    public Activity currentActivity() {
        return target.currentActivity();
    }

    @Override
    public InlineAd pollView() {
        return target.pollView();
    }

    @Override
    public boolean isShowing() {
        return target.isShowing();
    }

    /**
     * Each listener is registered twice: on this instance, and on the target, which does the
     * loading.
     */
    @Override
    public void addListener(AdListener l) {
        super.addListener(l);
        target.addListener(l);
    }

    @Override
    public void removeListener(AdListener l) {
        super.removeListener(l);
        target.removeListener(l);
    }

    @Override
    public void setListener(AdListener l) {
        super.setListener(l);
        target.setListener(l);
    }
}
