// Stand-in for an obfuscated ad-SDK internal (j5.j52): the audio sink holding its processors.
package j5;

public class j52 {
    public final p42[] a;
    public final boolean b;

    public j52(p42[] a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
