// Stand-in for an ironSource ad-unit internal (adunit.events.EventDataProvider): the common params AdUnitManager merges.
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

public interface EventDataProvider {
    Map<String, Object> getEventParams(AdEvent event);
}
