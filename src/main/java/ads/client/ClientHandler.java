/*
 * ClientHandler handles messages on the given looper for an ApiClientImpl. Message 1 reconnects
 * only while the owner is resuming, checked and acted on under the owner's lock. Message 2 runs a
 * connection-state check, and any other id is logged and ignored.
 */
package ads.client;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ClientHandler extends Handler {

	public final ApiClientImpl owner;

	public ClientHandler(ApiClientImpl client, Looper looper) {
		super(looper);
		owner = client;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
			case 1:
				owner.lock.lock();
				try {
					if (owner.isResuming()) {
						owner.reconnect();
					}
				} finally {
					owner.lock.unlock();
				}
				break;
			case 2:
				ApiClientImpl.checkConnectionState(owner);
				break;
			default:
				Log.w("GoogleApiClientImpl", "Unknown message id: " + message.what);
				break;
		}
	}
}
