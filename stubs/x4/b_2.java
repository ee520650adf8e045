// Stand-in for an obfuscated ad-SDK internal (x4.b_2): a connection result; e is success.
package x4;

public class b_2 {
    public static final b_2 e = new b_2(0);
    public final int a;

    public b_2(int a) {
        this.a = a;
    }

    public boolean i() {
        return a == 0;
    }
}
