// Stand-in for an obfuscated ad-SDK internal (j5.dq): holds its preferences.
package j5;

public class dq {
    public final android.content.SharedPreferences e;

    public dq(android.content.SharedPreferences e) {
        this.e = e;
    }
}
