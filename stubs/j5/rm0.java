// Stand-in for an obfuscated ad-SDK internal (j5.rm0): holds b, whose c0 is handed on.
package j5;

public class rm0 {
    public static class a {
        public Object c0;
    }

    public a b;
}
