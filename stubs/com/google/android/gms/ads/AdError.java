// Stand-in for Google Mobile Ads AdError: code, message, domain and its Bundle form zza().
package com.google.android.gms.ads;

import android.os.Bundle;

/**
 * Unlike Google Mobile Ads' AdError, this stub keeps no underlying cause and has no getCause.
 */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    public Bundle zza() {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        bundle.putString("domain", domain);
        return bundle;
    }
}
