// Stand-in for an obfuscated ad-SDK internal (j5.hk1): implemented by DelegateHolder.
package j5;

public interface hk1 {
    void zzb_3();
}
