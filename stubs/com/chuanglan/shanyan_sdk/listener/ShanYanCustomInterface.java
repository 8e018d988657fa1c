// Stand-in for the ShanYan one-key login SDK's click on a view the app adds to its login page (see
// com.chuanglan.shanyan_sdk.OneKeyLoginManager).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
