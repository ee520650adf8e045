// Stand-in for the obfuscated string table (gd.a_2): an opaque, distinct, deterministic string per id.
package gd;

public class a_2 {
    public static String a(long id) {
        return "gd" + Long.toHexString(id);
    }
}
