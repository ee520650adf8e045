// Stand-in for an obfuscated ad-SDK interface (ads.client.w0_2): the client connection callbacks.
package ads.client;

import android.os.Bundle;

public interface w0_2 {
    void c(x4.b_2 result);

    void i(Bundle bundle);

    void l(int cause, boolean closed);
}
