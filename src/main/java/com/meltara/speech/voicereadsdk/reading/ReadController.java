/*
 * Holds the state of one voice-reading session: the ad identifiers copied from distribution
 * details, the recorder, and a listener that is treated as a ReadPresenter whose page helper
 * drives the reading view. Recording is stopped by changing the recorder's status rather than
 * calling a method on it. Failures go back through the presenter, which shows the error and resets
 * the view. The reported flag limits click reporting to once per controller.
 */
package com.meltara.speech.voicereadsdk.reading;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.analytics.EventReporter;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.component.PageTipsHelper;
import com.meltara.speech.voicereadsdk.component.VoiceRecorder;
import com.meltara.speech.voicereadsdk.report.ReadResultReporter;
import com.meltara.speech.voicereadsdk.ui.ReadPageHelper;
import com.meltara.speech.voicereadsdk.ui.ReadPresenter;

import java.util.HashMap;
import java.util.Map;

public class ReadController {

    /**
     * 回调接口
     */
    public ReadListener callback;
    /**
     * 录音器
     */
    public VoiceRecorder recorder;
    /**
     * Activity
     */
    public Activity activity;

    public String logId;
    public String adId;
    public String titleId;
    public String sloganId;
    public String pageId;

    public String status;
    /**
     * Stays 1 until applyDetails overwrites it with the package config value.
     */
    public int sloganCheckType = 1;
    public boolean reported;

    public void applyDetails(AdvertDistributeDetails details) {
        this.logId = details.getLogId();
        this.adId = details.getAdId();
        this.titleId = details.getTitleId();
        this.sloganId = details.getSloganId();
        this.pageId = details.getPageId();
        // getReadPackageConfig must be non-null here; otherwise this throws NullPointerException
        // after the id fields are already assigned.
        sloganCheckType = details.getReadPackageConfig().getSloganCheckType();
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        if (recorder != null) {
            // Both not-ready and ready mean recording never started, so nothing is stopped.
            // Instead the recorder's callback receives an error, and that callback must be a
            // RecorderListener or the cast fails.
            if (recorder.status == VoiceRecorder.RecordStatus.STATUS_NO_READY || recorder.status == VoiceRecorder.RecordStatus.STATUS_READY) {
                if (recorder.callback != null) {
                    ((RecorderListener) recorder.callback).onRecordError("录音尚未开始");
                }
            } else {
                // Only the status field changes here; the recorder has to notice STATUS_STOP by
                // itself.
                recorder.status = VoiceRecorder.RecordStatus.STATUS_STOP;
            }
        }
    }

    public final void showVerify() {
        if (callback != null) {
            // callback must be a ReadPresenter; any other ReadListener throws ClassCastException
            // here.
            ReadPresenter presenter = (ReadPresenter) callback;
            presenter.pageHelper.readView.showVerifying();
            ReadPageHelper pageHelper = presenter.pageHelper;
            PageTipsHelper.showTip(pageHelper.tipsView, pageHelper.advertDetails.getPageTipsConfig(), "tip_verify");
        }
    }

    public static void reportClick(ReadController controller, int type){
        if (!controller.reported) {
            // The flag is set before reporting, so reportClick(c, 2) followed by reportClick(c, 5)
            // sends only the first event, with errorCode 2 and result string "2".
            controller.reported = true;
            Map<String,Object> map = new HashMap<>();
            map.put("issuccess",1);
            map.put("errorCode",type);
            EventReporter.report("reading_voice_click", map);
            ReadResultReporter.reportResult(1,String.valueOf(type),controller.adId);
        }
    }
    public static void notifyFailure(ReadController controller, int errorCode) {
        if (controller.callback != null) {
            ReadPresenter presenter = (ReadPresenter) controller.callback;
            // Shows the error for this code through the page helper first, then resets the reading
            // view.
            ReadPageHelper.handleError(presenter.pageHelper, errorCode);
            presenter.pageHelper.readView.reset();
        }
    }
    public static void notifyError(ReadController controller, int errorCode) {
        if (controller.callback != null) {
            ReadPresenter presenter = (ReadPresenter) controller.callback;
            ReadPageHelper.handleError(presenter.pageHelper, errorCode);
            presenter.pageHelper.readView.reset();
        }
    }
}
