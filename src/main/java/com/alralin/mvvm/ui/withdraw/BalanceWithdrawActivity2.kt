/*
 * Shows a balance withdrawal screen: it loads the user's bound Alipay account, the withdrawable
 * balance, the fee rate and an amount hint, then sends a withdrawal request for the typed amount.
 * Each time the screen resumes, onResume asks the view model for all four pieces of data, and the
 * observers in initObserver write the results into fields and views. The fields alipayAccount,
 * alipayName and balance are shared between those observers and the click handlers. The confirm
 * button is only enabled once both an account and an amount are present.
 */
package com.alralin.mvvm.ui.withdraw

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.dialog.IntegralWithdrawMethodDialog
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.normedex.gxsewl.R

class BalanceWithdrawActivity2 : BaseMvvmActivity<WithdrawViewModel>() {

	//提现类型 1-支付宝 2-微信
	private var cashType = 2
	/**
	 * Set from the user info result; when it is null or empty, the confirm button stays disabled
	 * and the confirm click stops with a prompt.
	 */
	private var alipayAccount: String? = null
	private var alipayName: String? = null
	/**
	 * Read from the amount field on each confirm click and sent as the raw string, not the parsed
	 * number.
	 */
	private var withdrawMoney: String? = ""

	//可提现余额
	private var balance: String? = ""

	override fun initView() {
		setTitle("立即提现")
		initViewListener()
	}

	override fun initData() {

	}

	/**
	 * 获取个人信息
	 */
	private fun getUserInfoDetail() {
		mViewModel?.getUserInfo()
	}

	/**
	 * 获取邀请提现信息
	 */
	private fun getInviteWithdrawInfo() {
		mViewModel?.getInviteWithdrawInfo()
	}

	private fun applyWithdraw() {
		// The request takes the current field values at call time. balanceType and withdrawType
		// are always 1 here.
		val req = BalanceWithdrawReq().apply {
			cashType = this@BalanceWithdrawActivity2.cashType
			aliAccount = this@BalanceWithdrawActivity2.alipayAccount
			realName = this@BalanceWithdrawActivity2.alipayName
			balanceType = 1
			withdrawType = 1
			money = this@BalanceWithdrawActivity2.withdrawMoney
		}
		mViewModel?.balanceWithdraw(req)
	}

	/**
	 * 获取提现手续费
	 */
	private fun getServiceCharge() {
		mViewModel?.getServiceCharge()
	}

	/**
	 * 余额提现提示词
	 */
	private fun getBalanceWithdrawHint() {
		mViewModel?.balanceWithdrawHint()
	}


	/**
	 * Runs on every return to the foreground, including after BindAlipayActivity closes, so a
	 * newly bound account shows without a restart. The four requests are independent, and their
	 * observers assume no order.
	 */
	override fun onResume() {
		super.onResume()
		getInviteWithdrawInfo()
		getUserInfoDetail()
		getServiceCharge()
		getBalanceWithdrawHint()
	}

	override fun initObserver() {
		mViewModel?.run {
			getUserInfoResult.observe(this@BalanceWithdrawActivity2) {
				alipayAccount = it?.alipay
				alipayName = it?.alipayname
				// Both null and "" count as unbound.
				if (it?.alipay.isNullOrEmpty()) {
					findViewById<TextView>(R.id.tv_withdraw_method)?.setText("您还未绑定支付宝 >")
				} else {
					val method = it?.alipay
					val hiddenMethod =
						if (it?.alipay?.contains(".com") == true) DataUtils.hiddenEmail(method) else DataUtils.hidePhone(method)
					findViewById<TextView>(R.id.tv_withdraw_method)?.setText("$hiddenMethod >")
				}
				// The account may have just changed, so the button state is checked again against
				// whatever amount is already typed.
				updateConfirmButton(findViewById<AppCompatEditText>(R.id.et_withdraw_money)?.text)
			}

			getServiceChargeResult.observe(this@BalanceWithdrawActivity2) {
				try {
					// The rate is scaled by 100 before formatting. For example, "0.006" becomes
					// 0.6 and then gets a "%" appended. A null rate gives 0.0. Non-numeric text
					// throws, is logged, and leaves the tip text unchanged.
					val charge = (it?.toDouble() ?: 0.0) * 100
					val chargeStr = DataUtils.formatNumber(charge) + "%"
					findViewById<TextView>(R.id.tv_tips3)?.run {
						text = String.format(getString(R.string.txt_sevice_charge_desc), chargeStr)
					}
				} catch (e: Exception) {
					LogUtil.e("请求--提现手续费--${e.message}")
				}
			}

			getInviteWithdrawInfoResult.observe(this@BalanceWithdrawActivity2) {
				// This is only used to fill the amount field when "withdraw all" is tapped.
				balance = it?.balance
			}

			balanceWithdrawResult.observe(this@BalanceWithdrawActivity2) {
				ToastUtils.normal("提现申请成功")
				// remainMoney is used for now, but the getInviteWithdrawInfo call on the next line
				// will replace it when its result arrives.
				balance = it?.remainMoney
				getInviteWithdrawInfo()
				getBalanceWithdrawHint()
			}

			balanceWithdrawHintResult.observe(this@BalanceWithdrawActivity2) {
				findViewById<AppCompatEditText>(R.id.et_withdraw_money)?.run {
					// The server-provided hint replaces any hint set in the layout.
					hint = it
				}
			}
		}
	}

	private fun updateConfirmButton(s: CharSequence?) {
		// The button is enabled only when there is text and an account is bound. This check runs
		// when the amount text changes and when the account info is loaded.
		if (s?.toString().isNullOrEmpty() || alipayAccount.isNullOrEmpty()) {
			findViewById<TextView>(R.id.tv_confirm)?.isEnabled = false
			findViewById<TextView>(R.id.tv_confirm)?.setBackgroundResource(R.drawable.shape_e0e0e0_e0e0e0_4dp)
			findViewById<TextView>(R.id.tv_confirm)?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
		} else {
			findViewById<TextView>(R.id.tv_confirm)?.isEnabled = true
			findViewById<TextView>(R.id.tv_confirm)?.setBackgroundResource(R.drawable.shape_ed3921_ed3921_4dp)
			findViewById<TextView>(R.id.tv_confirm)?.setTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
		}
	}

	private fun initViewListener() {
		TextUtil.setTextViewUnderLine(findViewById<TextView>(R.id.tv_withdraw_log))
		TextUtil.setTextViewUnderLine(findViewById<TextView>(R.id.tv_withdraw_all))
		findViewById<AppCompatEditText>(R.id.et_withdraw_money)?.run {
			addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

				}

				override fun afterTextChanged(s: Editable?) {
					updateConfirmButton(s)
				}

			})
		}
		// setText fires afterTextChanged, so filling in the balance also re-runs the button check.
		findViewById<TextView>(R.id.tv_withdraw_all)?.setOnClickListener { view ->
			findViewById<AppCompatEditText>(R.id.et_withdraw_money)?.setText(balance)
		}
		findViewById<LinearLayout>(R.id.ll_withdraw_method)?.setOnClickListener { view ->
			if (DoubleCLickUtils.isFastDoubleClick(view)) {
				return@setOnClickListener
			}
			BindAlipayActivity.start(mContext)
		}
		findViewById<TextView>(R.id.tv_withdraw_log)?.setOnClickListener { view ->
			if (DoubleCLickUtils.isFastDoubleClick(view)) {
				return@setOnClickListener
			}
			WithdrawLogActivity.start(mContext)
		}
		findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener { view ->
			if (DoubleCLickUtils.isFastDoubleClick(view)) {
				return@setOnClickListener
			}

			// The checks run in order: bound account, non-empty amount, then parseable number. For
			// example, "12.5" passes all three, while "abc" fails at the parse step with the same
			// prompt as an empty field.
			withdrawMoney = findViewById<AppCompatEditText>(R.id.et_withdraw_money)?.text?.toString()
			if (alipayAccount.isNullOrEmpty()) {
				ToastUtils.normal("请绑定支付宝")
				return@setOnClickListener
			}

			if (withdrawMoney.isNullOrEmpty()) {
				ToastUtils.normal("请输入提现金额")
				return@setOnClickListener
			}
			try {
				// The parsed value is discarded. The call only serves as a format check.
				withdrawMoney?.toDouble()
			} catch (e: Exception) {
				LogUtil.e("请求--提现数据--${e.message}")
				ToastUtils.normal("请输入提现金额")
				return@setOnClickListener
			}

			// cashType is forced to 1 (Alipay, per the field comment) before every request,
			// overriding its initial value of 2.
			cashType = 1
			applyWithdraw()

		}
	}

	/**
	 * 提现方式
	 */
	private fun showWithdrawMethodDialog() {
		val dialog = IntegralWithdrawMethodDialog.newInstance()
		dialog.showNow(supportFragmentManager, "")
		dialog.setOnSelectWithdrawAlipay { account, name ->
			cashType = 1
			alipayAccount = account
			alipayName = name
			findViewById<TextView>(R.id.tv_withdraw_method)?.setText("支付宝>")
		}
		dialog.setOnSelectWithdrawWx {
			cashType = 2
			findViewById<TextView>(R.id.tv_withdraw_method)?.setText("微信>")
		}
	}

	companion object {
		@JvmStatic
		fun start(context: Context) {
			val intent = Intent(context, BalanceWithdrawActivity2::class.java)
			context.startActivity(intent)
		}
	}


	override fun getLayoutId(): Int = R.layout.activity_balance_withdraw2
}
