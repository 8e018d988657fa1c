package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp

// No-op handler: the response is deliberately ignored.
internal object RealNameNumberIgnoredResult : ((BaseResp<Int>) -> Unit) {
    /**
     * Discards the response; its Int payload is never read or stored.
     */
    override fun invoke(p1: BaseResp<Int>) = Unit
}
