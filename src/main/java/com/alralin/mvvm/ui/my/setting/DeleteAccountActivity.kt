/*
 * Sends an account-deletion request only when the notice checkbox is ticked. When the server
 * replies, it shows a toast, posts a logged-out LoginEvent on the bus and calls
 * MyApplication.logout with this activity. There is no data to load, so the confirm click and the
 * deleteAccountResult observer are the whole flow.
 */
package com.alralin.mvvm.ui.my.setting

import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 注销账号: after the user agrees to the notice, asks the server to delete the account and logs
 * out (a login before the deletion is done offers to cancel it).
 */
class DeleteAccountActivity : BaseMvvmActivity<MyViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_delete_account

    override fun initView() {
        setTitle("注销账号")
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // Ignores a fast repeat tap so that one press sends at most one request.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // The checkbox is read when the button is tapped, so unticking it at any point blocks
            // the request.
            if (!findViewById<CheckBox>(R.id.check_delete).isChecked) {
                ToastUtils.normal("请先阅读并同意注销须知")
            } else {
                mViewModel.deleteAccount()
            }
        }
    }

    override fun initData() {}

    override fun initObserver() {
        mViewModel.deleteAccountResult.observe(this) {
            ToastUtils.normal("注销申请已提交")
            // Posts LoginEvent(false) to bus subscribers before logout runs.
            Bus.getInstance().sendEvent(LoginEvent(false))
            MyApplication.logout(this)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DeleteAccountActivity::class.java))
        }
    }
}
