// Stand-in for a consent-SDK internal (shared.MainThread): the main-thread handler provider ConsentComponent passes on.
package shared;

import android.os.Handler;

import app.consent.di.ConsentExecutors;
import app.consent.di.Provider;

public final class MainThread {
    public static final Provider<Handler> HANDLER_PROVIDER = () -> ConsentExecutors.mainHandler;
}
