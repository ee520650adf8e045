// Stand-in for an obfuscated proto message (j5.dv1): one entry, its name under x().
package j5;

public class dv1 {
    public static class n {
        private final String name;

        n(String name) {
            this.name = name;
        }

        public String A() {
            return name;
        }
    }

    private final n x;
    private final int a;
    private final int b;
    private final int w;

    public dv1(String name, int a, int b, int w) {
        this.x = new n(name);
        this.a = a;
        this.b = b;
        this.w = w;
    }

    public n x() {
        return x;
    }

    public int A() {
        return a;
    }

    public int B() {
        return b;
    }

    public int w() {
        return w;
    }
}
