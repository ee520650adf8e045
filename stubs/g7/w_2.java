// Stand-in for an obfuscated SDK internal (g7.w_2): a type only.
package g7;

public class w_2 {
}
