// Stand-in for an obfuscated ad-SDK internal (j5.p00): holds the adapter (a) and the loaded view (e).
package j5;

public class p00 {
    public Object a;
    public android.view.View e;
}
