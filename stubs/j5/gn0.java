// Stand-in for an obfuscated ad-SDK internal (j5.gn0): implemented by DelegateHolder.
package j5;

public interface gn0 {
    void zzc();
}
