// Stand-in for an obfuscated proto message (j5.ev1): a count and its entries.
package j5;

import java.util.List;

public class ev1 {
    private final int x;
    private final List<dv1> entries;

    public ev1(int x, List<dv1> entries) {
        this.x = x;
        this.entries = entries;
    }

    public int x() {
        return x;
    }

    public Iterable<dv1> A() {
        return entries;
    }
}
