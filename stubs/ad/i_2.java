// Stand-in for an obfuscated ad-SDK internal (ad.i_2): a type only.
package ad;

public class i_2 {
}
