/*
 * Singleton callback that holds no view model reference, so invoking it has no effect.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp

internal object MyViewModelOcrGetRealNameNumber12 : (BaseResp<Int>?) -> Unit {
    override fun invoke(input: BaseResp<Int>?) {

    }
}
