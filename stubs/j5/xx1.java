// Stand-in for an obfuscated proto builder (j5.xx1): b is the message, c marks it as built (copied before the next change).
package j5;

public class xx1 {
    public Object b;
    public boolean c;

    xx1(Object b) {
        this.b = b;
    }

    public void t() {
        b = b instanceof iv1 ? new iv1((iv1) b) : new hv1((hv1) b);
    }

    public Object r() {
        c = true;
        return b;
    }
}
