// Stand-in for an obfuscated ad-SDK interface (p5.n_2): a provider DelegateHolder implements.
package p5;

public interface n_2 {
    Object zzb_2();
}
