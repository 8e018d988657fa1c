// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: a module the client starts and tells of logins (the contact module is one).
package com.bytedance.im.core.service;

import android.app.Application;

public interface ExpandService {
    void init(Application context, IMAccessor accessor);

    void onConfigReady(String config);

    void unInit(Application context);

    void onLogin(Application context, long uid);

    void onLogout();
}
