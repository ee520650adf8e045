// Stand-in for an obfuscated ad-SDK interface (a5.a0_2): implemented by DelegateHolder.
package a5;

public interface a0_2 {
    boolean isConnected();
}
