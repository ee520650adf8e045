// Stand-in for an obfuscated ad-SDK internal (j5.nl0): holds what q0 is given.
package j5;

public class nl0 {
    public com.google.android.gms.internal.ads.zzdoa a;

    public void q0(com.google.android.gms.internal.ads.zzdoa value) {
        a = value;
    }
}
