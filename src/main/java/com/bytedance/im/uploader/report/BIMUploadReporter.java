/*
 * Forwards upload events from the uploader's event manager to the log service as analytics events.
 * Each report() call logs the pool's active thread count, then queues a task on a shared pool; the
 * task fetches the pending events as one JSON array and calls onEvent for each entry, using its
 * "event" field as the name.
 */
package com.bytedance.im.uploader.report;

import com.bytedance.im.core.service.log.IMLogService;
import com.ss.bduploader.UploadEventManager;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BIMUploadReporter {
    /**
     * Shared by all instances. A cached pool starts a new thread when none is idle, so overlapping
     * report() calls can run at the same time.
     */
    private static ThreadPoolExecutor executor;

    static {
        executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
    }

    private IMLogService logService;

    public BIMUploadReporter(IMLogService logService) {
        this.logService = logService;
    }

    public void report() {


        logService.log(IMLogService.level_info, "BIMUploadReporter", "report() threadCount:" + executor.getActiveCount());
        executor.execute(() -> {

            // A null array ends the task without logging any event.
            JSONArray eventArray = UploadEventManager.instance.popAllEvents();

            if (eventArray == null) {
                return;
            }

            for (int index = 0; index < eventArray.length(); index++) {
                try {
                    JSONObject jsonObject = eventArray.getJSONObject(index);
                    if (jsonObject != null) {
                        // If the "event" key is missing, get throws JSONException and only this
                        // entry is skipped.
                        String event = jsonObject.get("event").toString();
                        logService.onEvent(event, eventArray.getJSONObject(index));
                    }
                } catch (JSONException e) {
                    // The loop then continues with the next index.
                    e.printStackTrace();
                }
            }

        });
    }
}
