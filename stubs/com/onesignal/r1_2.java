// Stand-in for an obfuscated OneSignal internal (com.onesignal.r1_2): the logger type.
package com.onesignal;

public class r1_2 {
}
