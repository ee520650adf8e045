// Stand-in for an obfuscated ad-SDK internal (ad.e_2): an overload marker type.
package ad;

public final class e_2 {
}
