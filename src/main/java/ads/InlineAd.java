package ads;

import android.view.View;
import android.view.ViewGroup;

import adunit.AdUnit;

/** A loaded ad shown inside a slot of the screen (native or banner). */
public abstract class InlineAd extends AdBase implements caching.DestroyableCacheEntry {
    public InlineAd(String oid, AdUnit adUnit) {
        super(oid, adUnit);
    }

    /** Builds the ad's view for the slot. */
    public abstract View createView(ViewGroup container);

    /** Puts the ad into the slot, in place of what it held, and makes the slot visible. */
    public void show(ViewGroup container) {
        View view = createView(container);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    /** The tryout list's name for show. */
    public void attachTo(ViewGroup container) {
        show(container);
    }

    @Override
    public void destroy() {
    }
}
