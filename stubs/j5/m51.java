// Stand-in for an obfuscated ad-SDK internal (j5.m51): implemented by DelegateHolder.
package j5;

public interface m51 {
    org.json.JSONObject zzb();
}
