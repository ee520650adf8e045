// Stand-in for an obfuscated ad-SDK internal (j5.u42): a type only.
package j5;

public interface u42 {
}
