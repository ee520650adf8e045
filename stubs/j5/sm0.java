// Stand-in for an obfuscated ad-SDK internal (j5.sm0): holds what d is given.
package j5;

public class sm0 {
    public Object a;

    public void d(Object value) {
        a = value;
    }
}
