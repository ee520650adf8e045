// Stand-in for an obfuscated SDK internal (r5.n_2): a type only.
package r5;

public class n_2 {
}
