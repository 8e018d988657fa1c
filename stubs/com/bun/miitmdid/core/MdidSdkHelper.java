// Stand-in for the MSA OAID SDK (a vendor AAR whose work is native code talking to the phone maker's
// ID service; neither can be had here). It takes the app's certificate and answers every ID request
// with "device not supported" (1008612), or 1008616 while no certificate was taken, and the caller's
// listener hears nothing further.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public final class MdidSdkHelper {

    /** The SDK version this stand-in answers for. */
    public static final int SDK_VERSION_CODE = 20230516;

    private static boolean certSet;

    private MdidSdkHelper() {
    }

    /** Takes the app's PEM certificate; false when there is none. */
    public static boolean InitCert(Context context, String pem) {
        certSet = pem != null && pem.contains("-----BEGIN CERTIFICATE-----");
        return certSet;
    }

    public static void setGlobalTimeout(long timeoutMillis) {
    }

    public static int InitSdk(Context context, boolean logOn, boolean useOaid, boolean useVaid, boolean useAaid,
                              IIdentifierListener listener) {
        return certSet ? 1008612 : 1008616;
    }
}
