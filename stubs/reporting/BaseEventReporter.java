// Stand-in for an ironSource ad-unit internal (reporting.BaseEventReporter): sends events through the manager, stamped now.
package reporting;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitManager;

import java.util.Map;

public class BaseEventReporter {
    protected final AdUnitManager manager;

    public BaseEventReporter(AdUnitManager manager) {
        this.manager = manager;
    }

    protected void sendEvent(AdEvent event, Map<String, Object> params) {
        manager.reportEvent(event, params, System.currentTimeMillis());
    }

    protected void sendEventWithoutParams(AdEvent event) {
        sendEvent(event, null);
    }
}
