// Stand-in for an ironSource ad-unit internal (adunit.events.AdUnitInitTracker): only the constructor AdUnitManager calls.
package com.ironsource.mediationsdk.adunit.events;

public final class AdUnitInitTracker {
    public AdUnitInitTracker(AdUnitManager manager) {
    }
}
