// Stand-in for the speech-voice ad SDK's ad handed out to read (see reading.ReadListener).
package com.meltara.speech.voicereadsdk.bean.resp.distribute;

public class AdvertDistributeDetails {
    public String logId;
    public String adId;
    public String titleId;
    public String sloganId;
    public String pageId;
    public ReadPackageConfig readPackageConfig = new ReadPackageConfig();
    public PageTipsConfig pageTipsConfig = new PageTipsConfig();

    public String getLogId() {
        return logId;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getSloganId() {
        return sloganId;
    }

    public String getPageId() {
        return pageId;
    }

    public ReadPackageConfig getReadPackageConfig() {
        return readPackageConfig;
    }

    public PageTipsConfig getPageTipsConfig() {
        return pageTipsConfig;
    }
}
