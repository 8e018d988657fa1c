/*
 * Fetches the device OAID through the MdidSdkHelper SDK and hands it to an AppIdsUpdater. The
 * constructor first reads the CPU ABI and loads the JNI library only on non-x86 devices.
 * getDeviceIds then initializes the PEM certificate read from assets, starts the SDK with this
 * object as its listener, and maps the SDK's return code. onSupport, reached from the SDK or from
 * the failure branches, reads the ids only on supported architectures and forwards the OAID, null
 * if unread, unless the supplier or updater is null. Static start and end timestamps feed the
 * timing logs.
 */
package com.alralin.helper;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class OaidHelper implements IIdentifierListener {

    public static final String TAG = "DemoHelper";
    public static final String ASSET_FILE_NAME_CERT = "com.normedex.gxsewl.cert.pem";
    /**
     * 与 {@link MdidSdkHelper#SDK_VERSION_CODE} 比对，不一致时打印警告
     */
    public static final int HELPER_VERSION_CODE = 20230516;
    /**
     * Static, so every instance writes the same timestamps; it is set on each certificate init
     * attempt and read by getTimeConsume and the Time Consume log.
     */
    public static long startTimeNanos;
    public static long endTimeNanos;
    private final AppIdsUpdater appIdsUpdater; //将oaid回调给外层
    /**
     * Stays false after an Error or a false result from InitCert, so the next getDeviceIds call
     * tries the certificate again.
     */
    private boolean isCertInit = false; // CERT是否初始化过
    /**
     * Set only by loadLibrary; it stays false on x86 ABIs or when the ABI read fails, and
     * onSupport then skips reading ids.
     */
    private boolean isArchSupport = false; // 平台(x86/ARM)是否支持
    public boolean isSDKLogOn = true;

    /**
     * 构造函数，加载 JNI 库并检查 SDK 版本。
     *
     * @param updater       呼起 SDK 后，返回 oaid 时的回调
     * @param jniLibName    需要加载的 JNI 库名
     */
    public OaidHelper(AppIdsUpdater updater, String jniLibName) {
        loadLibrary(jniLibName);
        // The version comparison is skipped on unsupported architectures, where the JNI library
        // was not loaded.
        if (isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.");
        }

        // May be null; onSupport then logs and returns without reporting ids.
        appIdsUpdater = updater;
    }

    /**
     * 获取设备标识信息 OAID、 VAID、AAID
     *
     * @param cxt
     */
    public void getDeviceIds(Context cxt) {
        // This overwrites the endTimeNanos that onSupport may already have set synchronously.
        getDeviceIds(cxt, true, true, true);//调用获取oaid传参oaid,vaid,aaid
        endTimeNanos = System.nanoTime(); // 获取结束时间
    }

    public void getDeviceIds(Context cxt, boolean useOaid, boolean useVaid, boolean useAaid) {
        if (!isCertInit) {// 设置证书，InitCert执行一次即可
            try {
                startTimeNanos = System.nanoTime(); // 获取开始时间
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }

            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }

        int errCode;
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, useOaid, useVaid, useAaid, this);
        } catch (Error e) {
            e.printStackTrace();
            // A thrown Error maps to 0, which lands in the unknown-code branch, so no onSupport
            // call is made from here.
            errCode = 0;
        } finally {
            // endTimeNanos may still hold zero or a previous run's value here, because only
            // onSupport and the one-argument getDeviceIds set it.
            Log.d(TAG, "Time Consume:" + (endTimeNanos - startTimeNanos));
        }

        // The failure codes pass this fresh supplier to onSupport so the updater still gets a
        // callback.
        IdSupplier idSupplier = new IdSupplierImpl();

        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (errCode == 1008614) {
            // Nothing calls onSupport here; results arrive through the listener that was passed to
            // InitSdk.
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier _supplier) {
        if (_supplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }

        if (appIdsUpdater == null) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }

        String oaid = null;
        String vaid = null;
        String aaid = null;
        boolean support = false;
        boolean limited = false;

        // On unsupported architectures the ids stay null and support stays false, yet the updater
        // is still called with a null OAID.
        if (isArchSupport) {
            support = _supplier.isSupported();
            limited = _supplier.isLimited();
            oaid = _supplier.getOAID();
            vaid = _supplier.getVAID();
            aaid = _supplier.getAAID();
        }

        String idInfo = "support: " + (support ? "true" : "false") + "\n" //
                + "limit: " + (limited ? "true" : "false") + "\n" //
                + "Is arch Support: " + (!isArchSupport ? "false" : "true") + "\n" //
                + "OAID: " + oaid + "\n" //
                + "VAID: " + vaid + "\n" //
                + "AAID: " + aaid + "\n";

        Log.d(TAG, "onSupport: ids: \n" + idInfo);

        // 获取 oaid，将其回调出去，需要时使用
        appIdsUpdater.onIdsValid(oaid);
        endTimeNanos = System.nanoTime(); // 获取返回时间
    }

    public static String loadPemFromAssetFile(Context ctx, String assetFileName) {
        // Both streams close through try-with-resources. Each line gets a newline appended, so a
        // non-empty file yields text ending in one, and an IOException yields an empty string.
        try (InputStream is = ctx.getAssets().open(assetFileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder builder = new StringBuilder();

            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }

        return "";
    }

    public long getTimeConsume() {
        return endTimeNanos - startTimeNanos;
    }

    public String loadLibrary(String jniName) {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method m = systemProperties.getMethod("get", new Class[]{String.class, String.class});
            // Reads the ro.product.cpu.abi system property by reflection with an empty default; an
            // empty value contains no x86 and so counts as supported and loads the library.
            Object result = m.invoke(systemProperties, new Object[]{"ro.product.cpu.abi", ""});

            if (result != null) {
                String abi = (String) result;
                // Any ABI containing x86, such as x86_64, turns off SDK use and skips loading the
                // library.
                if (abi.contains("x86")) {
                    isArchSupport = false;
                } else {
                    isArchSupport = true;
                    System.loadLibrary(jniName);
                }
            }
        } catch (Throwable cause) {
            // 读取失败时保持当前的平台支持状态
        }

        // This text is returned whenever the flag is false, including when the property read threw
        // before any value was set.
        if (!isArchSupport) {
            return "Arch: x86\n";
        }
        return "Arch: Not x86";
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    public interface AppIdsUpdater {
        /**
         * Receives only the OAID, which is null when onSupport could not read it.
         */
        void onIdsValid(String ids);
    }
}
