// Stand-in for an obfuscated ironSource internal (com.ironsource.sdk.utils.c_2): AES-encrypts a string.
package com.ironsource.sdk.utils;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class c_2 {
    private static final byte[] KEY = "c_2 stand-in key".getBytes(StandardCharsets.UTF_8);

    public static String a(String s) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        return Base64.encodeToString(cipher.doFinal(s.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
