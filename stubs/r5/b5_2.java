// Stand-in for an obfuscated SDK internal (r5.b5_2): a present optional holding its value.
package r5;

public class b5_2 extends a5_2 {
    private final Object value;

    public b5_2(Object value) {
        this.value = value;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public Object a() {
        return value;
    }
}
