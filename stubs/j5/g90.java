// Stand-in for an obfuscated ad-SDK internal (j5.g90): holds its engine.
package j5;

public class g90 {
    public Object b;
}
