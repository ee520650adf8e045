// Stand-in for an obfuscated ad-SDK internal (j5.n42): a type only.
package j5;

public class n42 {
}
