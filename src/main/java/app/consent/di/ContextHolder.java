/*
 * Accepts the application but keeps no state, so all instances are interchangeable.
 */
package app.consent.di;

import android.app.Application;

public final class ContextHolder {
    public ContextHolder(Application application) {
    }
}
