// Stand-in for an obfuscated proto message (j5.iv1): field 1 (int) and repeated field 2 (hv1); toString is its text form.
package j5;

import java.util.ArrayList;
import java.util.List;

public class iv1 {
    private int f1;
    private final List<hv1> f2;

    iv1() {
        f2 = new ArrayList<>();
    }

    iv1(iv1 o) {
        f1 = o.f1;
        f2 = new ArrayList<>(o.f2);
    }

    public static xx1 w() {
        return new xx1(new iv1());
    }

    public static void y(iv1 m, int v) {
        m.f1 = v;
    }

    public static void z(iv1 m, hv1 v) {
        m.f2.add(v);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("1: ").append(f1).append('\n');
        for (hv1 e : f2) {
            sb.append("2 { 1: \"").append(e.f1).append("\" 2: ").append(e.f2)
                    .append(" 3: ").append(e.f3).append(" 4: ").append(e.f4).append(" }\n");
        }
        return sb.toString();
    }
}
