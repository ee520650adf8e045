// Stand-in for a consent-SDK internal (client.ConsentClient): only the constructor ClientFactory calls.
package client;

import android.app.Application;

import app.consent.di.ConsentStorage;

import java.util.concurrent.Executor;

public final class ConsentClient {
    public ConsentClient(Application application, ConsentStorage storage, Executor executor, int type) {
    }
}
