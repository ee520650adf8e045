// Stand-in for an obfuscated ad-SDK internal (j5.ik1): a split strategy DelegateHolder implements.
package j5;

public interface ik1 {
    java.util.Iterator b(w2.b_2 splitter, CharSequence sequence);
}
