// Stand-in for the TB ad SDK's splash request (see com.tb.mob.TbManager).
package com.tb.mob.config;

import android.widget.FrameLayout;

public class TbSplashConfig {
    private final String codeId;

    private TbSplashConfig(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder codeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /** No ad is shown here, so the channel and the container it would be shown in change nothing. */
        public Builder channelNum(String channelNum) {
            return this;
        }

        public Builder channelVersion(String channelVersion) {
            return this;
        }

        public Builder container(FrameLayout container) {
            return this;
        }

        public TbSplashConfig build() {
            return new TbSplashConfig(codeId);
        }
    }
}
