// Stand-in for an obfuscated ad-SDK internal (j5.ir0): a controller whose k receives commands; used as a lock.
package j5;

public class ir0 {
    public interface a {
        void g(String command);
    }

    public a k;
}
