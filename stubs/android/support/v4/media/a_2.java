// Stand-in for an obfuscated support-library helper (android.support.v4.media.a_2): only the c(String) ConsentSdkBase calls.
package android.support.v4.media;

public final class a_2 {
    public static StringBuilder c(String s) {
        return new StringBuilder(s);
    }
}
