// Stand-in for a consent-SDK internal (shared.DalvikVariant): the ConsentSdkBase that createForClass makes on Android.
package shared;

import app.consent.di.ConsentSdkBase;

public final class DalvikVariant extends ConsentSdkBase {
    public DalvikVariant(String name) {
    }
}
