// Stand-in for an obfuscated ad-SDK internal (j5.vn0): implemented by DelegateHolder.
package j5;

public interface vn0 {
    org.json.JSONObject zza_3();
}
