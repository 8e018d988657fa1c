package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo
import com.alralin.mvvm.model.response.BaseMhxqResp

// No-op handler: the response is deliberately ignored.
internal object ThirdLoginIgnoredResult : ((BaseMhxqResp<UserInfo>) -> Unit) {
    /**
     * Discards the UserInfo response; this object sets no login result.
     */
    override fun invoke(p1: BaseMhxqResp<UserInfo>) = Unit
}
