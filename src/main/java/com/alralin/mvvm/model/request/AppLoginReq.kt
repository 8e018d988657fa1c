/*
 * Login request body. When a caller omits inviteCode or oaid, they are read from local storage as
 * the instance is built; taskType defaults to 1 and type to 2.
 */
package com.alralin.mvvm.model.request

import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil

data class AppLoginReq(var phone: String? = null,
                       var password: String? = null,
                       var code: String? = null,
                       var uid: String? = null,
                       var taskType: Int? = 1,
                       var type: Int? = 2,
                       var inviteCode: String? = UserInfoUtil.getOpenInstallInvite(),
                       var oaid: String? = LocalCacheUtil.getOaid())
