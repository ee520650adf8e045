// Stand-in for an obfuscated SDK interface (l7.v_2): a provider.
package l7;

public interface v_2 {
    Object zza_4();
}
