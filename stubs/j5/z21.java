// Stand-in for an obfuscated ad-SDK internal (j5.z21): implemented by AdAdapter.
package j5;

public interface z21 {
    void zzb(Object engine);
}
