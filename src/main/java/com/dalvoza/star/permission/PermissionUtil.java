/*
 * Requests Android runtime permissions through PermissionX for an activity or a fragment. An
 * option shows dialogs that explain denied permissions and offer to open the settings page. Four
 * public overloads pass either the activity or the fragment, along with an explain flag that
 * defaults to false, to one private method. That method picks the PermissionX entry point,
 * attaches the dialogs when asked and hands the caller's RequestCallback to the request.
 */
package com.dalvoza.star.permission;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.dalvoza.star.MhxqLibCore;
import com.dalvoza.star.R;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;

import java.util.List;

/**
 * Android 权限申请工具类
 * <p>
 * 说明：提供 2 套权限申请，一个是直接使用，一个是带有解释、跳转权限页面相关处理的权限申请。
 */
public class PermissionUtil {

    public static void requestPermission(AppCompatActivity appCompatActivity, RequestCallback callback, String... permissions) {
        requestPermission(appCompatActivity, callback, false, permissions);
    }


    public static void requestPermission(AppCompatActivity appCompatActivity, RequestCallback callback,
                                         boolean explainReasonAndToSettings, String... permissions) {
        // The activity overloads pass a null fragment and the fragment overloads pass a null
        // activity, so only one entry point is ever set.
        requestPermission(null, appCompatActivity, callback, explainReasonAndToSettings, permissions);
    }

    public static void requestPermission(Fragment fragment, RequestCallback callback, String... permissions) {
        requestPermission(fragment, callback, false, permissions);
    }

    public static void requestPermission(Fragment fragment, RequestCallback callback,
                                         boolean explainReasonAndToSettings, String... permissions) {
        requestPermission(fragment, null, callback, explainReasonAndToSettings, permissions);
    }


    /**
     * 申请权限接口
     *
     * @param fragment                     Fragment
     * @param activity                     Activity
     * @param callback                     请求回调
     * @param explainReasonAndToSettings   是否显示对话框向用户解释为什么需要启用指定的权限以及跳转到设置权限页面
     * @param permissions                  请求的权限
     */
    private static void requestPermission(Fragment fragment, AppCompatActivity activity,
                                          RequestCallback callback, boolean explainReasonAndToSettings, String... permissions) {
        PermissionMediator mediator = null;
        if (fragment != null) mediator = PermissionX.init(fragment);
        // If both were given, the activity would win, because it is checked second.
        if (activity != null) mediator = PermissionX.init(activity);

        // With neither given, no request is made and the callback is never called.
        if (mediator != null) {
            PermissionBuilder builder = mediator.permissions(permissions);
            if (explainReasonAndToSettings) {
                // For the settings dialog, the denied list's text, for example
                // [android.permission.CAMERA], is passed as the format argument to the resource
                // string.
                builder.onForwardToSettings(new ForwardToSettingsCallback() {
                            @Override
                            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                                scope.showForwardToSettingsDialog(deniedList,
                                        String.format(MhxqLibCore.mContext.getResources()
                                                .getString(R.string.youNeedToSetPageToOpenPermissions), deniedList.toString()),
                                        MhxqLibCore.mContext.getResources().getString(R.string.confirm),
                                        MhxqLibCore.mContext.getResources().getString(R.string.cancel));
                            }
                        })
                        .onExplainRequestReason(new ExplainReasonCallback() {
                            @Override
                            public void onExplainReason(ExplainScope scope, List<String> deniedList) {
                                // The explain dialog uses a fixed message instead of a resource,
                                // while its buttons use the shared confirm and cancel strings.
                                scope.showRequestReasonDialog(deniedList,
                                        "您需要去应用程序设置当中手动开启相关权限",
                                        MhxqLibCore.mContext.getResources().getString(R.string.confirm),
                                        MhxqLibCore.mContext.getResources().getString(R.string.cancel));
                            }
                        });
            }
            // The request runs whether or not the dialogs were attached.
            builder.request(callback);


        }

    }
}
