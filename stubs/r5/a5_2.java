// Stand-in for an obfuscated SDK internal (r5.a5_2): an optional value, present or absent.
package r5;

public abstract class a5_2 {
    public abstract boolean b();

    public abstract Object a();
}
