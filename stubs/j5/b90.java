// Stand-in for an obfuscated ad-SDK internal (j5.b90): holds what zzd is given.
package j5;

public class b90 {
    public Object b;
    public Object a;

    public void zzd(Object value) {
        a = value;
    }
}
