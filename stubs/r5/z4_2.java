// Stand-in for an obfuscated SDK internal (r5.z4_2): the absent optional.
package r5;

public class z4_2 extends a5_2 {
    public static final a5_2 a = new z4_2();

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public Object a() {
        throw new IllegalStateException("absent");
    }
}
