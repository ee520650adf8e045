// Stand-in for an obfuscated ad-SDK internal (j5.k62): the codec factory.
package j5;

public class k62 {
    public static final k62 n = new k62();
}
