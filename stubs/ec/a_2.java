// Stand-in for an obfuscated push-SDK internal (ec.a_2): the entry keys.
package ec;

public enum a_2 {
    a, b, c
}
