// Stand-in for an obfuscated push-SDK internal (af.e0_2): a type only.
package af;

public class e0_2 {
}
