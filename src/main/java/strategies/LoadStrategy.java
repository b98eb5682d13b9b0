package strategies;

import java.util.List;

import adunit.AdUnit;

/** Decides when a loader hands its loaded ads on while other loads of the level still run. */
public interface LoadStrategy {
    /** A new round of loads starts. */
    void reset();

    /** Whether the ad of unit, just loaded while pending still load, is to be handed on now. */
    boolean shouldReload(AdUnit unit, List<AdUnit> pending);
}
