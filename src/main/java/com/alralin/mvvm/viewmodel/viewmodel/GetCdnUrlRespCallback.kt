/*
 * A stateless object whose invoke discards the response, so a failure leaves getCdnUrlResult
 * untouched.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp

object GetCdnUrlRespCallback : Function1<BaseResp<String?>?, Unit> {
    override fun invoke(resp: BaseResp<String?>?) {
        // Failures are ignored
    }
}
