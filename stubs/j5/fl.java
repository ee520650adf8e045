// Stand-in for an obfuscated ad-SDK internal (j5.fl): a type only.
package j5;

public class fl {
}
