// Stand-in for the emulator check of the "antifake" device library (served by no registry here). It
// reads the build properties that the common Android emulators set.
package com.snail.antifake.deviceid;

import android.content.Context;
import android.os.Build;

public final class AndroidDeviceIMEIUtil {

    private AndroidDeviceIMEIUtil() {
    }

    public static boolean isRunOnEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.equals("goldfish")
                || Build.HARDWARE.equals("ranchu")
                || Build.HARDWARE.contains("vbox")
                || Build.PRODUCT.startsWith("sdk")
                || Build.PRODUCT.contains("emulator");
    }
}
