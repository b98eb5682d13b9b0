package expiry;

import java.util.List;

import adunit.AdUnit;
import strategies.LoadStrategy;

/** The standard policy: a level's ads are handed on once all its loads have reported back. */
public class ExpiryPolicy implements LoadStrategy {
    @Override
    public void reset() {
    }

    @Override
    public boolean shouldReload(AdUnit unit, List<AdUnit> pending) {
        return false;
    }
}
