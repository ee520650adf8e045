// Stand-in for an ironSource ad-unit internal (adunit.events.AuctionTracker): only the constructor AdUnitManager calls.
package com.ironsource.mediationsdk.adunit.events;

public final class AuctionTracker {
    public AuctionTracker(AdUnitManager manager) {
    }
}
