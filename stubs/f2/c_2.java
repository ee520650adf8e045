// Stand-in for an obfuscated settable future (f2.c_2): guava's AbstractFuture, with k(Throwable) setting the failure.
package f2;

import com.google.common.util.concurrent.AbstractFuture;

public class c_2<V> extends AbstractFuture<V> {
    public boolean k(Throwable throwable) {
        return setException(throwable);
    }
}
