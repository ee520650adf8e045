// Stand-in for an obfuscated ad-SDK internal (j5.up0): an ad engine exposing its three parts.
package j5;

public class up0 {
    public interface a {
        void zza();
    }

    public interface b {
        void t0(i5.b_2 event);
    }

    private final a y;
    private final a c;
    private final b u;

    public up0(a y, a c, b u) {
        this.y = y;
        this.c = c;
        this.u = u;
    }

    public a Y() {
        return y;
    }

    public a c0() {
        return c;
    }

    public b U() {
        return u;
    }
}
