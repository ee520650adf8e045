// Stand-in for an obfuscated image-library internal (p2.u_2): a resource type.
package p2;

public interface u_2 {
}
