// Stand-in for an ironSource internal (sender.EventSender): keeps what it sends in a list.
package com.ironsource.mediationsdk.sender;

import java.util.ArrayList;
import java.util.List;

public class EventSender {
    public final List<EventData> sent = new ArrayList<>();

    public void send(EventData data) {
        sent.add(data);
    }
}
