// Stand-in for an obfuscated ad-SDK internal (j5.yb0): holds its context.
package j5;

public class yb0 {
    public final android.content.Context c;

    public yb0(android.content.Context c) {
        this.c = c;
    }
}
