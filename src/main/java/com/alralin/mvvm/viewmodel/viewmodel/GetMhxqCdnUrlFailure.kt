/*
 * Stateless singleton callback that ignores the response: nothing is published, logged or shown.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseMhxqResp

/**
 * 获取失败
 */
object GetMhxqCdnUrlFailure : (BaseMhxqResp<String>?) -> Unit {
    override fun invoke(resp: BaseMhxqResp<String>?) {}
}
