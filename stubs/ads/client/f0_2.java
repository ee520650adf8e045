// Stand-in for an obfuscated ad-SDK internal (ads.client.f0_2): a connection state.
package ads.client;

public class f0_2 {
    private final boolean connected;

    public f0_2(boolean connected) {
        this.connected = connected;
    }

    public boolean b() {
        return connected;
    }
}
