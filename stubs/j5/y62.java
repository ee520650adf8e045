// Stand-in for an obfuscated ad-SDK internal (j5.y62): a type only.
package j5;

public interface y62 {
}
