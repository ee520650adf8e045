// Stand-in for an obfuscated proto message (j5.hv1): fields 1 (name) and 2..4 (ints), set through its builder.
package j5;

public class hv1 {
    String f1 = "";
    int f2;
    int f3;
    int f4;

    hv1() {
    }

    hv1(hv1 o) {
        f1 = o.f1;
        f2 = o.f2;
        f3 = o.f3;
        f4 = o.f4;
    }

    public static xx1 w() {
        return new xx1(new hv1());
    }

    public static void y(hv1 m, String v) {
        m.f1 = v;
    }

    public static void B(hv1 m, int v) {
        m.f2 = v;
    }

    public static void A(hv1 m, int v) {
        m.f3 = v;
    }

    public static void z(hv1 m, int v) {
        m.f4 = v;
    }
}
