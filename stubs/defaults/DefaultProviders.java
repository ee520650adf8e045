// Stand-in for a consent-SDK internal (defaults.DefaultProviders): the settings provider ConsentComponent caches.
package defaults;

import app.consent.di.ConsentSettings;
import app.consent.di.Provider;

public final class DefaultProviders {
    public static final Provider<ConsentSettings> CONSENT_SETTINGS = ConsentSettings::new;
}
