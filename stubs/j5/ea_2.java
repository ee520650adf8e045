// Stand-in for an obfuscated ad-SDK internal (j5.ea_2, role 0): hands a request to the adapter's listener.
package j5;

import ads.client.AdAdapter;

public class ea_2 implements Runnable {
    private final AdAdapter adapter;
    private final ta_2 request;

    public ea_2(AdAdapter adapter, ta_2 request, int role) {
        this.adapter = adapter;
        this.request = request;
    }

    @Override
    public void run() {
        ((fa_2) adapter.secondary).a(request);
    }
}
