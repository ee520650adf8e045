// Stand-in for an ironSource internal (sender.EventData): one event as sent.
package com.ironsource.mediationsdk.sender;

import org.json.JSONObject;

public final class EventData {
    public final int code;
    public final long timestamp;
    public final JSONObject data;

    public EventData(int code, long timestamp, JSONObject data) {
        this.code = code;
        this.timestamp = timestamp;
        this.data = data;
    }
}
