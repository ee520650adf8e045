/*
 * Turns ad lifecycle callbacks into event submissions. Each send method packs its arguments into a
 * parameter map and passes it, with the matching AdEvent, to the inherited sendEvent.
 * sendAdRewarded instead calls the manager's reportEvent directly. Optional values such as a
 * platform tag, a nonzero duration or a dynamic user id are added only when present, so the set of
 * keys varies from call to call.
 */
package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import maps.AdMaps;
import reporting.BaseEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports ad lifecycle events through the ad unit manager.
 */
public final class AdEventReporter extends BaseEventReporter{

    public AdEventReporter(AdUnitManager manager) {
        super(manager);
    }

    public final void sendAdClicked(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.AD_CLICKED, params);
    }

    public final void sendAdClosed(String placement, String platformTag) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        // TextUtils.isEmpty is true for both null and "", so ext1 is left out in either case
        // rather than sent empty.
        if (!TextUtils.isEmpty(platformTag)) {
            params.put("ext1", platformTag);
        }
        sendEvent(AdEvent.AD_CLOSED, params);
    }

    public final void sendAdEnded(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.AD_ENDED, params);
    }

    public final void sendAdOpened(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.AD_OPENED, params);
    }

    public final void sendAdRewarded(String placement, String rewardName,
                               int rewardAmount, long reward, String transId,
                               long duration, Map<String, Object> additionalParams,
                               String dynamicUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("rewardName", rewardName);
        params.put("rewardAmount", rewardAmount);
        params.put("transId", transId);
        // A zero duration counts as absent and leaves the key out; any other value, negative
        // included, is sent.
        if (duration != 0) {
            params.put("duration", duration);
        }
        // additionalParams must not be null, since HashMap.putAll throws on null; its entries go
        // in after the fixed keys, so a shared key such as placement takes the caller's value,
        // while dynamicUserId below can still override it.
        params.putAll(additionalParams);

        if (!TextUtils.isEmpty(dynamicUserId)) {
            params.put("dynamicUserId", dynamicUserId);
        }
        // This skips sendEvent and calls the manager directly, with reward as the third argument
        // of reportEvent.
        manager.reportEvent(AdEvent.AD_REWARDED, params, reward);
    }

    public final void sendAdStarted(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.AD_STARTED, params);
    }

    public final void sendAdVisible(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.AD_VISIBLE, params);
    }

    public final void sendShowAd(String providerName) {
        // The provider name is stored under the placement key, the same key the other methods use
        // for a placement.
        Map<String, Object> params = AdMaps.of("placement", providerName);
        sendEvent(AdEvent.SHOW_AD, params);
    }

    public final void sendShowAdChance(boolean chance) {
        HashMap<String, Object> params = new HashMap<>();
        // The flag is sent as the string "true" or "false", not as a boolean.
        params.put("status", chance?"true":"false");
        sendEvent(AdEvent.SHOW_AD_CHANCE,params);
    }

    public final void sendShowAdFailed(String placement, int errCode, String errorMessage, String platformTag) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        params.put("errorCode", errCode);
        params.put("reason", errorMessage);
        if (!TextUtils.isEmpty(platformTag)) {
            params.put("ext1", platformTag);
        }
        sendEvent(AdEvent.SHOW_AD_FAILED, params);
    }

    public final void sendShowAdSuccess(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.SHOW_AD_SUCCESS, params);
    }

    public final void sendSessionCapped() {
        sendEventWithoutParams(AdEvent.SESSION_CAPPED);
    }

    public final void sendPlacementCapped(String placement) {
        Map<String, Object> params = AdMaps.of("placement", placement);
        sendEvent(AdEvent.PLACEMENT_CAPPED, params);
    }

}
