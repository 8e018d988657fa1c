// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the UI kit's log.
package com.bytedance.im.ui.log;

import android.util.Log;

public class BIMLog {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
