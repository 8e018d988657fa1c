// Stand-in for the ShanYan one-key login SDK's login result (see com.chuanglan.shanyan_sdk.OneKeyLoginManager):
// code 1000 with the token in the JSON result.
package com.chuanglan.shanyan_sdk.listener;

public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
