/*
 * Implements many callback, provider and adapter interfaces in one class by forwarding each call
 * to the object held in target, cast to whatever type that method needs. Methods shared by several
 * interfaces (zzc, zza_5, zza, toString, zza_4) switch on type: one specific value picks a branch
 * and every other value takes the default. An instance only works for the methods that match its
 * target, because a mismatched target fails with ClassCastException at the first cast. The
 * constructors fix type once, while target stays public and writable.
 */
package app.transition;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.internal.ads.zzdoa;

import j5.a51;
import j5.b90;
import j5.bw0;
import j5.c90;
import j5.co;
import j5.dk1;
import j5.dq;
import j5.dv1;
import j5.ei0;
import j5.ev1;
import j5.f51;
import j5.f90;
import j5.fb2;
import j5.fl;
import j5.g90;
import j5.gn0;
import j5.hk1;
import j5.hv1;
import j5.ik1;
import j5.ir0;
import j5.iv1;
import j5.j52;
import j5.jy;
import j5.k62;
import j5.kd0;
import j5.ks;
import j5.m51;
import j5.m52;
import j5.nl0;
import j5.p42;
import j5.q32;
import j5.rm0;
import j5.rv0;
import j5.s80;
import j5.sb2;
import j5.sm0;
import j5.ty;
import j5.u42;
import j5.up0;
import j5.vn0;
import j5.wt0;
import j5.xx1;
import j5.y62;
import j5.yb0;
import j5.yy;
import j5.z82;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import r5.a5_2;
import r5.b5_2;
import r5.c5_2;
import r5.f4_2;
import r5.o4_2;
import r5.z4_2;

import ads.client.c2_2;
import ads.client.f0_2;
import ads.client.w0_2;

public class DelegateHolder implements b3.c_2, a5.a0_2, w0_2, ik1, f90, vn0, gn0, kd0, ks,
        zzf, m51, hk1, p5.n_2,
        c5_2, l7.v_2, app.consent.di.Provider {

    /**
     * Branch selector read by the switch statements; the ViewGroup constructor sets 0 and the
     * Resources constructor sets 1.
     */
    public final int type;

    /**
     * Delegate that every method casts to its own expected type; OverlayTransitionListener reads
     * it directly as a ViewGroupOverlay.
     */
    public Object target;

    public DelegateHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Stores the group's overlay rather than the group itself, so removeOverlayView and direct
     * casts of target to ViewGroupOverlay succeed.
     */
    public DelegateHolder(ViewGroup viewGroup) {
        this.type = 0;
        this.target = viewGroup.getOverlay();
    }
    @Override
    public p2.u_2 a(p2.u_2 resource, m2.g_2 options) {
        // Needs a Resources target, as set by the constructor taking Resources.
        Resources delegate = (Resources) target;
        return w2.p_2.d(delegate, resource);
    }

    @Override
    public void c(x4.b_2 result) {
        ((c2_2) target).G.lock();
        try {
            c2_2 delegate = (c2_2) target;
            delegate.D = result;
            c2_2.i(delegate);
        } finally {
            ((c2_2) target).G.unlock();
        }
    }

    @Override
    public void i(Bundle bundle) {
        ((c2_2) target).G.lock();
        try {
            c2_2 delegate = (c2_2) target;
            Bundle saved = delegate.C;
            // The first bundle is stored as is; later non-null bundles are merged into it, so a
            // repeated key takes the newer value and a null bundle leaves C unchanged.
            if (saved == null) {
                delegate.C = bundle;
            } else if (bundle != null) {
                saved.putAll(bundle);
            }
            // D is reset to x4.b_2.e whether or not anything was merged.
            delegate.D = x4.b_2.e;
            c2_2.i(delegate);
        } finally {
            ((c2_2) target).G.unlock();
        }
    }

    @Override
    public boolean isConnected() {
        f0_2 delegate = (f0_2) target;

        return delegate.b();
    }

    public void removeOverlayView(View view) {
        ViewGroupOverlay delegate = (ViewGroupOverlay) target;
        delegate.remove(view);
    }

    /**
     * Returns two renderers built from the yb0 target's context: the m52 built with the audio
     * listener at index 0 and the fb2 built with the video listener at index 1. Both share codec
     * factory k62.n and selector rv0.e; the audio sink gets an empty p42 array and false.
     */
    public q32[] createRenderers(Handler handler, sb2 videoListener, u42 audioListener, z82 textOutput, y62 metadataOutput) {
        yb0 delegate = (yb0) target;
        Context context = delegate.c;
        rv0 selector = rv0.e;
        j52 audioSink = new j52(new p42[0], false);
        k62 codecFactory = k62.n;
        m52 audioRenderer = new m52(context, codecFactory, selector, handler, audioListener, audioSink);
        return new q32[]{audioRenderer, new fb2(delegate.c, codecFactory, selector, handler, videoListener)};
    }

    @Override
    public void zza(View view) {}

    @Override
    public void d(MotionEvent motionEvent) {

    }

    @Override
    public void zzb(Object value) {
        ei0 listener = (ei0) value;
        // Locking target makes this swap atomic with the clearing of B in zza_5: the previous
        // listener gets a() before the new one is stored and given b().
        synchronized ((a51) target) {
            a51 delegate = (a51) target;
            if (delegate.B != null) {
                delegate.B.a();
            }
            delegate.B = listener;
            delegate.B.b();
        }
    }

    @Override
    public JSONObject zza_3() {
        return null;
    }
    @Override
    public Object zzb_2() {
        // Fails with NullPointerException and this message when the static executor is null;
        // otherwise every call, including through get(), builds a new ExecutorConfig around the
        // same executor.
        Executor executor = p5.k_2.b;
        Objects.requireNonNull(executor, "Cannot return null from a non-@Nullable @Provides method");
        return new app.consent.di.ExecutorConfig(executor);
    }

    @Override
    public Object get() {
        return zzb_2();
    }

    @Override
    public void zzc() {
        switch (type) {
            // Type 13 locks the wt0's controller d, if present, before calling k.g, and does
            // nothing when d is null.
            case 13: {
                ir0 controller = ((wt0) target).d;
                if (controller != null) {
                    synchronized (controller) {
                        controller.k.g("_videoMediaView");
                    }
                }
                return;
            }
            // Every other type calls zza on Y() and then on c0() of the up0 target.
            default:
                ((up0) target).Y().zza();
                ((up0) target).c0().zza();
        }
    }

    @Override
    public void zza_5() {
        switch (type) {
            case 12: {
                // Type 12 passes the b90's own field b back into its zzd.
                b90 delegate = (b90) target;
                delegate.zzd(delegate.b);
                return;
            }
            default:
                // Clears B under the same monitor used in zzb; unlike zzb, the cleared listener
                // does not get a() here.
                synchronized ((a51) target) {
                    ((a51) target).B = null;
                }
        }
    }

    @Override
    public Iterator b(w2.b_2 splitter, CharSequence charSequence) {
        // Passes this, the splitter and the sequence to dk1, which serves as the returned
        // Iterator.
        return new dk1(this, splitter, charSequence);
    }
    @Override
    public void zza(Object value) {
        switch (type) {
            // Type 6 takes a session from the jy engine and hands it to the c90 held in the ty
            // target's b.
            case 6: {
                jy engine = (jy) value;
                zze.zza("Getting a new session for JS Engine.");
                g90 delegate = (ty) target;
                yy zzj = engine.zzj();
                ((c90) delegate.b).zzd(zzj);
                return;
            }
            case 8: {
                zzdoa delegate = (zzdoa) target;
                ((nl0) value).q0(delegate);
                return;
            }
            // Type 9 passes the rm0 target's b.c0 to the value's d.
            case 9: {
                rm0 delegate = (rm0) target;
                ((sm0) value).d(delegate.b.c0);
                return;
            }
            default: {
                fl delegate = (fl) target;
                // Default: the value is an f51 whose c.get() may yield null, and then nothing is
                // called; RemoteException and NullPointerException from L0 are logged, not
                // rethrown.
                final Object remote = ((f51) value).c.get();
                if (remote != null) {
                    try {
                        ((co) remote).L0(delegate);
                    } catch (RemoteException e) {
                        s80.zzl("#007 Could not call remote method.", e);
                    } catch (final NullPointerException e) {
                        s80.zzk("NullPointerException occurs when invoking a method from a delegating listener.", e);
                    }
                }
            }
        }
    }

    @Override
    public JSONObject zzb() {
        return null;
    }
    @Override
    public String toString() {
        switch (type) {
            case 19: {
                // Type 19 rebuilds the ev1 target as an iv1 message: first the count from x(),
                // then one hv1 per entry of A(), in iteration order.
                ev1 delegate = (ev1) target;

                xx1 listBuilder = iv1.w();
                int count = delegate.x();
                // copy the message before the first change
                if (listBuilder.c) {
                    listBuilder.t();
                    listBuilder.c = false;
                }
                iv1.y((iv1) listBuilder.b, count);
                for (dv1 entry : delegate.A()) {
                    xx1 entryBuilder = hv1.w();
                    // Each entry contributes its x().A() string plus its A(), B() and w() ints,
                    // through the y, B, A and z setters.
                    String name = entry.x().A();
                    // The same check runs before every setter; since it clears c, each builder
                    // copies at most once, before whichever setter runs first.
                    if (entryBuilder.c) {
                        entryBuilder.t();
                        entryBuilder.c = false;
                    }
                    hv1.y((hv1) entryBuilder.b, name);
                    int second = entry.A();
                    if (entryBuilder.c) {
                        entryBuilder.t();
                        entryBuilder.c = false;
                    }
                    hv1.B((hv1) entryBuilder.b, second);
                    int third = entry.B();
                    if (entryBuilder.c) {
                        entryBuilder.t();
                        entryBuilder.c = false;
                    }
                    hv1.A((hv1) entryBuilder.b, third);
                    int first = entry.w();
                    if (entryBuilder.c) {
                        entryBuilder.t();
                        entryBuilder.c = false;
                    }
                    hv1.z((hv1) entryBuilder.b, first);
                    hv1 built = (hv1) entryBuilder.r();
                    if (listBuilder.c) {
                        listBuilder.t();
                        listBuilder.c = false;
                    }
                    iv1.z((iv1) listBuilder.b, built);
                }
                return ((iv1) listBuilder.r()).toString();
            }
            default:
                // Any other type falls back to Object's class-name-and-hash form.
                return super.toString();
        }
    }

    @Override
    public Object zza_4() {
        switch (type) {
            case 5:
                // Type 5 returns the string stored under flag_configuration in the dq target's e,
                // or "{}" when it is absent.
                return ((dq) target).e.getString("flag_configuration", "{}");
            case 25: {
                Context context = (Context) target;
                String buildType = Build.TYPE;
                String buildTags = Build.TAGS;
                a5_2 delegate;

                // The overrides file is only read when the build type is eng or userdebug and the
                // tags hold dev-keys or test-keys; for example, a userdebug build with
                // release-keys returns z4_2.a without touching disk.
                if ((!buildType.equals("eng") && !buildType.equals("userdebug"))
                        || (!buildTags.contains("dev-keys") && !buildTags.contains("test-keys"))) {
                    delegate = z4_2.a;
                } else {
                    // When f4_2.a() is true, the lookup moves to device-protected storage unless
                    // the context already uses it.
                    if (f4_2.a() && !context.isDeviceProtectedStorage()) {
                        context = context.createDeviceProtectedStorageContext();
                    }
                    // Disk reads and then writes are allowed for this thread while the file is
                    // probed and parsed; oldPolicy is captured before both changes, so the finally
                    // undoes both, even if parsing throws.
                    final StrictMode.ThreadPolicy oldPolicy =
                            StrictMode.allowThreadDiskReads();
                    try {
                        StrictMode.allowThreadDiskWrites();
                        a5_2 overrides;
                        File overridesFile = null;
                        try {
                            // A RuntimeException from getDir is logged and leaves the file null,
                            // which then counts as no file.
                            overridesFile = new File(context.getDir("phenotype_hermetic", Context.MODE_PRIVATE), "overrides.txt");
                        } catch (final RuntimeException e) {
                            Log.e("HermeticFileOverrides", "no data dir", e);
                        }
                        if (overridesFile != null && overridesFile.exists()) {
                            overrides = new b5_2(overridesFile);
                        } else {
                            overrides = z4_2.a;
                        }

                        // If no file was found, z4_2.a is returned and the fallback from b() false
                        // avoids opening anything.
                        if (!overrides.b()) {
                            delegate = z4_2.a;
                        } else {
                            final File file = (File) overrides.a();
                            try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                                final HashMap<String, Map<String, String>> groups = new HashMap<>();
                                final HashMap<String, String> decodedValues = new HashMap<>();
                                String line;
                                while ((line = bufferedReader.readLine()) != null) {
                                    // A line must be group, name and value separated by spaces,
                                    // and the limit of 3 keeps later spaces inside the value; for
                                    // example, "g a%20b x y" gives group g, name "a b" and value
                                    // "x y". Shorter lines are logged and skipped.
                                    String[] parts = line.split(" ", 3);
                                    if (parts.length != 3) {
                                        Log.e("HermeticFileOverrides", "Invalid: " + line);
                                        continue;
                                    }
                                    String group = new String(parts[0]);
                                    final String name = Uri.decode(new String(parts[1]));
                                    // decodedValues maps raw value text to its decoded form, so a
                                    // raw value repeated on many lines is decoded once.
                                    String value = decodedValues.get(parts[2]);
                                    if (value == null) {
                                        String rawValue = new String(parts[2]);
                                        value = Uri.decode(rawValue);
                                        // cache short values and values that decoding left as they were
                                        if (value.length() < 1024 || value == rawValue) {
                                            decodedValues.put(rawValue, value);
                                        }
                                    }
                                    // Groups are created on first use; a later line with the same
                                    // group and name replaces the earlier value.
                                    if (!groups.containsKey(group)) {
                                        groups.put(group, new HashMap<>());
                                    }
                                    groups.get(group).put(name, value);
                                }
                                Log.i("HermeticFileOverrides", "Parsed " + file);
                                // The parsed groups are wrapped in o4_2 inside b5_2; an
                                // IOException is rethrown unchecked after the policy is restored.
                                delegate = new b5_2(new o4_2(groups));
                            } catch (final IOException cause) {
                                throw new RuntimeException(cause);
                            }
                        }
                    } finally {
                        StrictMode.setThreadPolicy(oldPolicy);
                    }
                }
                return delegate;
            }
            // Any other type asks the l7.v_2 target for its zza_4 result, casts it to Context and
            // wraps it in p7.a_2.
            default: return new p7.a_2((Context) ((l7.v_2) target).zza_4());
        }
    }
    public DelegateHolder(int type) {
        this.type = type;
        // Type 22 uses the shared bw0.a as target; every other type gets a new empty ArrayList.
        switch (type) {
            case 22:
                target = bw0.a;
                break;
            default: target = new ArrayList<>();
                break;
        }

    }
    public DelegateHolder(Resources resources) {
        this.type = 1; this.target = resources;
    }

    @Override
    public void zzb_3() {
        final up0 delegate = (up0) target;

        // Passes i5.b_2.f to t0 on the up0 target's U().
        delegate.U().t0(i5.b_2.f);
    }

    @Override
    public void l(int cause, boolean closed) {
        c2_2 delegate = (c2_2) target;
        delegate.G.lock();
        try {
            delegate = (c2_2) target;
            // Under lock G, the first call that finds E present and E.i() true sets F and forwards
            // only the cause to d.C; the next call finds F set, clears it, forwards both arguments
            // to b.l, and drops E and D.
            if (!delegate.F && delegate.E != null && delegate.E.i()) {

                delegate.F = true;
                delegate.d.C(cause);
                return;
            }

            delegate.F = false;
            delegate.b.l(cause, closed);
            delegate.E = null;
            delegate.D = null;
        } finally {
            ((c2_2) target).G.unlock();
        }
    }

    public int type() {

        // Maps media_type 0 to 2 and 1 to 1; a missing key (optInt gives -1) or any other value
        // maps to 3. The target must be a JSONObject.
        switch (((JSONObject)target).optInt("media_type", -1)) {
            case 0: return 2;
            case 1: return 1;
            default: return 3;
        }
    }
    public String encrypt(String s) {

        try {
            // Any exception from this conversion is printed and replaced by the MD5 hex of the
            // same input, so callers get one of two formats without being told which.
            return com.ironsource.sdk.utils.c_2.a(s);
        } catch (Exception e) {
            e.printStackTrace();

            return md5(s);
        }
    }

    public String md5(String str) {
        try {
            final MessageDigest instance = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the digest depends on it for
            // non-ASCII input.
            instance.update(str.getBytes());
            final byte[] digest = instance.digest();
            final StringBuilder sb = new StringBuilder();
            for (final byte value : digest) {
                String hexString = Integer.toHexString(value & 0xFF);
                // Pads single-digit bytes so every byte takes two characters: 0x0A gives "a", then
                // "0a", and the full result is 32 lowercase hex characters. Any exception, such as
                // a null input, yields "".
                if (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
