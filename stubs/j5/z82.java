// Stand-in for an obfuscated ad-SDK internal (j5.z82): a type only.
package j5;

public interface z82 {
}
