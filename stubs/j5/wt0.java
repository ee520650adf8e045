// Stand-in for an obfuscated ad-SDK internal (j5.wt0): holds its controller.
package j5;

public class wt0 {
    public ir0 d;
}
