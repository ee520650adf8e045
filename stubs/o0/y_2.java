// Stand-in for an obfuscated ViewCompat internal (o0.y_2): only used as a map value type.
package o0;

public class y_2 {
}
