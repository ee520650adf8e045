// Stand-in for an obfuscated ad-SDK internal (j5.fa_2): the listener dispatched requests reach.
package j5;

public interface fa_2 {
    void a(ta_2 request);
}
