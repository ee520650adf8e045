/*
 * Maps abstract ad events to numeric event codes and sends them. The constructor picks a sender by
 * ad unit and fills two code tables, one for interstitial and one for rewarded video, where each
 * entry holds a mediation code and a provider code. It then creates the trackers and reporter,
 * which all receive this manager. reportEvent picks the table from adUnit and the code from mode,
 * drops the event when the code is -1, merges the data provider's common params with the caller's
 * params, and sends the result as JSON. release clears the provider, trackers and reporter but
 * leaves the sender and tables in place.
 */
package com.ironsource.mediationsdk.adunit.events;

import registry.EventRegistry;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sender.DefaultEventSenders;
import com.ironsource.mediationsdk.sender.EventData;
import com.ironsource.mediationsdk.sender.EventSender;
import com.ironsource.mediationsdk.sender.RewardedEventSenders;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Central class for init, load, show and auction events handling
 */
public final class AdUnitManager {

    /**
     * Source of the common params for each event; it is null after release, and then reportEvent
     * sends only the caller's params.
     */
    public EventDataProvider dataProvider;
    public AuctionTracker auctionTracker;
    public AdUnitLoadTracker loadTracker;
    public AdUnitShowTracker showTracker;
    public AdEventReporter reporter;
    public AdUnitInitTracker initTracker;
    /**
     * Chosen once in the constructor and never cleared, so reportEvent still sends after release.
     */
    public EventSender eventSender;
    /**
     * Selects which of the two codes in an EventCodes entry reportEvent uses.
     */
    public AdSourceMode mode;

    public IronSource.AD_UNIT adUnit;

    /**
     * Read only when adUnit is INTERSTITIAL; a missing event, or a selected code of -1, means the
     * event is not sent.
     */
    public Map<AdEvent, EventCodes> interstitialCodes;
    /**
     * Read only when adUnit is REWARDED_VIDEO, under the same -1 rule.
     */
    public Map<AdEvent, EventCodes> rewardedCodes;

    /**
     * Determines ad source mode: mediation or provider
     */
    public enum AdSourceMode {
        MEDIATION, PROVIDER
    }

    /**
     * Mediation and provider codes mapped to one event
     */
    public final class EventCodes {
        /**
         * A -1 in either field marks that the event has no code for that source mode, and
         * reportEvent returns without sending.
         */
        public int mediationCode, providerCode;

        public EventCodes(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }
    }

    /**
     * adUnit must not be null, since the sender choice calls adUnit.equals on it. REWARDED_VIDEO
     * and OFFERWALL get the rewarded sender and every other unit gets the default one; OFFERWALL
     * has no code table of its own, so reportEvent finds no code for its events.
     */
    public AdUnitManager(IronSource.AD_UNIT adUnit, AdSourceMode mode, EventDataProvider dataProvider) {
        // set logging values
        this.adUnit = adUnit;
        this.mode = mode;
        this.dataProvider = dataProvider;

        // create sender, default or rewarded depending on ad type
        this.eventSender = (adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) ||
                adUnit.equals(IronSource.AD_UNIT.OFFERWALL)) ? RewardedEventSenders.create() : DefaultEventSenders.create();

        // initialize code tables per ad unit
        // each event holds one code for mediation source and one for provider source
        interstitialCodes = new HashMap<>();
        // INIT_STARTED is put directly with a provider code of -1, so in PROVIDER mode reportEvent
        // finds -1 and sends nothing, while MEDIATION mode sends 82312.
        interstitialCodes.put(AdEvent.INIT_STARTED, new EventCodes(82312, -1));
        // Each remaining entry goes through EventRegistry.register with this manager, two codes,
        // the target table and the event; reportEvent later reads only what ends up in the table.
        EventRegistry.register(this,82313, -1, interstitialCodes, AdEvent.INIT_ENDED);
        EventRegistry.register(this,-1, 2401, interstitialCodes, AdEvent.SESSION_CAPPED);
        EventRegistry.register(this,2400, -1, interstitialCodes, AdEvent.PLACEMENT_CAPPED);
        EventRegistry.register(this,2000, -1, interstitialCodes, AdEvent.AUCTION_REQUEST);
        EventRegistry.register(this,2301, -1, interstitialCodes, AdEvent.AUCTION_SUCCESS);
        EventRegistry.register(this,2300, -1, interstitialCodes, AdEvent.AUCTION_FAILED);
        EventRegistry.register(this,2310, -1, interstitialCodes, AdEvent.AUCTION_REQUEST_WATERFALL);
        EventRegistry.register(this,2311, -1, interstitialCodes, AdEvent.AUCTION_RESULT_WATERFALL);
        EventRegistry.register(this,-1, -1, interstitialCodes, AdEvent.INIT_SUCCESS);
        EventRegistry.register(this,-1, -1, interstitialCodes, AdEvent.INIT_FAILED);
        EventRegistry.register(this,-1, 2202, interstitialCodes, AdEvent.SHOW_AD_SUCCESS);
        EventRegistry.register(this,-1, 2005, interstitialCodes, AdEvent.AD_OPENED);
        EventRegistry.register(this,-1, 2204, interstitialCodes, AdEvent.AD_CLOSED);
        EventRegistry.register(this,-1, 2006, interstitialCodes, AdEvent.AD_CLICKED);
        EventRegistry.register(this,2001, 2002, interstitialCodes, AdEvent.LOAD_AD);
        EventRegistry.register(this,2004, 2003, interstitialCodes, AdEvent.LOAD_AD_SUCCESS);
        EventRegistry.register(this,2110, 2200, interstitialCodes, AdEvent.LOAD_AD_FAILED_WITH_REASON);
        EventRegistry.register(this,-1, 2213, interstitialCodes, AdEvent.LOAD_AD_NO_FILL);
        EventRegistry.register(this,2100, 2201, interstitialCodes, AdEvent.SHOW_AD);
        EventRegistry.register(this,-1, 2202, interstitialCodes, AdEvent.SHOW_AD_SUCCESS);
        EventRegistry.register(this,2111, 2203, interstitialCodes, AdEvent.SHOW_AD_FAILED);
        EventRegistry.register(this,2303, -1, interstitialCodes, AdEvent.AD_UNIT_CAPPED);
        EventRegistry.register(this,82010, 82010, interstitialCodes, AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        EventRegistry.register(this,82011, 82011, interstitialCodes, AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        EventRegistry.register(this,82040, 82040, interstitialCodes, AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        EventRegistry.register(this,82041, 82041, interstitialCodes, AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        EventRegistry.register(this,82050, 82050, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        EventRegistry.register(this,82051, 82051, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        EventRegistry.register(this,82060, 82060, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        EventRegistry.register(this,82061, 82061, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        EventRegistry.register(this,82070, 82070, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        EventRegistry.register(this,82071, 82071, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        EventRegistry.register(this,82074, 82074, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        EventRegistry.register(this,82075, 82075, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        EventRegistry.register(this,82073, 82073, interstitialCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventRegistry.register(this,82072, 82072, interstitialCodes, AdEvent.TROUBLESHOOT_INTERNAL_ERROR);
        EventRegistry.register(this,88000, 88000, interstitialCodes, AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        EventRegistry.register(this,88001, 88001, interstitialCodes, AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        EventRegistry.register(this,88002, 88002, interstitialCodes, AdEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR);
        // Put directly like INIT_STARTED, with a provider code of -1, so only MEDIATION mode can
        // send it.
        interstitialCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR,new EventCodes(82317,-1));

        // Same layout as the interstitial table; for example, REWARDED_VIDEO in MEDIATION mode
        // reports INIT_STARTED with 81312, and PROVIDER mode drops it.
        rewardedCodes = new HashMap<>();
        rewardedCodes.put(AdEvent.INIT_STARTED, new EventCodes(81312, -1));
        EventRegistry.register(this,81313, -1, rewardedCodes, AdEvent.INIT_ENDED);
        EventRegistry.register(this,-1, 1401, rewardedCodes, AdEvent.SESSION_CAPPED);
        EventRegistry.register(this,1400, -1, rewardedCodes, AdEvent.PLACEMENT_CAPPED);
        EventRegistry.register(this,1300, -1, rewardedCodes, AdEvent.AUCTION_REQUEST);
        EventRegistry.register(this,1302, -1, rewardedCodes, AdEvent.AUCTION_SUCCESS);
        EventRegistry.register(this,1301, -1, rewardedCodes, AdEvent.AUCTION_FAILED);
        EventRegistry.register(this,1310, -1, rewardedCodes, AdEvent.AUCTION_REQUEST_WATERFALL);
        EventRegistry.register(this,1311, -1, rewardedCodes, AdEvent.AUCTION_RESULT_WATERFALL);
        EventRegistry.register(this,-1, -1, rewardedCodes, AdEvent.INIT_SUCCESS);
        EventRegistry.register(this,-1, -1, rewardedCodes, AdEvent.INIT_FAILED);
        EventRegistry.register(this,-1, 1206, rewardedCodes, AdEvent.AD_VISIBLE);
        EventRegistry.register(this,-1, 1005, rewardedCodes, AdEvent.AD_OPENED);
        EventRegistry.register(this,-1, 1203, rewardedCodes, AdEvent.AD_CLOSED);
        EventRegistry.register(this,-1, 1204, rewardedCodes, AdEvent.AD_STARTED);
        EventRegistry.register(this,-1, 1205, rewardedCodes, AdEvent.AD_ENDED);
        EventRegistry.register(this,-1, 1006, rewardedCodes, AdEvent.AD_CLICKED);
        EventRegistry.register(this,-1, 1010, rewardedCodes, AdEvent.AD_REWARDED);
        EventRegistry.register(this,1111, 1207, rewardedCodes, AdEvent.AD_AVAILABILITY_CHANGED_TRUE);
        EventRegistry.register(this,1112, 1208, rewardedCodes, AdEvent.AD_AVAILABILITY_CHANGED_FALSE);
        EventRegistry.register(this,1000, 1001, rewardedCodes, AdEvent.LOAD_AD);
        EventRegistry.register(this,1003, 1002, rewardedCodes, AdEvent.LOAD_AD_SUCCESS);
        EventRegistry.register(this,-1, 1200, rewardedCodes, AdEvent.LOAD_AD_FAILED);
        EventRegistry.register(this,1220, 1212, rewardedCodes, AdEvent.LOAD_AD_FAILED_WITH_REASON);
        EventRegistry.register(this,-1, 1213, rewardedCodes, AdEvent.LOAD_AD_NO_FILL);
        EventRegistry.register(this,1100, 1201, rewardedCodes, AdEvent.SHOW_AD);
        EventRegistry.register(this,-1, 1209, rewardedCodes, AdEvent.SHOW_AD_CHANCE);
        EventRegistry.register(this,1113, 1202, rewardedCodes, AdEvent.SHOW_AD_FAILED);
        EventRegistry.register(this,1303, -1, rewardedCodes, AdEvent.AD_UNIT_CAPPED);

        EventRegistry.register(this,81010, 81010, rewardedCodes, AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE);
        EventRegistry.register(this,81011, 81011, rewardedCodes, AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE);
        EventRegistry.register(this,81040, 81040, rewardedCodes, AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING);
        EventRegistry.register(this,81041, 81041, rewardedCodes, AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING);
        EventRegistry.register(this,81050, 81050, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS);
        EventRegistry.register(this,81051, 81051, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED);
        EventRegistry.register(this,81060, 81060, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS);
        EventRegistry.register(this,81061, 81061, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED);
        EventRegistry.register(this,81070, 81070, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS);
        EventRegistry.register(this,81071, 81071, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED);
        EventRegistry.register(this,81074, 81074, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED);
        EventRegistry.register(this,81073, 81073, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventRegistry.register(this,81075, 81075, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED);
        EventRegistry.register(this,81073, 81073, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventRegistry.register(this,81073, 81073, rewardedCodes, AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT);
        EventRegistry.register(this,81001, 81001, rewardedCodes, AdEvent.TROUBLESHOOT_LOAD_FAILED);
        EventRegistry.register(this,81072, 81072, rewardedCodes, AdEvent.TROUBLESHOOT_INTERNAL_ERROR);
        EventRegistry.register(this,88000, 88000, rewardedCodes, AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR);
        EventRegistry.register(this,88001, 88001, rewardedCodes, AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR);
        EventRegistry.register(this,81318, 81318, rewardedCodes, AdEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD);
        rewardedCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR,new EventCodes(81317,-1));

        // data listeners and reporters creation
        loadTracker = new AdUnitLoadTracker(this);
        // The trackers and reporter are built only after both tables are filled, so the tables are
        // complete by the time each of them receives this manager.
        showTracker = new AdUnitShowTracker(this);
        auctionTracker = new AuctionTracker(this);
        reporter = new AdEventReporter(this);
        initTracker = new AdUnitInitTracker(this);
    }

    /**
     * Resolves one code for the event and sends it with merged params; timestamp goes into
     * EventData unchanged. Only INTERSTITIAL and REWARDED_VIDEO have tables, so any other adUnit
     * leaves code at -1 and the call returns.
     */
    public final void reportEvent(AdEvent adEvent, Map<String, Object> additionalParams, long timestamp) {
        // ensure single code per event
        int code = -1;
        try {
            // Example: INTERSTITIAL, MEDIATION and INIT_STARTED give toConvert (82312, -1) and
            // code 82312; the same call in PROVIDER mode gives -1.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit) && interstitialCodes.containsKey(adEvent)) {
                EventCodes toConvert = interstitialCodes.get(adEvent);
                code = AdSourceMode.MEDIATION.equals(mode) ? toConvert.mediationCode : toConvert.providerCode;
            }
            else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit) && rewardedCodes.containsKey(adEvent)) {
                EventCodes toConvert = rewardedCodes.get(adEvent);
                code = AdSourceMode.MEDIATION.equals(mode) ? toConvert.mediationCode : toConvert.providerCode;
            }
        } catch (Exception e) {
            // A failure during lookup is printed and swallowed; code is assigned last in each
            // branch, so it stays -1 and the event is dropped.
            e.printStackTrace();
        }
        // -1 is the shared "no code" marker, whether it comes from an unmatched ad unit, a missing
        // key or a -1 entry.
        if (-1 == code) {
            return;
        }
        // combine common data and additional data
        Map<String, Object> originData = new HashMap<>();
        // After release dataProvider is null, and the common params are skipped rather than
        // causing a failure.
        if (dataProvider != null) {
            originData.putAll(dataProvider.getEventParams(adEvent)); // common params
        }
        // Caller params are merged second, so on a shared key they replace the common value; a
        // null or empty map adds nothing.
        if (additionalParams != null && !additionalParams.isEmpty()) {
            originData.putAll(additionalParams); // non-common params
        }

        // create event data and send it
        EventData toSend = new EventData(code, timestamp, new JSONObject(originData));
        eventSender.send(toSend);
    }

    /**
     * Drops the data provider, trackers and reporter
     */
    public final void release() {
        // eventSender, adUnit, mode and both code tables are kept, so reportEvent still sends
        // after release, only without common params, while the tracker and reporter fields read
        // null.
        dataProvider = null;
        auctionTracker = null;
        loadTracker = null;
        showTracker = null;
        reporter = null;
        initTracker = null;
    }
}
