/*
 * Collects a user's name, ID number, card details and reserved phone number, then binds the bank
 * card in two server steps through WithdrawViewModel. Tapping the get-code button validates the
 * form without the SMS code and sends a prepare request. When the observed prepare result arrives,
 * its value is stored as uniqueCode and a 60-second countdown locks that button. Tapping confirm
 * validates again, now also requiring the SMS code and agreement consent, and sends only the code
 * and the stored uniqueCode. Choosing card type 2 in the type dialog reveals the expiry and CVV
 * fields, which validation then requires.
 */
package com.alralin.mvvm.ui.my.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.pet.R
import com.alralin.mvvm.dialog.BindBankCardTypeDialog
import com.alralin.mvvm.model.request.UserBindBankCardReq
import com.alralin.mvvm.ui.my.view.BindBankCardAgreementView
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.alralin.utils.ShapeUtils

/**
 * 绑定银行卡界面
 */
class PayBindBankCardActivity : BaseMvvmActivity<WithdrawViewModel>() {

    /**
     * 卡类型 1:借记卡; 2:贷记卡
     */
    private var cardType: Int? = 1

    private var etRealName: AppCompatEditText? = null
    private var etIdNum: AppCompatEditText? = null

    private var etBankName: AppCompatEditText? = null
    private var etBankCardType: AppCompatTextView? = null
    private var layoutCreditCard: LinearLayout? = null
    private var layoutPhoneCode: LinearLayout? = null
    private var etCardDeadline: AppCompatEditText? = null
    private var etCardCheckNum: AppCompatEditText? = null
    private var etBankNum: AppCompatEditText? = null

    private var etPhone: AppCompatEditText? = null
    private var etPhoneCode: AppCompatEditText? = null
    private var btnGetCode: TextView? = null
    private var btnConfirm: TextView? = null
    private var viewAgreement: BindBankCardAgreementView? = null
    /**
     * Set only by the agreement view's callback. It starts false, so confirm is refused until that
     * view reports consent.
     */
    private var agreeAgreement: Boolean = false
    /**
     * Kept in a field so onDestroy can cancel the running countdown.
     */
    private var phoneCodeDownTimer: CountDownTimer? = null

    /**
     * These values are refreshed from the inputs by checkInputText on every button click and then
     * read by the two request builders.
     */
    private var realName: String? = null
    private var idCardNum: String? = null
    private var bankName: String? = null
    private var bankNo: String? = null // 绑定银行卡号
    private var phoneNum: String? = null
    private var smsCode: String? = null
    private var periodOfValidity: String? = null
    private var cvv2: String? = null

    /**
     * Holds the value returned by the prepare step. It stays null until a prepare result is
     * observed, and bindBankCard sends whatever it currently holds.
     */
    private var uniqueCode: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, PayBindBankCardActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pay_bind_bank_card
    }

    override fun initView() {
        setStatusBar(false)
        setTitle("添加银行卡")
        initDataView()
        initViewListener()
    }

    override fun initData() {
    }

    /**
     * 准备绑定银行卡
     */
    private fun prepareBindBankCard() {
        // Builds the full prepare request from the values checkInputText just read. cardType is
        // the value last chosen in the dialog, or 1 if none was chosen.
        val reqData = UserBindBankCardReq()
        reqData.userName = realName
        reqData.idNumber = idCardNum
        reqData.userId = UserInfoUtil.getUserId()
        reqData.backName = bankName
        reqData.cardNo = bankNo
        reqData.cardType = cardType
        reqData.phone = phoneNum
        reqData.smsCode = smsCode
        reqData.state = 0
        reqData.periodOfValidity = periodOfValidity // 有效期
        reqData.cvv2 = cvv2 // cvv2值
        // If mViewModel is null, the safe call skips the request and no code is requested.
        mViewModel?.userPrepareBindBankCard(reqData)
    }

    /**
     * 绑定银行卡
     */
    private fun bindBankCard() {
        // Only the SMS code and uniqueCode are set here, so the bind step relies on a prepare
        // result having been received earlier.
        val reqData = UserBindBankCardReq()
        reqData.smsCode = smsCode
        reqData.uniqueCode = uniqueCode
        mViewModel?.userBindBankCard(reqData)
    }

    private fun initDataView() {
        etRealName = findViewById(R.id.et_real_name)
        etIdNum = findViewById(R.id.et_id_num)

        etBankName = findViewById(R.id.et_bank_name)
        etBankCardType = findViewById(R.id.et_bank_card_type)
        layoutCreditCard = findViewById(R.id.layout_credit_card)
        layoutPhoneCode = findViewById(R.id.layout_phone_code)
        etCardDeadline = findViewById(R.id.et_card_deadline)
        etCardCheckNum = findViewById(R.id.et_card_check_num)
        etBankNum = findViewById(R.id.et_bank_num)

        etPhone = findViewById(R.id.et_phone)
        etPhoneCode = findViewById(R.id.et_phone_code)
        btnGetCode = findViewById(R.id.id_btn_get_code)
        btnConfirm = findViewById(R.id.tv_confirm)
        viewAgreement = findViewById(R.id.view_agreement)

        // Every input gets the same white background with a 6f corner radius. The SMS code row
        // styles its containing layout instead of the edit field.
        etRealName?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etIdNum?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etBankName?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etBankCardType?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etCardDeadline?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etCardCheckNum?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etBankNum?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        etPhone?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        layoutPhoneCode?.background = ShapeUtils.commonShape(Color.WHITE, 6f)
        // These two colors form the gradient behind the confirm button, drawn with a 24f radius.
        val colors = intArrayOf(ColorUtils.parseColors("#F29F5A"), ColorUtils.parseColors("#D0534D"))
        btnConfirm?.background = ShapeUtils.commonShadeShape(colors, 24f)
    }

    private fun initViewListener() {
        // 预绑定银行卡
        btnGetCode?.setOnClickListener {
            // When isFastDoubleClick reports a repeat tap within 1000 ms, the handler returns
            // without validating or sending anything.
            if (DoubleCLickUtils.isFastDoubleClick(it, 1000)) {return@setOnClickListener}
            // Passing false skips the SMS code and agreement checks, because the code has not been
            // sent yet at this step.
            if (checkInputText(false)) {
                prepareBindBankCard()
            }
        }

        // agree agreement
        viewAgreement?.onIsAgreeAgreementListener = { agree -> agreeAgreement = agree }

        // select bank card type
        etBankCardType?.setOnClickListener {
            hideKeyboard()
            val dialog = BindBankCardTypeDialog.newInstance()
            // The listener is attached right after showNow. A selection updates cardType, the
            // label and the credit-card fields together.
            dialog.showNow(supportFragmentManager, "")
            dialog.setOnSelectBankCardType { type ->
                cardType = type
                // Any type other than 2 shows the debit label and hides the expiry and CVV row.
                // For example, type 1 gives "借记卡" with that layout set to GONE.
                etBankCardType?.text = if (type == 2) "贷记卡" else "借记卡"
                layoutCreditCard?.visibility = if (type == 2) View.VISIBLE else View.GONE
            }
        }

        // 绑定银行卡
        btnConfirm?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it, 1000)) {return@setOnClickListener}
            if (checkInputText(true)) {
                bindBankCard()
            }
        }
    }

    /**
     * 检查填写项是否完整
     */
    private fun checkInputText(isBind: Boolean): Boolean {
        // All fields are re-read and trimmed before any check runs, so the shared values are
        // overwritten even when validation later fails.
        realName = etRealName?.text?.toString()?.trim()
        idCardNum = etIdNum?.text?.toString()?.trim()
        bankName = etBankName?.text?.toString()?.trim()
        bankNo = etBankNum?.text?.toString()?.trim()
        // The card type label is only checked for being empty. The request uses cardType, not this
        // text.
        val bankCardType = etBankCardType?.text?.toString()?.trim()
        phoneNum = etPhone?.text?.toString()?.trim()
        smsCode = etPhoneCode?.text?.toString()?.trim()
        periodOfValidity = etCardDeadline?.text?.toString()?.trim()
        cvv2 = etCardCheckNum?.text?.toString()?.trim()

        // Checks run in a fixed order and stop at the first empty value, showing one toast. For
        // example, an empty card number and an empty name report only the card number.
        if (bankNo.isNullOrEmpty()) {
            ToastUtils.normal("请输入卡号")
            return false
        }
        if (bankName.isNullOrEmpty()) {
            ToastUtils.normal("请输入所属银行")
            return false
        }
        if (bankCardType.isNullOrEmpty()) {
            ToastUtils.normal("请输入卡类别")
            return false
        }
        if (realName.isNullOrEmpty()) {
            ToastUtils.normal("请输入姓名")
            return false
        }
        if (idCardNum.isNullOrEmpty()) {
            ToastUtils.normal("请输入身份证号")
            return false
        }

        // Expiry and CVV are required only for type 2. With cardType 1, empty expiry and CVV
        // fields pass this check.
        if (cardType == 2) {
            if (periodOfValidity.isNullOrEmpty()) {
                ToastUtils.normal("请输入有效期")
                return false
            }
            if (cvv2.isNullOrEmpty()) {
                ToastUtils.normal("请输入校验码")
                return false
            }
        }

        if (phoneNum.isNullOrEmpty()) {
            ToastUtils.normal("请输入预留手机号")
            return false
        }

        // Only the confirm button passes true, so the SMS code and agreement are enforced only on
        // the bind step.
        if (isBind) {
            if (smsCode.isNullOrEmpty()) {
                ToastUtils.normal("请输入验证码")
                return false
            }
            if (!agreeAgreement) {
                ToastUtils.normal("请阅读并同意协议")
                return false
            }
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from updating the button after the screen is destroyed.
        phoneCodeDownTimer?.cancel()
    }

    override fun initObserver() {
        mViewModel?.apply {
            // 预绑定银行卡结果
            this.userPrepareBindBankCardResult.observe(this@PayBindBankCardActivity) {
                // The prepare result is kept for the later bind request, and the countdown starts
                // only after this success.
                this@PayBindBankCardActivity.uniqueCode = it
                ToastUtils.normal("获取验证码成功")
                startCountdownTimer()
            }

            // 绑定银行卡结果
            this.userBindBankCardResult.observe(this@PayBindBankCardActivity) {
                ToastUtils.normal("绑定成功")
                // A bind result closes the screen.
                finish()
            }
        }
    }

    /**
     * 倒计时获取验证码
     */
    private fun startCountdownTimer() {
        // The timer runs for 60000 ms in total and fires onTick about once every 1000 ms.
        phoneCodeDownTimer = object : CountDownTimer(60000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction, so 59400 ms remaining shows as 59.
                val sec = millisUntilFinished / 1000
                btnGetCode?.text = "重新获取($sec)s"
                btnGetCode?.setTextColor(ColorUtils.getColor(R.color.color_50p_ffffff))
                // Setting isClickable to false blocks new code requests while the countdown runs.
                // onFinish restores the text, color and clickability.
                btnGetCode?.isClickable = false
            }

            override fun onFinish() {
                btnGetCode?.text = "获取验证码"
                btnGetCode?.setTextColor(ColorUtils.getColor(R.color.white))
                btnGetCode?.isClickable = true
            }
        }
        phoneCodeDownTimer?.start()
    }

}
