// Stand-in for an obfuscated ad-SDK internal (j5.ks): implemented by DelegateHolder.
package j5;

public interface ks {
    void zza(Object value);
}
