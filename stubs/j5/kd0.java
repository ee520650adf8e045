// Stand-in for an obfuscated ad-SDK internal (j5.kd0): implemented by DelegateHolder.
package j5;

public interface kd0 {
    void zza_5();
}
