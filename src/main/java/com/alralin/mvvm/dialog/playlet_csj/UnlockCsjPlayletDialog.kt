/*
 * Dialog for unlocking a short drama in one of three ways: watching an ad, opening the recharge
 * center, or paying through Alipay for the whole drama. When it opens, it asks the view model for
 * the unlock config, and the first entry sets the price shown on the buy button. Tapping buy sends
 * a pay request, and the view model's result starts the Alipay task. A successful payment calls
 * goRechargeUnlockAll and closes the dialog. The host must assign the callback fields before
 * showing the dialog, because they are only invoked, never set, here.
 */
package com.alralin.mvvm.dialog.playlet_csj

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.DataUtils
import com.alralin.alipay.AlipayUtil
import com.alralin.mvvm.adapter.playlet.PlayletUnlockConfigAdapter
import com.alralin.mvvm.model.request.PayForUnlockOrVipReq
import com.alralin.mvvm.model.response.UnlockPlayletConfigBean
import com.alralin.mvvm.ui.vip.RechargeCenterActivity
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R

/**
 * @desc 短剧解锁剧集弹窗
 */
class UnlockCsjPlayletDialog : BaseMvvmDialogFragment<MainViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_unlock_csj_playlet
    }

    private var playletId: String? = null
    private var playletName: String? = null
    private var totalEpisode: Int? = null

    private var ivClose: ImageView? = null
    private var tvAdUnlock: LinearLayout? = null
    private var tvMemberUnlock: LinearLayout? = null
    private var tvBuyPlaylet: TextView? = null

    private var unlockConfigInfo: UnlockPlayletConfigBean? = null
    private var unlockSetId: Int? = null
    private var unlockPayMoney: Double? = 0.0


    private var integralUnlockType = 1
    private var configAdapter: PlayletUnlockConfigAdapter? = null


    var goRecharge: ((isGo: Boolean) -> Unit)? = null
    var goLookAd: (() -> Unit)? = null
    var goRechargeUnlockNumber: ((unlockSetId: Int) -> Unit)? = null
    var goRechargeUnlockAll: (() -> Unit)? = null
    var goIntegralUnlockSingle: (() -> Unit)? = null
    var goIntegralUnlockAll: (() -> Unit)? = null
    var goBuyVip: (() -> Unit)? = null
    var dialogDismiss: (() -> Unit)? = null


    companion object {
        @JvmStatic
        fun newInstance(
            playletId: Long?,
            playletName: String?,
            total: Int?,
            number: String?,
        ): UnlockCsjPlayletDialog {
            val args = Bundle()
            args.putString("playletId", playletId.toString())
            args.putString("playletName", playletName)
            // A missing episode total defaults to 1 and a missing title defaults to an empty
            // string, so initView always finds both keys.
            args.putInt("totalEpisode", total ?: 1)
            args.putString("number", number ?: "")

            val dialog = UnlockCsjPlayletDialog()
            dialog.arguments = args
            return dialog
        }
    }

    override fun initView(view: View?) {
        // Back presses and outside taps cannot close the dialog, so it closes only through its
        // buttons or a successful payment.
        isCancelable = false

        playletId = arguments?.getString("playletId")
        playletName = arguments?.getString("playletName")
        totalEpisode = arguments?.getInt("totalEpisode", 1)
        initDataView(view)
    }

    private fun initDataView(view: View?) {
        ivClose = view?.findViewById(com.tb.mob.R.id.iv_close)
        tvAdUnlock = view?.findViewById(R.id.tv_ad_unlock)
        tvMemberUnlock = view?.findViewById(R.id.tv_member_unlock)
        tvBuyPlaylet = view?.findViewById(R.id.tv_buy_playlet)

        // This reads from the fragment's own root view rather than the view passed in, and
        // requireView throws if that view has not been created.
        val dgTitle = requireView().findViewById<TextView>(R.id.dg_title)
        dgTitle?.text = arguments?.getString("number")
    }


    override fun initData() {
        getUnlockConfig()
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            // Allowing state loss avoids an exception when the click arrives after the host's
            // state has been saved.
            dismissAllowingStateLoss()
        }
        tvAdUnlock?.setOnClickListener {
            dismissAllowingStateLoss()
            goLookAd?.invoke()
        }
        tvBuyPlaylet?.setOnClickListener {
            // This tells the host a payment is starting, and onDestroy later sends false, so the
            // host sees a matching start and end.
            goRecharge?.invoke(true)
            unlockSetId = unlockConfigInfo?.id
            // If the config has not arrived yet, both values are null.
            unlockPayMoney = unlockConfigInfo?.amount
            payUnlockPlay()
        }
        tvMemberUnlock?.setOnClickListener {
            RechargeCenterActivity.start(mContext, 0)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs on every destroy, including when buy was never tapped.
        goRecharge?.invoke(false)
    }


    override fun initObserver() {
        mViewModel?.apply {

            // Each pay result registers a new Alipay success callback before the payment screen
            // opens.
            unlockPlayResult.observe(this@UnlockCsjPlayletDialog, Observer { config ->
                goActivityAdd()
                AlipayUtil.alipayPayTask(config, requireActivity())
                AlipayUtil.setAlipayPaySuccess {
                    goRechargeUnlockAll?.invoke()
                    dismissAllowingStateLoss()
                }


            })

            unlockPlayConfigResult.observe(this@UnlockCsjPlayletDialog) { config ->
                unlockConfigInfo = config?.safeGet(0)
                val createAmount = DataUtils.formatNumber(unlockConfigInfo?.amount)
                tvBuyPlaylet?.text = "${createAmount}元解锁本剧"
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The host is notified after every dismissal, whichever button closed the dialog.
        dialogDismiss?.invoke()
    }


    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    private fun getUnlockConfig() {
        mViewModel?.unlockPlayConfig()
    }


    //短剧解锁支付
    private fun payUnlockPlay() {
        var req = PayForUnlockOrVipReq()
        req.payType = 1  //支付方式 1-支付宝
        req.type = 2
        req.playletId = playletId
        req.playletName = playletName
        // The episode count is the drama's total, which matches the button's wording of unlocking
        // the whole drama.
        req.playletNum = totalEpisode
        mViewModel?.unlockPlay(req)
    }


    private fun goActivityAdd() {
        mViewModel?.apply {
            // This is called with the same argument for every pay result, before Alipay is
            // launched.
            activityAdd(4)
        }
    }

}
