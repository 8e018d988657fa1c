/*
 * On failure, sets getWxZGHUrlResult to an empty string so observers still receive a value, then
 * shows the response message as a toast.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.calrolix.lib_core.util.ToastUtils

class StarPushViewModelWxZGHUrlFailure(private val viewModel: StarPushViewModel) : Function1<StarBaseResp<String>?, Unit> {
    override fun invoke(it: StarBaseResp<String>?) {
        viewModel.getWxZGHUrlResult.value = ""
        ToastUtils.normal(it?.msg)
    }

}
