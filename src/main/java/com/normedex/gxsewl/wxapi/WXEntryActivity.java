/*
 * Receives WeChat OpenSDK callbacks. The activity is started with an intent, which the IWXAPI
 * created in onCreate decodes and dispatches to onReq or onResp; each of these logs and then
 * finishes the activity. When the activity is reused, onNewIntent stores the new intent and
 * dispatches it the same way. A nested handler parses an authorization result JSON delivered as
 * message 1 and holds the activity only weakly.
 */
package com.normedex.gxsewl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.calrolix.lib_core.util.LogUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private static String TAG = "请求--MicroMsg.WXEntryActivity--";

    private IWXAPI api;

    private MyHandler handler;


    private static class MyHandler extends Handler {
        /**
         * A weak reference means a queued message does not keep a finished activity alive.
         */
        private final WeakReference<WXEntryActivity> wxEntryActivityWeakReference;

        public MyHandler(WXEntryActivity wxEntryActivity) {
            wxEntryActivityWeakReference = new WeakReference<WXEntryActivity>(wxEntryActivity);
        }


        @Override
        public void handleMessage(Message msg) {

            // Only message 1 is handled, and its bundle must carry the JSON string under the key
            // "result".
            if (msg.what == 1) {
                Bundle data = msg.getData();
                try {
                    JSONObject jsonObject = new JSONObject(data.getString("result"));
                    // getString throws JSONException when a key is absent, so one missing field
                    // skips the scope log and only the error is logged.
                    String openId = jsonObject.getString("openid");
                    String accessToken = jsonObject.getString("access_token");
                    String refreshToken = jsonObject.getString("refresh_token");
                    String scope = jsonObject.getString("scope");
                    LogUtil.e(TAG + "Message==========" + scope);
                } catch (JSONException e) {
                    Log.e(TAG, e.getMessage());
                }


            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        handler = new MyHandler(this);

        try {
            Intent intent = getIntent();
            // handleIntent decodes the SDK payload in the intent and calls back onReq or onResp on
            // this activity.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // created the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.e(TAG + "onReq=============");
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                goToGetMsg();
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                goToShowMsg((ShowMessageFromWX.Req) baseReq);
                break;
            default:
                break;
        }
        // Finishes after every request type, including unhandled ones, so the activity closes once
        // the request is dispatched.
        finish();
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.e(TAG + "onResp----resp---------:" + baseResp.toString());
        LogUtil.e(TAG + "onResp----errCode---------:" + baseResp.errCode);
        // An errCode of 0 is the SDK's success code; any other value goes straight to finish with
        // no further handling.
        if (baseResp.errCode == 0) {
            LogUtil.e(TAG + "onResp----Auth.code---------:");
        }
        finish();
    }


    private void goToGetMsg() {
    }

    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
    }
}
