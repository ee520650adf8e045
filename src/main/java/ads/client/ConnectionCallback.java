/*
 * Declares two callbacks, one receiving a Bundle and one an int cause.
 */
package ads.client;

import android.os.Bundle;

public interface ConnectionCallback {

	void onSuspended(int cause);

	void onConnected(Bundle bundle);
}
