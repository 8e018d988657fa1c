/*
 * Stateless singleton callback that discards the failed login response, so no state changes and no
 * message is shown.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo
import com.alralin.mvvm.model.response.BaseMhxqResp

/**
 * token获取失败
 */
object SdkLoginFailure : (BaseMhxqResp<UserInfo>?) -> Unit {
    override fun invoke(resp: BaseMhxqResp<UserInfo>?) {}
}
