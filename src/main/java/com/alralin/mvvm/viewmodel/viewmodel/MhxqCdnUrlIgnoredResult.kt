package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseMhxqResp

// No-op handler: the response is deliberately ignored.
internal object MhxqCdnUrlIgnoredResult : ((BaseMhxqResp<String>) -> Unit) {
    /**
     * Discards the whole response; the object holds no state, so one instance serves every call.
     */
    override fun invoke(p1: BaseMhxqResp<String>) = Unit
}
