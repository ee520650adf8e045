/*
 * AdAdapter is one final class that plays many unrelated roles, chosen by the int kind fixed at
 * construction. The two untyped slots, primary and secondary, hold whatever that role's
 * constructor stored in them. Each interface method casts those slots to the types its role
 * expects, so calling a method on an instance built for another role throws a ClassCastException.
 * The roles include a two-entry map keyed by ec.a_2 values, a Handler-based dispatcher, a
 * task-completion remover, a mediation banner load callback and byte buffers that wrap a Base64 or
 * data stream.
 */
package ads.client;

import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Base64OutputStream;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.onesignal.z2_2;

import j5.d00;
import j5.ea_2;
import j5.ep1;
import j5.fa_2;
import j5.ic0;
import j5.n42;
import j5.p00;
import j5.s6_2;
import j5.s80;
import j5.ta_2;
import j5.z21;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class AdAdapter implements OnCompleteListener, MediationAdLoadCallback, ep1, z21, r5.z, l7.v_2 {
	public Object primary;
	public Object secondary;
	/**
	 * The role selector: toString handles kind 2 specially, and every other method ignores it.
	 */
	public final int kind;

	/**
	 * Kind 4: zzb later passes the fixed name in primary and this map to ic0.Q.
	 */
	public AdAdapter(Map map) {
		this.kind = 4;
		this.primary = "sendMessageToNativeJs";
		this.secondary = map;
	}
	
	/**
	 * Kind 11: primary becomes a ConcurrentHashMap of two fc.a_2 entries, and secondary keeps the
	 * fc.c_2 built from config so both entries receive the same instance.
	 */
	public AdAdapter(af.e0_2 config, com.onesignal.r1_2 logger, cf.e_2 timeProvider) {
		this.kind = 11;
		Intrinsics.checkNotNullParameter(logger, "logger");
		Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
		
		// Two entries, both sharing the same repository
		primary = new ConcurrentHashMap();
		secondary = new fc.c_2(config);

		((ConcurrentHashMap) primary).put(
			ec.a_2.a, new fc.b_2((fc.c_2)secondary, logger, timeProvider)
		);

		((ConcurrentHashMap) primary).put(
			ec.a_2.b, new fc.d_2((fc.c_2)secondary, logger, timeProvider)
		);
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", so a missing name or version throws before
	 * anything is built; the result is kind 5 with the name in primary.
	 */
	public static AdAdapter create(String name, String version) {
		if (TextUtils.isEmpty(name)) {
			throw new IllegalArgumentException("Name is null or empty");
		}
		if (TextUtils.isEmpty(version)) {
			throw new IllegalArgumentException("Version is null or empty");
		}
		return new AdAdapter(name, version, 5, null);
	}

	/**
	 * Works only on kind 11 instances, whose constructor filled the map; checkNotNull throws
	 * rather than returning a missing entry.
	 */
	public fc.a_2 getSecondEntry() {
		fc.a_2 entry = ((ConcurrentHashMap<Object, fc.a_2>)primary).get(ec.a_2.b);
		Intrinsics.checkNotNull(entry);
		return entry;
	}

    public fc.a_2 getFirstEntry() {
        fc.a_2 entry = ((ConcurrentHashMap<Object, fc.a_2>)primary).get(ec.a_2.a);
        Intrinsics.checkNotNull(entry);
        return entry;
    }

	/**
	 * APP_CLOSE yields an empty list, APP_OPEN yields [second, first], and any other action yields
	 * [first].
	 */
	public List collectEntries(z2_2.m_2 entryAction) {
		Intrinsics.checkNotNullParameter(entryAction, "entryAction");
		
        List res = new ArrayList();
        if (entryAction.equals(z2_2.m_2.APP_CLOSE))
            return res;
        else if (entryAction.equals(z2_2.m_2.APP_OPEN)) {
            fc.a_2 secondEntry = getSecondEntry();
            if (secondEntry != null)
                res.add(secondEntry);
        }
        // The first entry always goes last
        res.add(getFirstEntry());

        return res;
	}

	@Override
	public t.c_2 d(r5.n_2 body) {
		// Starts from a copy made by a() on the builder in primary, then registers body under the
		// name in secondary and flags that name as true in the builder's d map.
		t.c_2 builder = ((t.c_2) primary).a();
		String str = (String) this.secondary;
		builder.e(str, body);
		((Map)builder.d).put(str, Boolean.TRUE);
		return builder;
	}

	/**
	 * Posts the work as an ea_2 task with tag 0, so it runs later on the Handler's thread rather
	 * than the caller's.
	 */
	public void dispatch(ta_2 request) {
		((Handler) primary).post(new ea_2(this, request, 0));
	}

	/**
	 * Removes this instance's TaskCompletionSource from the registry's pending set whether the
	 * task succeeded, failed or was cancelled.
	 */
	@Override
	public void onComplete(Task task) {
		((PendingTaskRegistry)secondary).pendingTasks.remove((TaskCompletionSource) primary);
	}

	@Override
	public void onFailure(String errorMessage) {
		// Wraps the text as code 0 with domain "undefined" and routes it through the AdError
		// overload for logging and reporting.
		AdError error = new AdError(
			0,
			errorMessage,
			"undefined");
		onFailure(error);
	}

	@Override
	public Object onSuccess(Object ad) {
		MediationBannerAd mediationBannerAd = (MediationBannerAd) ad;

		// Stores the banner view before zzo is notified; if zzo throws RemoteException, the error
		// is only logged and an s6_2 is still returned.
		try {
			((p00)secondary).e = mediationBannerAd.getView();
			((d00)primary).zzo();
		}
		catch (RemoteException e) {
			s80.zzh("", e);
		}

		return new s6_2((d00)primary, 2);
	}

	@Override
	public void onFailure(AdError adError) {
		// The three d00 notifications run in order, so a RemoteException from one skips the ones
		// after it.
		try {
			String className = ((p00)secondary).a.getClass().getCanonicalName();
			int errorCode = adError.getCode();
			String adErrorMessage = adError.getMessage();
			String adErrorDomain = adError.getDomain();

			// String.valueOf turns a null part into "null", so the capacity counts 4 for each null
			// part.
			StringBuilder sb = new StringBuilder(87
				+ String.valueOf(className).length()
				+ String.valueOf(adErrorMessage).length()
				+ String.valueOf(adErrorDomain).length());

			sb.append(className).append("failed to loaded mediation ad: ").append("ErrorCode = ").append(errorCode);
			sb.append(". ErrorMessage = ").append(adErrorMessage);
			sb.append(". ErrorDomain = ").append(adErrorDomain);
			
			s80.zze(sb.toString());

			((d00)primary).g1(adError.zza());
			((d00)primary).f0(adError.getCode(), adError.getMessage());
			((d00)primary).h(adError.getCode());
		}
		catch (RemoteException e) {
			s80.zzh("", e);
        }
	}

	/**
	 * Note the argument order: secondary comes first here but second in the four-argument
	 * constructor.
	 */
	public AdAdapter(Object secondary, Object primary, int kind) {
		this.kind = kind;
		this.secondary = secondary;
		this.primary = primary;
	}

	public AdAdapter(Object primary, Object secondary, int kind, ad.e_2 marker) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
	}

	/**
	 * Kind 1: a null handler throws NullPointerException at once, while the listener may be null.
	 */
	public AdAdapter(Handler handler, fa_2 listener) {
		this.kind = 1;
		Objects.requireNonNull(handler);
		this.primary = handler;
		this.secondary = listener;
	}
	
	/**
	 * Kind 8 writes binary data into a 512-byte buffer. Every other kind Base64-encodes into a
	 * 4096-byte buffer, with the flags NO_WRAP and URL_SAFE.
	 */
	public AdAdapter(int kind) {
		this.kind = kind;
		if (kind != 8) {
			this.primary = new ByteArrayOutputStream(4096);
            // Encoded text flows into the ByteArrayOutputStream in primary, which toString later
            // reads.
            this.secondary = new Base64OutputStream(
				(ByteArrayOutputStream)this.primary,
				Base64.NO_WRAP | Base64.URL_SAFE);
		}
		else {
			this.primary = new ByteArrayOutputStream(512);
            this.secondary = new DataOutputStream((ByteArrayOutputStream)this.primary);
		}
	}

	@Override
	public String toString() {
		// Only kind 2 drains its buffer; every other kind returns Object's default string.
		switch (kind) {
			case 2:
				try {
					((Base64OutputStream)secondary).close();
				}
				catch (IOException e) {
					s80.zzh("HashManager: Unable to convert to Base64.", e);
				}
		
				try {
					((ByteArrayOutputStream)primary).close();
					return ((ByteArrayOutputStream)primary).toString();
				}
				catch (IOException e) {
					s80.zzh("HashManager: Unable to convert to Base64.", e);
					return "";
				}
				finally {
					// Runs after the return value is computed and drops both streams, so a second
					// toString call on the same kind 2 instance fails with a NullPointerException.
					primary = null;
					secondary = null;
				}
			default:
				return super.toString();
		}
  	}

	@Override
	public void zza(Object value) {
		// Both branches only cast the value to n42, so a value of another type throws
		// ClassCastException; nothing else happens.
		switch (kind) {
			case 6: {
				n42 result = (n42) value;
				return;
			}
			default: {
				n42 result = (n42) value;
				return;
			}
		}
	}

	@Override
	public void zza(Throwable throwable) {}

	/**
	 * Uses the kind 4 layout: primary is the name and secondary is the map.
	 */
	@Override
	public void zzb(Object value) {
		((ic0) value).Q((String) primary, (Map) secondary);
	}

	@Override
	public Object zza_4() {
		// Takes the value from the provider in primary, wraps the provider in secondary with
		// l7.u_2.a, and pairs the two in a new g7.p1_2.
		Object first = ((l7.v_2) primary).zza_4();
		l7.s_2 second = l7.u_2.a((l7.v_2) secondary);
		return new g7.p1_2((g7.w_2) first, second);
	}
}
