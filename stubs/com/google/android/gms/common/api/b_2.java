// Stand-in for an obfuscated Play services internal (com.google.android.gms.common.api.b_2): a type only.
package com.google.android.gms.common.api;

public class b_2<T> {
}
