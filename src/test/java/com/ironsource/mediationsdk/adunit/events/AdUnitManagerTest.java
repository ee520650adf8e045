/*
 * Robolectric checks of AdUnitManager's event reporting. Every manager is built with a
 * common-params function that maps an event to {"common": its name}. Each call's EventData is read
 * back from eventSender.sent. The checks cover the code chosen per ad unit and source mode, the
 * merging of caller params over common ones, the reporter's send methods, and what release()
 * clears.
 */
package com.ironsource.mediationsdk.adunit.events;

import static com.ironsource.mediationsdk.IronSource.AD_UNIT.*;
import static com.ironsource.mediationsdk.adunit.events.AdUnitManager.AdSourceMode.*;
import static org.junit.Assert.*;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sender.EventData;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AdUnitManagerTest {
    private static AdUnitManager manager(IronSource.AD_UNIT unit, AdUnitManager.AdSourceMode mode) {
        // Putting the event name under "common" makes it visible whether the common params were
        // applied, and whether they were overridden.
        return new AdUnitManager(unit, mode, event -> Collections.singletonMap("common", event.name()));
    }

    private static int sentCode(IronSource.AD_UNIT unit, AdUnitManager.AdSourceMode mode, AdEvent event) {
        AdUnitManager manager = manager(unit, mode);
        // Reports with null params and timestamp 0. The function returns the first sent code, or
        // -1 when nothing was sent.
        manager.reportEvent(event, null, 0);
        List<EventData> sent = manager.eventSender.sent;
        return sent.isEmpty() ? -1 : sent.get(0).code;
    }

    @Test
    public void reportEventPicksCodeByUnitAndModeOrDrops() throws Exception {
        // The same LOAD_AD yields 2001, 2002 or 1000 depending on unit and mode. An OFFERWALL
        // unit, or an event with no code for that pair, sends nothing.
        assertEquals(2001, sentCode(INTERSTITIAL, MEDIATION, AdEvent.LOAD_AD));
        assertEquals(2002, sentCode(INTERSTITIAL, PROVIDER, AdEvent.LOAD_AD));
        assertEquals(1000, sentCode(REWARDED_VIDEO, MEDIATION, AdEvent.LOAD_AD));
        assertEquals(-1, sentCode(OFFERWALL, MEDIATION, AdEvent.LOAD_AD));
        assertEquals(-1, sentCode(INTERSTITIAL, MEDIATION, AdEvent.AD_OPENED));
        assertEquals(-1, sentCode(INTERSTITIAL, PROVIDER, AdEvent.AD_REWARDED));

        AdUnitManager manager = manager(INTERSTITIAL, MEDIATION);
        Map<String, Object> params = new HashMap<>();
        params.put("common", "override");
        params.put("placement", "p");
        // The caller's "common" value wins over the supplied one. The extra "placement" key is
        // kept, and timestamp 7 is passed through unchanged.
        manager.reportEvent(AdEvent.AUCTION_SUCCESS, params, 7L);
        EventData data = manager.eventSender.sent.get(0);
        assertEquals(2301, data.code);
        assertEquals(7L, data.timestamp);
        assertEquals("override", data.data.getString("common"));
        assertEquals("p", data.data.getString("placement"));
    }

    @Test
    public void reporterSendsThroughManagerUntilRelease() throws Exception {
        AdUnitManager manager = manager(REWARDED_VIDEO, PROVIDER);
        List<EventData> sent = manager.eventSender.sent;
        long before = System.currentTimeMillis();
        // Five calls produce four events, so one of the last two sends nothing.
        manager.reporter.sendAdClosed("pl", "tag");
        manager.reporter.sendAdRewarded("pl", "coins", 5, 42L, "t", 0, new HashMap<>(), "user");
        manager.reporter.sendShowAdChance(true);
        manager.reporter.sendSessionCapped();
        manager.reporter.sendShowAdSuccess("pl");

        assertEquals(4, sent.size());
        assertEquals(1203, sent.get(0).code);
        // With no timestamp given, sendAdClosed stamps the current time. sendAdRewarded instead
        // passes its 42 through.
        assertTrue(sent.get(0).timestamp >= before);
        assertEquals("tag", sent.get(0).data.getString("ext1"));
        assertEquals(1010, sent.get(1).code);
        assertEquals(42L, sent.get(1).timestamp);
        assertEquals("user", sent.get(1).data.getString("dynamicUserId"));
        assertFalse(sent.get(1).data.has("duration"));
        assertEquals("true", sent.get(2).data.getString("status"));
        assertEquals(1401, sent.get(3).code);
        assertEquals(1, sent.get(3).data.length());

        // release() nulls the reporter and the load tracker. Later reportEvent calls still send,
        // into the same list, but without the common params.
        manager.release();
        assertNull(manager.reporter);
        assertNull(manager.loadTracker);
        manager.reportEvent(AdEvent.AD_CLICKED, null, 1L);
        assertEquals(1006, sent.get(4).code);
        assertFalse(sent.get(4).data.has("common"));
    }
}
