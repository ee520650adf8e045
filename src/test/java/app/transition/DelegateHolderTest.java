/*
 * Checks what DelegateHolder does for different pairs of constructor arguments: an object and an
 * int that the test names call its type. Each test builds its own holders, so no state passes
 * between tests. The two override reads use two holders built under different build types. Results
 * are read through the holder's own methods, or through public fields of the objects it returns or
 * drives, such as c2_2's D, E, F and G.
 */
package app.transition;

import static org.junit.Assert.*;

import ads.client.c2_2;
import ads.client.w0_2;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import j5.*;
import java.io.File;
import java.io.FileWriter;
import java.util.*;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class DelegateHolderTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void hashesEncryptsAndMapsMediaType() throws Exception {
        // Hashing needs no payload, so null and type 0 are enough.
        DelegateHolder h = new DelegateHolder(null, 0);
        // The expected value is the lowercase hex MD5 digest of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", h.md5("abc"));
        String enc = h.encrypt("abc");
        // encrypt must return something that is neither empty nor the bare MD5 of the same input.
        assertFalse(enc.isEmpty() || enc.equals(h.md5("abc")));
        assertEquals("", h.encrypt(null)); // helper throws -> md5 fallback
        // media_type 0 maps to 2, 1 maps to 1, and a missing key maps to 3.
        assertEquals(2, new DelegateHolder(new JSONObject("{\"media_type\":0}"), 0).type());
        assertEquals(1, new DelegateHolder(new JSONObject("{\"media_type\":1}"), 0).type());
        assertEquals(3, new DelegateHolder(new JSONObject(), 0).type());
    }

    @Test
    public void readsOverridesOnlyOnDeveloperBuilds() throws Exception {
        // The file goes in device-protected storage, in the directory that the holder reads with
        // type 25.
        File dir = ctx.createDeviceProtectedStorageContext().getDir("phenotype_hermetic", 0);
        try (FileWriter w = new FileWriter(new File(dir, "overrides.txt"))) {
            // Names are percent-decoded (flag%201 becomes flag 1), and a value is the rest of the
            // line after the flag name (a b c). The later line for flag 1 replaces its earlier
            // value old.
            w.write("pkg flag%201 old\npkg flag2 a b c\nbad line\npkg flag%201 new\n");
        }
        // On a user build the overrides are not read, so b() is false.
        ShadowBuild.setType("user");
        assertFalse(((r5.a5_2) new DelegateHolder(ctx, 25).zza_4()).b());
        // A userdebug build with test-keys counts as a developer build, so a() returns the parsed
        // overrides.
        ShadowBuild.setType("userdebug");
        ShadowBuild.setTags("test-keys");
        Object overrides = ((r5.a5_2) new DelegateHolder(ctx, 25).zza_4()).a();
        // a maps each package name to its flags, and only pkg is checked.
        Map<String, String> flags = ((r5.o4_2) overrides).a.get("pkg");
        assertEquals(Map.of("flag 1", "new", "flag2", "a b c"), flags);
    }

    @Test
    public void readsFlagConfiguration() {
        SharedPreferences p = ctx.getSharedPreferences("t", 0);
        DelegateHolder holder = new DelegateHolder(new dq(p), 5);
        // Without the flag_configuration key the holder yields an empty JSON object.
        assertEquals("{}", holder.zza_4());
        p.edit().putString("flag_configuration", "{\"a\":1}").commit();
        // The same holder returns the new value, so the string is read on each call rather than
        // once at construction.
        assertEquals("{\"a\":1}", holder.zza_4());
    }

    @Test
    public void createsAudioThenVideoRenderer() {
        Handler handler = new Handler(android.os.Looper.getMainLooper());
        q32[] renderers = new DelegateHolder(new yb0(ctx), 0).createRenderers(handler, null, null, null, null);
        assertEquals(2, renderers.length);
        // Audio renderer first, then video; the second keeps the context passed into yb0, and both
        // hold the same b and c objects.
        assertTrue(renderers[0] instanceof m52 && renderers[1] instanceof fb2);
        assertSame(ctx, renderers[1].a);
        assertSame(renderers[0].b, renderers[1].b);
        assertSame(renderers[0].c, renderers[1].c);
    }

    @Test
    public void connectionCallbacks() {
        List<String> calls = new ArrayList<>();
        c2_2 s = new c2_2(cause -> calls.add("C" + cause), new w0_2() {
            public void c(x4.b_2 r) { calls.add("c" + r.a); }
            public void i(Bundle b) { calls.add("i" + b.size()); }
            public void l(int cause, boolean closed) { calls.add("l" + cause); }
        });
        DelegateHolder h = new DelegateHolder(s, 0);
        Bundle b = new Bundle();
        b.putInt("a", 1);
        // Each i and c call is passed to the w0_2 listener, which records i with the bundle's size
        // and c with the result's a.
        h.i(b);
        Bundle b2 = new Bundle();
        b2.putInt("b", 2);
        h.i(b2);
        h.c(new x4.b_2(8));
        // With E set, the next l call goes to the lambda instead (C3) and sets F. The call after
        // that reaches w0_2 (l4) and clears F, D and E.
        s.E = x4.b_2.e;
        h.l(3, false);
        assertTrue(s.F);
        h.l(4, false);
        assertEquals(List.of("i1", "i2", "c8", "C3", "l4"), calls);
        assertFalse(s.F);
        assertNull(s.D);
        assertNull(s.E);
        assertTrue(s.G.tryLock());
    }

    @Test
    public void splitsOnTheHoldersSeparator() {
        // Splits on the separator the holder was built with, keeping the empty part between the
        // two commas.
        Iterator<?> it = new DelegateHolder(",", 0).b(new w2.b_2(), "a,,b");
        List<Object> parts = new ArrayList<>();
        it.forEachRemaining(parts::add);
        assertEquals(List.of("a", "", "b"), parts);
    }

    @Test
    public void type19WritesTheMessageText() {
        ev1 msg = new ev1(1, List.of(new dv1("x", 1, 2, 3)));
        // Fields print as number: value on separate lines, and the dv1 field appears as a braced
        // block of its four fields.
        assertEquals("1: 1\n2 { 1: \"x\" 2: 1 3: 2 4: 3 }\n", new DelegateHolder(msg, 19).toString());
    }

    @Test
    public void type0RemovesTheOverlayView() {
        FrameLayout root = new FrameLayout(ctx);
        View v = new View(ctx);
        root.getOverlay().add(v);
        assertNotNull(v.getParent());
        // The one-argument constructor takes the scene root, and removeOverlayView detaches the
        // view from that root's overlay.
        new DelegateHolder(root).removeOverlayView(v);
        assertNull(v.getParent());
    }
}
