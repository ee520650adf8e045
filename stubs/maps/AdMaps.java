// Stand-in for an ironSource internal (maps.AdMaps): a mutable one-entry map.
package maps;

import java.util.HashMap;
import java.util.Map;

public final class AdMaps {
    public static Map<String, Object> of(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
