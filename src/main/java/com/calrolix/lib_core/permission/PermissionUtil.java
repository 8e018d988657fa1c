/*
 * Wraps PermissionX requests. Both entry points build a mediator from an activity or a fragment
 * and share request(), which asks for the permissions and passes the result to the callback. With
 * the flag set, a denial the user can still retry brings up a reason dialog that asks again on
 * confirm. A permanent denial brings up a dialog that leads to the app's settings page.
 */
package com.calrolix.lib_core.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * Android 权限申请工具类 (PermissionX). With explainReasonAndToSettings, a denied permission is
 * explained and, once the system no longer asks, the user is sent to the app's settings page.
 */
public class PermissionUtil {

    public static boolean isGranted(Context context, String permission) {
        // A null context counts as not granted.
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(AppCompatActivity activity, RequestCallback callback,
                                         boolean explainReasonAndToSettings, String... permissions) {
        request(PermissionX.init(activity), callback, explainReasonAndToSettings, permissions);
    }

    public static void requestPermission(Fragment fragment, RequestCallback callback,
                                         boolean explainReasonAndToSettings, String[] permissions) {
        request(PermissionX.init(fragment), callback, explainReasonAndToSettings, permissions);
    }

    private static void request(PermissionMediator mediator, RequestCallback callback,
                                boolean explainReasonAndToSettings, String... permissions) {
        PermissionBuilder builder = mediator.permissions(permissions);
        if (explainReasonAndToSettings) {
            builder.onExplainRequestReason((scope, deniedList) ->
                            scope.showRequestReasonDialog(deniedList, "您需要去应用程序设置当中手动开启相关权限", "确定", "取消"))
                    .onForwardToSettings((scope, deniedList) ->
                            scope.showForwardToSettingsDialog(deniedList,
                                    "您需要去设置页面开启以下权限: " + deniedList, "确定", "取消"));
        }
        // Without the flag no dialogs are added, so denied permissions go straight to the
        // callback's denied list.
        builder.request(callback);
    }
}
