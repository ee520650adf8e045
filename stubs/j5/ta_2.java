// Stand-in for an obfuscated ad-SDK internal (j5.ta_2): a type only.
package j5;

public class ta_2 {
}
