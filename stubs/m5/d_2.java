// Stand-in for an obfuscated runtime helper (m5.d_2): null checks.
package m5;

public class d_2 {
    public static void x(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void v(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
