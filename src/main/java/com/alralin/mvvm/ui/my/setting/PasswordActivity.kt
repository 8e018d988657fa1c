/*
 * Changes the stored user's password in two steps. One button asks for a verification code sent to
 * the stored phone; the other checks the code, the new password and its repeat before sending the
 * change. The checks stop at the first failure, so each tap shows at most one toast. Both requests
 * report back through their own observers, and only the password result closes the screen.
 */
package com.alralin.mvvm.ui.my.setting

import android.widget.EditText
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.PublicUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.UpdatePasswordReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 修改密码: an SMS code to the account's phone, then the new password twice.
 */
class PasswordActivity : BaseMvvmActivity<MyViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_password

    override fun initView() {
        setTitle("修改密码")
        // The phone is read once when the view is built and reused for every code request.
        val phone = UserInfoUtil.getUser().phone
        // Shown masked through DataUtils.hidePhone, while the unmasked value is what gets sent.
        findViewById<TextView>(R.id.tv_account).text = DataUtils.hidePhone(phone)
        findViewById<TextView>(R.id.tv_yanzhengma_get).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            mViewModel.getCode(GetCodeReq(phone))
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val code = text(R.id.et_code)
            val password = text(R.id.et_pwd)
            // Checks run in order: empty code, then format via PublicUtils.isPasswordValid, then a
            // mismatch with the repeat field. For example, a valid password with a different
            // repeat gets only the mismatch toast. The request carries the same checked password
            // in both of its password fields.
            when {
                code.isEmpty() -> ToastUtils.normal("请输入验证码")
                !PublicUtils.isPasswordValid(password) ->
                    ToastUtils.normal("请输入正确格式的密码，只能由数字、英文大小写、符号组成，6-18位")
                password != text(R.id.et_pwd_2) -> ToastUtils.normal("两次输入的密码不一致")
                else -> mViewModel.modifyPwd(UpdatePasswordReq(password, password, code))
            }
        }
    }

    /**
     * Reads an EditText by id and trims it, so leading or trailing spaces never reach the checks
     * or the request.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    override fun initData() {}

    override fun initObserver() {
        mViewModel.getCodeResult.observe(this) {
            ToastUtils.normal("验证码已发送")
        }
        mViewModel.updatePasswordResult.observe(this) {
            ToastUtils.normal("修改成功")
            finish()
        }
    }
}
