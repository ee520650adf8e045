// Stand-in for an ironSource ad-unit internal (adunit.events.AdUnitShowTracker): only the constructor AdUnitManager calls.
package com.ironsource.mediationsdk.adunit.events;

public final class AdUnitShowTracker {
    public AdUnitShowTracker(AdUnitManager manager) {
    }
}
