// Stand-in for a consent-SDK internal (setup.SetupArgs): a type in ConsentSdkBase signatures only.
package setup;

public interface SetupArgs {
}
