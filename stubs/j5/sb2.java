// Stand-in for an obfuscated ad-SDK internal (j5.sb2): a type only.
package j5;

public interface sb2 {
}
