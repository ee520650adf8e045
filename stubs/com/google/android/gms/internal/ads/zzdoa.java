// Stand-in for an obfuscated Google ads internal (zzdoa): a type only.
package com.google.android.gms.internal.ads;

public class zzdoa {
}
