// Stand-in for an obfuscated ad-SDK internal (j5.c90): holds the session zzd is given.
package j5;

public class c90 {
    public yy a;

    public void zzd(yy session) {
        a = session;
    }
}
