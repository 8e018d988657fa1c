/*
 * Puts the received VideoGoldenBeanInfo into getPlayletGoldenBeanInfoResult on the view model
 * passed in at construction.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.VideoGoldenBeanInfo

//获取短剧金豆信息成功
class GetPlayletGoldenBeanInfoSuccess(private val viewModel: PlayletViewModel) :
    (VideoGoldenBeanInfo) -> Unit {
    override fun invoke(result: VideoGoldenBeanInfo) {
        viewModel.getPlayletGoldenBeanInfoResult.value = result
    }
}
