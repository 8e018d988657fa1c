// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the client. It keeps what init and login were given; login succeeds locally once the SDK is
// initialised and a token is given. Without an IM server no conversation exists on it, so the
// conversation list is empty (the app adds its own official groups from its backend). Expand
// services (the contact module) are made on first request and told of each login and logout; the
// stand-in has no long connection, so connect listeners are kept but never called.
package com.bytedance.im.core.api;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMConnectListener;
import com.bytedance.im.core.api.interfaces.BIMConversationListListener;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMConversationListResult;
import com.bytedance.im.core.service.BIMConversationService;
import com.bytedance.im.core.service.BIMINService;
import com.bytedance.im.core.service.ExpandService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BIMClient {
    private static final BIMClient INSTANCE = new BIMClient();

    private final List<BIMConversationListListener> conversationListeners = new CopyOnWriteArrayList<>();
    private final List<BIMConnectListener> connectListeners = new CopyOnWriteArrayList<>();
    private final BIMINService inService = new BIMINService();
    private final BIMConversationService conversationService = new BIMConversationService();
    private final Map<Class<?>, ExpandService> expandServices = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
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

    public Application getApplication() {
        return application;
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
            for (ExpandService service : expandServices.values()) service.onLogin(application, uid);
            callback.onSuccess();
        }
    }

    public void logout() {
        if (currentUserID != 0) for (ExpandService service : expandServices.values()) service.onLogout();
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

    /** The device clock: there is no IM server to take the time from. */
    public long getServerTime() {
        return System.currentTimeMillis();
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getService(Class<T> service) {
        if (service == BIMINService.class) return (T) inService;
        if (service == BIMConversationService.class) return (T) conversationService;
        if (!ExpandService.class.isAssignableFrom(service)) return null;
        ExpandService expand = expandServices.get(service);
        if (expand == null) {
            try {
                expand = (ExpandService) service.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            expandServices.put(service, expand);
            expand.init(application, null);
            if (currentUserID != 0) expand.onLogin(application, currentUserID);
        }
        return (T) expand;
    }

    /** The services are kept by the client itself. */
    public BIMClient getServiceManager() {
        return this;
    }

    /** No long connection: null. */
    public WsService getWsService() {
        return null;
    }

    public interface WsService {
        boolean isConnect();
    }

    public void addConnectListener(BIMConnectListener listener) {
        connectListeners.add(listener);
    }

    public void removeConnectListener(BIMConnectListener listener) {
        connectListeners.remove(listener);
    }

    public void addConversationListener(BIMConversationListListener listener) {
        conversationListeners.add(listener);
    }

    public void removeConversationListener(BIMConversationListListener listener) {
        conversationListeners.remove(listener);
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
