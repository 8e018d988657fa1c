// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the UI kit's client: init and login go to the client stand-in; registered message UIs,
// elements and operations are kept (there is no message page of the kit here to use them); a group
// name is set locally.
package com.bytedance.im.ui;

import android.app.Activity;
import android.app.Application;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.api.model.BIMSDKConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BIMUIClient {
    private static final BIMUIClient INSTANCE = new BIMUIClient();

    private final List<Object> messageUIs = new ArrayList<>();
    private final Map<String, Class<?>> messageElements = new HashMap<>();
    private final List<Object> messageOperations = new ArrayList<>();
    private final Map<String, String> groupNames = new HashMap<>();
    private final ModuleStarter moduleStarter = new ModuleStarter();
    private Object userProvider;
    private BIMUserExistChecker userExistChecker;

    public static BIMUIClient getInstance() {
        return INSTANCE;
    }

    public void init(Application application, int appId, int env, String swimLane, BIMSDKConfig config) {
        BIMClient.getInstance().init(application, appId);
    }

    public void login(long uid, String token, BIMSimpleCallback callback) {
        BIMClient.getInstance().login(uid, token, callback);
    }

    public void logout() {
        BIMClient.getInstance().logout();
    }

    public void setUserProvider(Object userProvider) {
        this.userProvider = userProvider;
    }

    public void setUserExistChecker(BIMUserExistChecker userExistChecker) {
        this.userExistChecker = userExistChecker;
    }

    public BIMUserExistChecker getUserExistChecker() {
        return userExistChecker;
    }

    public void registerMessageUI(Object messageUI) {
        messageUIs.add(messageUI);
    }

    public void registerMessageElement(String type, Class<?> elementClass) {
        messageElements.put(type, elementClass);
    }

    public void registerMessageOperation(Object operation) {
        messageOperations.add(operation);
    }

    public void setGroupName(String conversationId, String name, BIMSimpleCallback callback) {
        if (BIMClient.getInstance().getCurrentUserID() == 0) {
            callback.onFailed(BIMErrorCode.BIM_NOT_LOGIN);
            return;
        }
        groupNames.put(conversationId, name);
        callback.onSuccess();
    }

    public ModuleStarter getModuleStarter() {
        return moduleStarter;
    }

    /** Opens the kit's pages; the toB edition has no stranger box, so its page never opens. */
    public static class ModuleStarter {
        public void startStrangeConvListActivity(Activity activity) {
        }
    }
}
