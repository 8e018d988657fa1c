/*
 * Copies the received String straight into playletGoldenBeanRewardResult without parsing or
 * checking it.
 */
package com.alralin.mvvm.viewmodel.viewmodel

/**
 * 获取短剧金豆奖励成功后
 */
class PlayletGoldenBeanRewardSuccess(private val viewModel: PlayletViewModel) :
    (String) -> Unit {
    override fun invoke(info: String) {
        viewModel.playletGoldenBeanRewardResult.value = info
    }
}
