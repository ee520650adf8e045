// Stand-in for an obfuscated SDK interface (r5.c5_2): a supplier DelegateHolder implements.
package r5;

public interface c5_2 {
    Object zza_4();
}
