// Stand-in for an obfuscated ad-SDK internal (j5.ty): a g90.
package j5;

public class ty extends g90 {
}
