// Stand-in for an ironSource ad-unit internal (adunit.events.AdUnitLoadTracker): only the constructor AdUnitManager calls.
package com.ironsource.mediationsdk.adunit.events;

public final class AdUnitLoadTracker {
    public AdUnitLoadTracker(AdUnitManager manager) {
    }
}
