// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the client. It keeps what init and login were given; login succeeds locally once the SDK is
// initialised and a token is given. Without an IM server no conversation exists on it, so the
// conversation list is empty (the app adds its own official groups from its backend).
package com.bytedance.im.core.api;

import android.app.Application;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMConversationListListener;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMConversationListResult;
import com.bytedance.im.core.service.BIMINService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BIMClient {
    private static final BIMClient INSTANCE = new BIMClient();

    private final List<BIMConversationListListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final BIMINService inService = new BIMINService();
    private Application application;
    private int appID;
    private long currentUserID;

    public static BIMClient getInstance() {
        return INSTANCE;
    }

    public void init(Application application, int appID) {
        this.application = application;
        this.appID = appID;
    }

    public boolean isInit() {
        return application != null;
    }

    public void login(long uid, String token, BIMSimpleCallback callback) {
        if (!isInit()) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
        } else if (uid <= 0 || token == null || token.isEmpty()) {
            callback.onFailed(BIMErrorCode.BIM_PARAMETER_ERROR);
        } else {
            currentUserID = uid;
            callback.onSuccess();
        }
    }

    public void logout() {
        currentUserID = 0;
    }

    public int getAppID() {
        return appID;
    }

    public long getCurrentUserID() {
        return currentUserID;
    }

    /** True: this is the business (toB) edition, which has no stranger box. */
    public boolean isToB() {
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> T getService(Class<T> service) {
        return service == BIMINService.class ? (T) inService : null;
    }

    public void addConversationListener(BIMConversationListListener listener) {
        conversationListeners.add(listener);
    }

    public void getConversationList(long cursor, int count, BIMResultCallback<BIMConversationListResult> callback) {
        if (currentUserID == 0) {
            callback.onFailed(BIMErrorCode.BIM_NOT_LOGIN);
            return;
        }
        callback.onSuccess(new BIMConversationListResult(new ArrayList<BIMConversation>(), false, cursor));
    }

    public void deleteConversation(String conversationId, BIMSimpleCallback callback) {
        if (currentUserID == 0) callback.onFailed(BIMErrorCode.BIM_NOT_LOGIN);
        else callback.onSuccess();
    }
}
