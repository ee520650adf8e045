// Stand-in for an obfuscated library internal (w2.b_2): a splitter, a type only.
package w2;

public class b_2 {
}
