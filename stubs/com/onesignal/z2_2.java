// Stand-in for an obfuscated OneSignal internal (com.onesignal.z2_2): the entry actions.
package com.onesignal;

public class z2_2 {
    public enum m_2 {
        APP_CLOSE, APP_OPEN
    }
}
