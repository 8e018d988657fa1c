/*
 * Prefills the Alipay account and real name from the stored user. On confirm it trims and checks
 * both fields, then sends an update request through WithdrawViewModel. When updateAlipayInfoResult
 * emits, it shows a success toast and closes; this screen does not write the new values to the
 * stored user.
 */
package com.alralin.mvvm.ui.withdraw

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.normedex.gxsewl.R

/**
 * 绑定支付宝: the account and real name that balance withdrawals go to.
 */
class BindAlipayActivity : BaseMvvmActivity<WithdrawViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_bind_alipay

    override fun initView() {
        setTitle("绑定支付宝")
        val user = UserInfoUtil.getUser()
        findViewById<EditText>(R.id.et_ali_id).setText(user.alipay)
        // Both fields are prefilled so an existing binding can be edited rather than typed again.
        findViewById<EditText>(R.id.et_ali_name).setText(user.alipayname)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val account = findViewById<EditText>(R.id.et_ali_id).text.toString().trim()
            val name = findViewById<EditText>(R.id.et_ali_name).text.toString().trim()
            // The account is checked before the name, so each tap shows one toast naming the first
            // empty field.
            when {
                account.isEmpty() -> ToastUtils.normal("请输入支付宝账号")
                name.isEmpty() -> ToastUtils.normal("请输入真实姓名")
                else -> mViewModel.updateAlipayInfo(UpdateAlipayInfoReq(account, name))
            }
        }
    }

    override fun initData() {}

    override fun initObserver() {
        // Any emitted value is handled as success.
        mViewModel.updateAlipayInfoResult.observe(this) {
            ToastUtils.normal("绑定成功")
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BindAlipayActivity::class.java))
        }
    }
}
