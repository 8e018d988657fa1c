// Stand-in for the ShanYan one-key login SDK's answer to opening its login page (see
// com.chuanglan.shanyan_sdk.OneKeyLoginManager): code 1000 when the page opened.
package com.chuanglan.shanyan_sdk.listener;

public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
