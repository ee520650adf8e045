// Stand-in for an obfuscated ad-SDK internal (j5.ic0): a JS engine receiving messages.
package j5;

public interface ic0 {
    void Q(String name, java.util.Map params);
}
