// Stand-in for an obfuscated ad-SDK internal (j5.yy): a type only.
package j5;

public class yy {
}
