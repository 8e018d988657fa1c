/*
 * Reads the inviter code from the text field, trims it, and sends a bind request if anything is
 * left. When bindInvitationCodeResult emits, it shows a success toast and closes the screen.
 */
package com.alralin.mvvm.ui.my.setting

import android.widget.EditText
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.BindInviteCodeReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 填写邀请人: binds the inviter's code to the account (once; Settings stops offering it after).
 */
class InviterActivity : BaseMvvmActivity<MyViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_inviter

    override fun initView() {
        setTitle("填写邀请人")
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // Because of the trim, a code of only spaces counts as empty and gets the prompt
            // instead of a request.
            val code = findViewById<EditText>(R.id.et_inviter_code).text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.normal("请输入邀请码")
            } else {
                mViewModel.bindInvitationCode(BindInviteCodeReq(code))
            }
        }
    }

    override fun initData() {}

    override fun initObserver() {
        // Any emitted value is handled as success.
        mViewModel.bindInvitationCodeResult.observe(this) {
            ToastUtils.normal("绑定成功")
            finish()
        }
    }
}
