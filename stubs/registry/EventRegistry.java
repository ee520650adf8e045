// Stand-in for an ironSource internal (registry.EventRegistry): puts an event's two codes into a table.
package registry;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitManager;

import java.util.Map;

public final class EventRegistry {
    public static void register(AdUnitManager manager, int mediationCode, int providerCode, Map<AdEvent, AdUnitManager.EventCodes> table, AdEvent event) {
        table.put(event, manager.new EventCodes(mediationCode, providerCode));
    }
}
