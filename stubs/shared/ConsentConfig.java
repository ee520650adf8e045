// Stand-in for a consent-SDK internal (shared.ConsentConfig): only the constructor ConfigFactory calls.
package shared;

import app.consent.di.ConsentStorage;
import app.consent.di.ExecutorConfig;

import client.ConsentClient;

public final class ConsentConfig {
    public ConsentConfig(ExecutorConfig executorConfig, ConsentClient client, ConsentStorage storage) {
    }
}
