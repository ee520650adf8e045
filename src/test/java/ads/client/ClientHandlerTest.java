/*
 * Checks how ClientHandler routes main-looper messages to ApiClientImpl. Message 1 reconnects only
 * while the client is resuming, message 2 runs one state check, and any other id is logged as
 * unknown. After handling, the client's lock is not held.
 */
package ads.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.concurrent.locks.ReentrantLock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ClientHandlerTest {
    @Test
    public void handlesItsMessages() {
        ApiClientImpl client = new ApiClientImpl();
        ClientHandler h = new ClientHandler(client, Looper.getMainLooper());
        // Sent while resuming is false, so this first message 1 must not reconnect.
        h.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, client.reconnects);
        client.resuming = true;
        h.sendEmptyMessage(1);
        h.sendEmptyMessage(2);
        h.sendEmptyMessage(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, client.reconnects);
        assertEquals(1, client.stateChecks);
        assertFalse(((ReentrantLock) client.lock).isLocked());
        // An unknown id is logged under the client's tag, not thrown.
        assertEquals("Unknown message id: 7", ShadowLog.getLogsForTag("GoogleApiClientImpl").get(0).msg);
    }
}
