// Stand-in for an obfuscated SDK internal (t.c_2): a builder that holds the entries it is given.
package t;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    public final Map<String, r5.n_2> c = new HashMap<>();
    public final Map<String, Boolean> d = new HashMap<>();

    public c_2 a() {
        c_2 copy = new c_2();
        copy.c.putAll(c);
        copy.d.putAll(d);
        return copy;
    }

    public void e(String name, r5.n_2 body) {
        c.put(name, body);
    }
}
