/*
 * Robolectric tests for AdAdapter, whose constructors set it up for unrelated jobs. These jobs are
 * a checked name and version pair, entries per app action, one-shot Base64 text, mediation result
 * reporting, handler dispatch, removal of a pending task, a JS message and two builders. Each test
 * builds an instance through one constructor, and stubs record what AdAdapter calls back.
 */
package ads.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64OutputStream;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import app.transition.ViewUtilsBase;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.onesignal.z2_2;
import j5.*;
import java.io.IOException;
import java.io.OutputStream;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdAdapterTest {
    @Test
    public void createChecksNameAndVersion() {
        // create keeps the name in primary and the version in secondary.
        AdAdapter a = AdAdapter.create("n", "1");
        assertEquals(5, a.kind);
        assertEquals("n", a.primary);
        assertEquals("1", a.secondary);
        // An empty name and a null version are each rejected with the message shown.
        assertEquals("Name is null or empty",
                assertThrows(IllegalArgumentException.class, () -> AdAdapter.create("", "1")).getMessage());
        assertEquals("Version is null or empty",
                assertThrows(IllegalArgumentException.class, () -> AdAdapter.create("n", null)).getMessage());
    }

    @Test
    public void collectsEntriesByAction() {
        AdAdapter a = new AdAdapter(new af.e0_2(), new com.onesignal.r1_2(), new ViewUtilsBase());
        // APP_CLOSE collects nothing.
        assertTrue(a.collectEntries(z2_2.m_2.APP_CLOSE).isEmpty());
        List<?> open = a.collectEntries(z2_2.m_2.APP_OPEN);
        // APP_OPEN returns the second entry before the first.
        assertEquals(List.of(a.getSecondEntry(), a.getFirstEntry()), open);
        assertTrue(open.get(0) instanceof fc.d_2 && open.get(1) instanceof fc.b_2);
        // A null action throws rather than returning an empty list.
        assertThrows(NullPointerException.class, () -> a.collectEntries(null));
    }

    @Test
    public void hashesToBase64Once() throws IOException {
        // This constructor leaves a Base64OutputStream in secondary; bytes written to it become
        // the toString result.
        AdAdapter a = new AdAdapter(2);
        ((Base64OutputStream) a.secondary).write("hi?".getBytes());
        assertEquals("aGk_", a.toString());
        // A second toString throws, so the text can be read only once.
        assertThrows(NullPointerException.class, a::toString);
        AdAdapter failed = new AdAdapter(2);
        // Swaps in a stream whose close fails, to cover the error path.
        failed.secondary = new Base64OutputStream(new OutputStream() {
            public void write(int b) {}
            public void close() throws IOException { throw new IOException("x"); }
        }, 10);
        // A failed close yields an empty string and leaves primary null.
        assertEquals("", failed.toString());
        assertNull(failed.primary);
    }

    @Test
    public void reportsMediationResults() {
        List<Object> calls = new ArrayList<>();
        boolean[] failZzo = {false};
        // The stub records each callback in order: zzo by name, g1 by its bundle's "domain"
        // string, f0 as code joined with message, and h as the bare code.
        d00 listener = new d00() {
            public void zzo() throws RemoteException { calls.add("zzo"); if (failZzo[0]) throw new RemoteException(); }
            public void g1(Bundle e) { calls.add(e.getString("domain")); }
            public void f0(int code, String m) { calls.add(code + m); }
            public void h(int code) { calls.add(code); }
        };
        p00 holder = new p00();
        // Holder field set before onSuccess so the adapter has it when reporting.
        holder.a = "adapter";
        AdAdapter a = new AdAdapter(listener, holder, 0, null);
        View v = new View(RuntimeEnvironment.getApplication());
        s6_2 r = (s6_2) a.onSuccess((com.google.android.gms.ads.mediation.MediationBannerAd) () -> v);
        // onSuccess stores the banner's view in holder.e.
        assertSame(v, holder.e);
        assertEquals(2, r.b);
        failZzo[0] = true;
        // zzo now throws RemoteException, yet onSuccess still returns a result.
        assertNotNull(a.onSuccess((com.google.android.gms.ads.mediation.MediationBannerAd) () -> v));
        a.onFailure("boom");
        // Two zzo calls come from the two onSuccess calls. onFailure("boom") adds a bundle whose
        // domain is "undefined", then code 0 with the message, then code 0 alone.
        assertEquals(List.of("zzo", "zzo", "undefined", "0boom", 0), calls);
    }

    @Test
    public void dispatchesOnItsHandler() {
        List<ta_2> got = new ArrayList<>();
        AdAdapter a = new AdAdapter(new Handler(Looper.getMainLooper()), got::add);
        ta_2 req = new ta_2();
        a.dispatch(req);
        // dispatch posts to the handler instead of calling the consumer, so nothing arrives before
        // the looper runs.
        assertTrue(got.isEmpty());
        // Running the queued main-looper work delivers the request.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(req), got);
    }

    @Test
    public void completionRemovesItsPendingTask() {
        PendingTaskRegistry reg = new PendingTaskRegistry();
        TaskCompletionSource<Object> mine = new TaskCompletionSource<>(), other = new TaskCompletionSource<>();
        reg.pendingTasks.add(mine);
        reg.pendingTasks.add(other);
        new AdAdapter(mine, reg, 0, null).onComplete(mine.getTask());
        // onComplete removes only the task this adapter was built with; the other stays pending.
        assertEquals(Set.of(other), reg.pendingTasks);
    }

    @Test
    public void sendsJsMessageAndBuildsProviders() {
        Map<String, String> params = Map.of("k", "v");
        List<Object> sent = new ArrayList<>();
        new AdAdapter(params).zzb((ic0) (name, map) -> { sent.add(name); sent.add(map); });
        // zzb calls the target with the fixed message name and the params map itself.
        assertEquals(List.of("sendMessageToNativeJs", params), sent);

        g7.w_2 w = new g7.w_2();
        l7.v_2 second = () -> null;
        g7.p1_2 p = (g7.p1_2) new AdAdapter((l7.v_2) () -> w, second, 0, null).zza_4();
        // zza_4 builds p1_2 from the first provider's value, w, and wraps the second provider
        // itself.
        assertSame(w, p.a);
        assertSame(second, p.b.a);

        r5.n_2 body = new r5.n_2();
        t.c_2 base = new t.c_2();
        // d returns a t.c_2 with the body under the name in c and TRUE under the name in d.
        t.c_2 built = new AdAdapter(base, "name", 0, null).d(body);
        assertSame(body, built.c.get("name"));
        assertEquals(Boolean.TRUE, built.d.get("name"));
        // base's c map stays empty.
        assertTrue(base.c.isEmpty());
    }
}
