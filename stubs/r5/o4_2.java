// Stand-in for an obfuscated SDK internal (r5.o4_2): holds the parsed overrides.
package r5;

import java.util.Map;

public class o4_2 {
    public final Map<String, Map<String, String>> a;

    public o4_2(Map<String, Map<String, String>> a) {
        this.a = a;
    }
}
