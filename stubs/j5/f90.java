// Stand-in for an obfuscated ad-SDK internal (j5.f90): implemented by DelegateHolder.
package j5;

public interface f90 {
    void zzb(Object listener);
}
