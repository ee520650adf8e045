// Stand-in for an ironSource internal (sender.RewardedEventSenders): makes an event sender.
package com.ironsource.mediationsdk.sender;

public final class RewardedEventSenders {
    public static EventSender create() {
        return new EventSender();
    }
}
