// Stand-in for an obfuscated ad-SDK internal (j5.jy): a JS engine holding its session.
package j5;

public class jy {
    private final yy session;

    public jy(yy session) {
        this.session = session;
    }

    public yy zzj() {
        return session;
    }
}
