// Stand-in for an obfuscated image-library interface (b3.c_2): the transcoder role DelegateHolder implements.
package b3;

public interface c_2 {
    p2.u_2 a(p2.u_2 resource, m2.g_2 options);
}
