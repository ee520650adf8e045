// Stand-in for an obfuscated image-library internal (m2.g_2): a type only.
package m2;

public class g_2 {
}
