// Stand-in for the ByteDance uploader SDK's queue of upload events (see BDMediaDataReader). The upload
// engine isn't here, so it queues none: popping answers null, nothing queued.
package com.ss.bduploader;

import org.json.JSONArray;

public final class UploadEventManager {

    public static final UploadEventManager instance = new UploadEventManager();

    private UploadEventManager() {
    }

    public JSONArray popAllEvents() {
        return null;
    }
}
