// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the app's log and event reporting.
package com.bytedance.im.core.service.log;

import org.json.JSONObject;

public interface IMLogService {
    int level_info = 4;
    int level_error = 6;

    void log(int level, String tag, String msg);

    void onEvent(String event, JSONObject params);
}
