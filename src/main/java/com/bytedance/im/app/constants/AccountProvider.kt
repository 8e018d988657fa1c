package com.bytedance.im.app.constants

import android.app.Application
import com.bytedance.im.app.network.model.CheckUserReq
import com.bytedance.im.app.network.network.ImNetService
import com.bytedance.im.core.api.enums.BIMErrorCode
import com.bytedance.im.ui.BIMUserExistChecker
import com.calrolix.lib_core.util.JsonUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The IM pages' account checks, answered by the app's own backend (mine/info/checkUser).
 */
class AccountProvider {

    /** The backend needs none of the SDK's settings; kept for the SDK set-up's call. */
    fun init(application: Application, appId: Int, env: Int) {
    }

    fun createUserExistChecker() = BIMUserExistChecker { uids, callback ->
        MainScope().launch {
            try {
                callback.onSuccess(uids.associateWith { uid ->
                    ImNetService.apiService.checkUser(JsonUtils.entityToMap(CheckUserReq(uid.toString()))).fetchData() == true
                })
            } catch (e: Exception) {
                callback.onFailed(BIMErrorCode.BIM_NETWORK_ERROR)
            }
        }
    }
}
