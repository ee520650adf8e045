// Stand-in for an obfuscated ad-SDK internal (j5.p42): a type only.
package j5;

public interface p42 {
}
