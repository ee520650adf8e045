// Stand-in for an ironSource internal (sender.DefaultEventSenders): makes an event sender.
package com.ironsource.mediationsdk.sender;

public final class DefaultEventSenders {
    public static EventSender create() {
        return new EventSender();
    }
}
