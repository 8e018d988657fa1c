// Stand-in for the DJX short-drama SDK's player events (see com.bytedance.sdk.djx.DJXSdk). Every
// event has an empty default, so a caller overrides only those it wants.
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaListener {
    public void onDJXSeekTo(int position, long time) {
    }

    public void onDJXPageChange(int index, Map<String, Object> data) {
    }

    public void onDJXVideoPlay(Map<String, Object> data) {
    }

    public void onDJXVideoPause(Map<String, Object> data) {
    }

    public void onDJXVideoContinue(Map<String, Object> data) {
    }

    public void onDJXVideoCompletion(Map<String, Object> data) {
    }

    public void onDJXVideoOver(Map<String, Object> data) {
    }

    public void onDJXClose() {
    }

    public void onDJXRequestStart(Map<String, Object> data) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> data) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> data) {
    }

    public void onDramaSwitch(Map<String, Object> data) {
    }

    public void onDramaGalleryClick(Map<String, Object> data) {
    }

    public void onDramaGalleryShow(Map<String, Object> data) {
    }

    public void onRewardDialogShow(Map<String, Object> data) {
    }

    public void onUnlockDialogAction(String action, Map<String, Object> data) {
    }
}
