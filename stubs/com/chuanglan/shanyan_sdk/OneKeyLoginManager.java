// Stand-in for the ShanYan one-key login SDK (a vendor sign-in service through the mobile operator
// that can't be had here). Opening its login page answers at once that one-key login is unavailable
// (a code other than 1000 and a JSON result whose innerDesc says why), so the caller falls back to the
// app's own login dialog. No page opens, so closing it and its loading state are nothing to do.
package com.chuanglan.shanyan_sdk;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class OneKeyLoginManager {

    /** Code of the answer: one-key login is not available. */
    public static final int UNAVAILABLE = 1023;

    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void openLoginAuth(boolean showLoading, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        JSONObject result = new JSONObject();
        try {
            result.put("innerCode", UNAVAILABLE);
            result.put("innerDesc", "本机号码一键登录不可用，请使用其他方式登录");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        openListener.getOpenLoginAuthStatus(UNAVAILABLE, result.toString());
    }

    public void finishAuthActivity() {
    }

    public void setLoadingVisibility(boolean visible) {
    }
}
