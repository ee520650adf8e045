// Stand-in for an obfuscated SDK interface (r5.z): implemented by AdAdapter.
package r5;

public interface z {
    t.c_2 d(n_2 body);
}
