// Stand-in for a consent-SDK internal (shared.ConsentHelper): only the constructor ConsentHelperFactory calls.
package shared;

import android.app.Application;

import app.consent.di.ConsentStorage;
import app.consent.di.ContextHolder;

public final class ConsentHelper {
    public ConsentHelper(Application application, ContextHolder contextHolder, ConsentStorage storage, int type) {
    }
}
