// Stand-in for an obfuscated ad-SDK internal (j5.rv0): the codec selector.
package j5;

public class rv0 {
    public static final rv0 e = new rv0();
}
