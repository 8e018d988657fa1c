/*
 * Activity bound to ImViewModel that only supplies its layout resource to BaseMvvmActivity; its
 * view, data and observer hooks do nothing.
 */
package com.bytedance.im.app.main

import com.bytedance.im.app.R
import com.bytedance.im.app.network.viewmodel.ImViewModel
import com.calrolix.lib_core.base.activity.BaseMvvmActivity

class VEIMMainActivityNew : BaseMvvmActivity<ImViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_veimmain_new
    }

    override fun initView() {

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

}
