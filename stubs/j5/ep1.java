// Stand-in for an obfuscated ad-SDK internal (j5.ep1): implemented by AdAdapter.
package j5;

public interface ep1 {
    void zza(Object result);

    void zza(Throwable error);
}
