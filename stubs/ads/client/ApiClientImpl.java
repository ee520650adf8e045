// Stand-in for an obfuscated ad-SDK internal (API client): only the members ClientHandler calls.
package ads.client;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ApiClientImpl {
    public final Lock lock = new ReentrantLock();
    public boolean resuming;
    public int reconnects;
    public int stateChecks;

    public boolean isResuming() {
        return resuming;
    }

    public void reconnect() {
        resuming = false;
        reconnects++;
    }

    public static void checkConnectionState(ApiClientImpl client) {
        client.stateChecks++;
    }
}
