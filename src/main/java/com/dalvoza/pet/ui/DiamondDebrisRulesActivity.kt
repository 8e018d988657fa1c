/*
 * Displays the diamond fragment rules screen, a fixed layout under the title set in initView,
 * opened through start from the help icon in DiamondDebrisActivity. The data, view and observer
 * hooks are all empty, so the screen requests nothing from PetViewModel.
 */
package com.dalvoza.pet.ui

import android.content.Context
import android.content.Intent
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.dalvoza.pet.R
import com.dalvoza.pet.viewmodel.PetViewModel

class DiamondDebrisRulesActivity : BaseMvvmActivity<PetViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DiamondDebrisRulesActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_diamond_debris_rules
    }

    override fun initView() {
        setTitle("规则说明")
        initDataView()
        initViewListener()
    }

    override fun initData() {

    }

    private fun initDataView() {

    }

    private fun initViewListener() {

    }

    override fun initObserver() {

    }

}
