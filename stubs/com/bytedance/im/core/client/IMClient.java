// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the core client: the app's context and the bridge to its app id and logged-in user (the stand-in
// client's, see BIMClient).
package com.bytedance.im.core.client;

import android.content.Context;

import com.bytedance.im.core.api.BIMClient;

public class IMClient {
    private static final IMClient INSTANCE = new IMClient();

    private final IClientBridge bridge = new AbsImClientBridge() {
        @Override
        public int getAppId() {
            return BIMClient.getInstance().getAppID();
        }

        @Override
        public long getUid() {
            return BIMClient.getInstance().getCurrentUserID();
        }
    };

    public static IMClient inst() {
        return INSTANCE;
    }

    public Context getContext() {
        return BIMClient.getInstance().getApplication();
    }

    public IClientBridge getBridge() {
        return bridge;
    }
}
