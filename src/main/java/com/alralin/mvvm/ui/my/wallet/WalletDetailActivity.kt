/*
 * Shows a wallet summary made up of the balance, an accumulated-income line, the freezeMoney
 * amount and four other currency balances, and opens a separate record or withdraw screen for each
 * section. The balance is requested in onResume rather than initData, so it is fetched again every
 * time the screen comes back to the front. The walletBalanceResult observer hands each result to
 * setViews, which rewrites every field at once. initView only sets the title and attaches the
 * click listeners.
 */
package com.alralin.mvvm.ui.my.wallet

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.GsonUtils
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.response.WalletBalanceModel
import com.alralin.mvvm.ui.my.RechargeLogActivity
import com.alralin.mvvm.ui.vip.DramaBeanRecordActivity
import com.alralin.mvvm.ui.vip.StarLightRecordActivity
import com.alralin.mvvm.ui.vip.VipXingZuanRecordActivity
import com.alralin.mvvm.ui.withdraw.BalanceWithdrawActivity2
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

class WalletDetailActivity : BaseMvvmActivity<MyViewModel>() {
    var goldBalance = 0.0

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WalletDetailActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_wallet_detail

    override fun initView() {
        setTitle("我的钱包")
        initDataView()
        initViewListener()
    }


    /**
     * Initial loading happens in onResume instead, which also runs on the first display.
     */
    override fun initData() {
    }

    /**
     * Sends only the wallet balance request; the result reaches setViews through the observer
     * registered in initObserver.
     */
    private fun getHistoryList() {
        mViewModel.getWalletBalance()
    }

    /**
     * Fetching on every resume refreshes the figures after the user comes back from any screen
     * opened by the listeners below.
     */
    override fun onResume() {
        super.onResume()
        getHistoryList()
    }

    /**
     * Each view lookup is null-safe, so a layout lacking one of these ids simply skips that field.
     */
    private fun setViews(model: WalletBalanceModel) {
        LogUtil.i("获得钱包数据：setViews   ${GsonUtils.toJson(model)}")
        findViewById<TextView>(R.id.top_txt_balance)?.setText(
            DataUtils.formatNumber(
                model.balance
            )
        )
        findViewById<TextView>(R.id.top_money_count)?.setText(
            "累计收益${
                DataUtils.formatNumber(
                    model.rechargeBalance
                )
            }元"
        )
        findViewById<TextView>(R.id.wallet_zai_tu_balance)?.setText(
            DataUtils.formatNumber(
                model.freezeMoney
            )
        )
        findViewById<TextView>(R.id.wallet_coin_num)?.setText(
            if (model.mbBalance.toDouble() > 0) DataUtils.formatNumber(model.mbBalance) else "0"
        )
        findViewById<TextView>(R.id.wallet_xing_zuan_num)?.setText(if (model.diamondBalance > 0) DataUtils.formatNumber(model.diamondBalance) else "0")
        findViewById<TextView>(R.id.wallet_starlight_num)?.setText(if (model.starLightBalance > 0) DataUtils.formatNumber(model.starLightBalance) else "0")
        findViewById<TextView>(R.id.wallet_drama_bean_num)?.setText(if (model.jdBalance > 0) DataUtils.formatNumber(model.jdBalance) else "0")
    }

    /**
     * Each section opens its own screen; the coin row passes 2 to RechargeLogActivity.start.
     */
    private fun initViewListener() {
        findViewById<ConstraintLayout>(R.id.balance_cl)?.setOnClickListener {
            BalanceLogActivity.start(mContext)
        }
        findViewById<LinearLayout>(R.id.wallet_withdraw)?.setOnClickListener {
            BalanceWithdrawActivity2.start(mContext)
        }
        findViewById<ConstraintLayout>(R.id.wallet_coin_click)?.setOnClickListener {
            RechargeLogActivity.start(mContext, 2)
        }
        findViewById<ConstraintLayout>(R.id.wallet_starlight_click)?.setOnClickListener {
            StarLightRecordActivity.start(mContext)
        }
        findViewById<ConstraintLayout>(R.id.wallet_xing_zuan_click)?.setOnClickListener {
            VipXingZuanRecordActivity.start(mContext)
        }
        findViewById<ConstraintLayout>(R.id.wallet_drama_bean_click)?.setOnClickListener {
            DramaBeanRecordActivity.start(mContext)
        }
        findViewById<ConstraintLayout>(R.id.cl_vip_click)?.setOnClickListener {
            ZaiTuBalanceLogActivity.start(mContext)
        }
    }

    override fun initObserver() {

        // Receives every balance result, including the one requested from onResume, and writes it
        // into the views.
        mViewModel?.walletBalanceResult?.observe(this) {
            LogUtil.i("获得钱包数据：observe")
            setViews(it)
        }
    }

    private fun initDataView() {
    }
}
