/*
 * Serves one slot from several placements named in a list. Every call resolves the members afresh
 * through members(), so a member registered later is picked up and a name the registry lacks is
 * skipped. The cache-taking calls (createView, pollCache, pollView, showCached) go to the first
 * member with a loaded ad and return null when no member has one. State queries answer true if any
 * member does.
 */
package adload;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import ads.AdBase;
import ads.InlineAd;
import ads.callback.AdListener;
import adunit.AdUnit;
import app.ads.load.AdConfigRegistry;
import app.ads.load.AdInstance;

/**
 * A slot served by several placements, tried in the listed order: the first member with a
 * loaded ad serves it; with none loaded, every member starts loading. Listeners are given to all
 * members. Members are looked up by name in the registry at each call.
 */
public final class GroupAdInstance extends AdInstance {
    public final List<String> names;
    public final boolean fullScreen;

    public GroupAdInstance(String name, List<String> names, boolean fullScreen) {
        super(name);
        this.names = names;
        this.fullScreen = fullScreen;
    }

    /**
     * Follows the order of names, which sets the priority in firstCached. Names the registry does
     * not know are skipped, and so is this instance, so a group listing its own name never
     * recurses into itself. Example: names [a, b, g] with b unregistered and g mapping back to
     * this group give [a].
     */
    public List<AdInstance> members() {
        ArrayList<AdInstance> members = new ArrayList<>();
        for (String name : names) {
            AdInstance member = AdConfigRegistry.instance.findConfig(name);
            if (member != null && member != this) {
                members.add(member);
            }
        }
        return members;
    }

    /** The first member, in order, with a loaded ad. */
    public AdInstance firstCached() {
        for (AdInstance member : members()) {
            if (member.hasCached(null)) {
                return member;
            }
        }
        // A null here becomes the null result of every cache-taking method below.
        return null;
    }

    @Override
    public boolean show(Activity activity) {
        // Example: with members [a, b] where only b has an ad, only b.show runs. With neither
        // loaded, both a.show and b.show run.
        AdInstance cached = firstCached();
        if (cached != null) {
            return cached.show(activity);
        }
        boolean started = false;
        for (AdInstance member : members()) {
            // The non-short-circuit |= keeps calling later members after one returns true, so
            // every member starts a load; the result is true if any member did.
            started |= member.show(activity);
        }
        return started;
    }

    @Override
    public boolean isLoading(String oid) {
        for (AdInstance member : members()) {
            if (member.isLoading(oid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasCached(String oid) {
        for (AdInstance member : members()) {
            if (member.hasCached(oid)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void clear() {
        // Only the group's own listener state is reset; listeners already given to members stay
        // with them.
        listeners.clear();
        listener = null;
    }

    @Override
    public InlineAd createView(ViewGroup viewGroup) {
        AdInstance cached = firstCached();
        return cached != null ? cached.createView(viewGroup) : null;
    }

    @Override
    public AdBase pollCache() {
        AdInstance cached = firstCached();
        return cached != null ? cached.pollCache() : null;
    }

    @Override
    public InlineAd pollView() {
        AdInstance cached = firstCached();
        return cached != null ? cached.pollView() : null;
    }

    @Override
    public boolean isKeepAlive() {
        return fullScreen;
    }

    @Override
    public AdUnit showCached(Activity activity) {
        AdInstance cached = firstCached();
        return cached != null ? cached.showCached(activity) : null;
    }

    @Override
    public Activity currentActivity() {
        // Returns the first non-null activity in member order, or null.
        for (AdInstance member : members()) {
            Activity activity = member.currentActivity();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    @Override
    public boolean isShowing() {
        for (AdInstance member : members()) {
            if (member.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addListener(AdListener l) {
        super.addListener(l);
        // A listener reaches only the members that resolve now; a member registered afterwards
        // does not get it.
        for (AdInstance member : members()) {
            member.addListener(l);
        }
    }

    @Override
    public void removeListener(AdListener l) {
        super.removeListener(l);
        // Removal likewise reaches only the members that resolve at this moment.
        for (AdInstance member : members()) {
            member.removeListener(l);
        }
    }

    @Override
    public void setListener(AdListener l) {
        super.setListener(l);
        for (AdInstance member : members()) {
            member.setListener(l);
        }
    }
}
