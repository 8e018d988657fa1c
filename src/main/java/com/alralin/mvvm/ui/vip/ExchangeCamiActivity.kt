/*
 * Form for redeeming a card (卡券) by card number and secret. A confirm tap passes a double-click
 * guard, then checkInput trims both fields into number and password, showing a toast if either is
 * blank. exchangeVipCami then sends them as an ExchangeCamiReq. The exchangeCamiResult observer
 * matches the server message by substring and shows ExchangeCamiDialog, whose success callback
 * closes the activity.
 */
package com.alralin.mvvm.ui.vip

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.dialog.vip.ExchangeCamiDialog
import com.alralin.mvvm.model.request.ExchangeCamiReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.alralin.utils.ShapeUtils
import com.normedex.gxsewl.R

/**
 *
 * @description 兑换卡密
 */
class ExchangeCamiActivity : BaseMvvmActivity<MyViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ExchangeCamiActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var etNumber: AppCompatEditText? = null
    private var etPassword: AppCompatEditText? = null
    private var tvConfirm: TextView? = null

    /**
     * Set by checkInput and read by exchangeVipCami, so checkInput must succeed before the request
     * is built.
     */
    private var number: String? = null
    private var password: String? = null

    /**
     * Result code passed to the dialog: 1 for success, 2 for wrong input, 3 for an already-used
     * card. content is assigned only in the success branch.
     */
    private var resultType: Int = 1
    private var content: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_cami
    }

    override fun initView() {
        setTitle("兑换卡券")
        initDataView()
    }

    private fun initDataView() {
        etNumber = findViewById(R.id.et_number)
        etPassword = findViewById(R.id.et_password)
        tvConfirm = findViewById(R.id.tv_confirm)
        val colors = intArrayOf(
            ColorUtils.getColor(R.color.color_f29f5a),
            ColorUtils.getColor(R.color.color_d0534d)
        )
        // Gradient background built from the two colors with a corner radius of 30f.
        tvConfirm?.background = ShapeUtils.commonShadeShape(colors, 30f)
    }

    private fun exchangeVipCami() {
        val req = ExchangeCamiReq()
        req.cardCode = number
        req.cardSecret = password
        mViewModel?.exchangeCami(req)
    }

    override fun initData() {
        // tvConfirm is looked up in initView, so the listener is attached only if initView has
        // already run.
        tvConfirm?.setOnClickListener {
            // The request is sent only when the tap is not a rapid repeat and both fields pass
            // checkInput.
            if (!DoubleCLickUtils.isFastDoubleClick(it))
                if (checkInput()) {
                    exchangeVipCami()
                }
        }
    }

    private fun showExchangeResultDialog() {
        val dialog = ExchangeCamiDialog
            .newInstance(resultType, content)
        dialog.showNow(supportFragmentManager, "")
        // The callback is assigned after showNow; showNow commits the dialog synchronously before
        // this line runs.
        dialog.onExchangeSuccess = { finish() }
    }

    private fun checkInput(): Boolean {
        // Trimming first means input made only of spaces becomes empty and is rejected by the
        // checks below.
        number = etNumber?.text?.trim()?.toString()
        password = etPassword?.text?.trim()?.toString()
        if (number.isNullOrEmpty()) {
            ToastUtils.normal("请输入卡号")
            return false
        }
        if (password.isNullOrEmpty()) {
            ToastUtils.normal("请输入密码")
            return false
        }
        return true
    }

    override fun initObserver() {
        mViewModel?.exchangeCamiResult?.observe(this) {
            // Checks run in order and the first match wins. A message containing none of the three
            // phrases is shown as a plain toast instead of the dialog.
            if (it?.contains("恭喜您成功兑换") == true) {
                resultType = 1
                content = it
                showExchangeResultDialog()
            } else if (it?.contains("输入错误") == true) {
                resultType = 2
                showExchangeResultDialog()
            } else if (it?.contains("卡券已使用") == true) {
                resultType = 3
                showExchangeResultDialog()
            } else {
                ToastUtils.normal(it)
            }
        }
    }

}
