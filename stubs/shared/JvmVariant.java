// Stand-in for a consent-SDK internal (shared.JvmVariant): the ConsentSdkBase that createForClass makes off Android.
package shared;

import app.consent.di.ConsentSdkBase;

public final class JvmVariant extends ConsentSdkBase {
    public JvmVariant(String name) {
    }
}
