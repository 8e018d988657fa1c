/*
 * Runs the gold VIP purchase screen. It loads recharge plans into a horizontal list, records the
 * chosen plan and pay method, and on confirm sends a recharge request through MyViewModel.
 * Observers handle the results: the order string is opened according to payType, and a yearly plan
 * (typeId 4) arms a one-shot check on the next user-info result that may show the yearly dialog.
 * onRefresh and onResume drive the requests. A Bus listener is added in initView and removed in
 * onDestroy.
 */
package com.alralin.mvvm.ui.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.refresh.RefreshMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DateUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.adapter.vip.VipCenterRechargeListAdapter
import com.alralin.mvvm.dialog.PayBankCodeDialog
import com.alralin.mvvm.dialog.SelectBindingDialog
import com.alralin.mvvm.dialog.VipAgreementConfirmDialog
import com.alralin.mvvm.dialog.YearVipAlertDialog
import com.alralin.mvvm.model.request.PlayletRechargeListReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.ui.vip.view.PayMethodView
import com.alralin.mvvm.ui.vip.view.VipCenterMemberBottomView
import com.alralin.mvvm.ui.vip.view.VipCenterMemberPrivilegeView
import com.alralin.mvvm.ui.vip.view.VipCenterUserInfoView
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.alralin.webview.WebActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

class GoldVipFragment : RefreshMvvmFragment<MyViewModel>() {

    companion object {
        private const val TAG = "请求-GoldVipFragment=="
        @JvmStatic
        fun newInstance(showType: Int?): GoldVipFragment {
            val fragment = GoldVipFragment()
            val bundle = Bundle()
            bundle.putInt("showType", showType ?: 1)
            fragment.arguments = bundle

            return fragment
        }
    }

    private var rvRecharge: RecyclerView? = null
    private var vipPrivilegeView: VipCenterMemberPrivilegeView? = null
    private var payMethodView: PayMethodView? = null
    private var tvConfirm: TextView? = null
    private var ivAgreement: ImageView? = null

    private var rechargeAdapter: VipCenterRechargeListAdapter? = null
    /**
     * Set by PayMethodView. At confirm time value 1 becomes payType 2 and value 3 becomes payType
     * 12; any other value leaves payType as it was.
     */
    private var checkPayType: Int = 3
    private var rechargeMoney: Double? = 0.0
    /**
     * This is the value sent in the request, and it is read again when vipRechargeResult arrives
     * to decide how the returned string is opened.
     */
    private var payType: Int? = 2
    /**
     * Id of the selected plan, or 0 when the selected position has no item; value 4 starts the
     * yearly-member alert flow.
     */
    private var typeId: Int = 0
    private var checkBankCardInfo: BindBankCardInfoModel? = null
    private var orderNo: String? = null
    /**
     * Armed by a typeId 4 recharge result and cleared by the next user-info result, so the check
     * runs once per purchase.
     */
    private var isYearVipAlert: Boolean = false
    private var isAgreement: Boolean = false
    private var currentTab: Int = 0
    /**
     * Empty means the user was not a member when the yearly purchase was made.
     */
    private var oldVipExpiresTime: String = ""
    private var showType: Int = 1

    override fun getChildViewLayoutId(): Int = R.layout.fragment_gold_vip

    override fun initView(mRootView: View?) {
        showType = arguments?.getInt("showType", 1) ?: 1
        // 监听
        Bus.getInstance().addListener(function)

        initDataView(mRootView)

        initRechargeRecycleView()

        initViewListener()

        // 会员介绍
        val memberBottomView = requireView().findViewById<VipCenterMemberBottomView>(R.id.member_bottom_view)
        memberBottomView?.setShowType(showType)
    }

    private fun getVipRechargeList() {
        val agentCodeReq = PlayletRechargeListReq()
        agentCodeReq.agentCode = "lFCavlHW"
        agentCodeReq.tenantId = "1"
        mViewModel?.getVipRechargeList(agentCodeReq)
    }

    private fun vipRecharge() {
        val request = PlayletRechargeReq()
        request.money = rechargeMoney
        request.agentCode = "lFCavlHW"
        // Both branches send payType; only pay methods other than 1 attach the bank card chosen in
        // PayMethodView, whose id may be null if none was picked.
        if (checkPayType == 1) {
            // 支付宝
            request.payType = payType
        } else {
            request.payType = payType
            request.bankId = checkBankCardInfo?.id
        }
        request.typeId = typeId
        request.platform = "xgss"
        request.clientType = 2
        mViewModel?.vipRecharge(request)
    }

    private fun initDataView(mRootView: View?) {
        rvRecharge = mRootView?.findViewById(R.id.rv_recharge)
        vipPrivilegeView = mRootView?.findViewById(R.id.vip_privilege)
        payMethodView = mRootView?.findViewById(R.id.pay_method)
        tvConfirm = mRootView?.findViewById(R.id.tv_confirm)
        ivAgreement = mRootView?.findViewById(R.id.iv_agreement_check)
        vipPrivilegeView?.setStyleType(1)
        payMethodView?.setStyleType(1)
    }

    private fun initRechargeRecycleView() {
        // Starts empty and is filled by getVipRechargeListResult.
        rechargeAdapter = VipCenterRechargeListAdapter(null)
        val manager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rvRecharge?.run {
            layoutManager = manager
            adapter = rechargeAdapter
        }
        // currentTab is kept so that a reloaded list reselects the same index.
        rechargeAdapter?.setOnItemClickListener { _, _, position ->
            currentTab = position
            setRechargeTab(position)
        }
    }

    private fun setRechargeTab(position: Int) {
        rechargeAdapter?.checkedPosition = position
        // When no item is returned for the position, typeId drops to 0.
        val dataItem = rechargeAdapter?.data?.safeGet(position)
        typeId = dataItem?.id ?: 0
    }

    private fun initViewListener() {
        // Only the raw method and card are stored here; payType is derived later, at confirm time.
        payMethodView?.onCheckPayMethodListener = { payType, checkBankCardInfo ->
            this.checkPayType = payType
            this.checkBankCardInfo = checkBankCardInfo
        }
        payMethodView?.onAddCardListener = {
            SelectBindingDialog.newInstance().showNow(parentFragmentManager, "")
        }

        // isAgreement and the check icon are flipped together so they stay in step.
        ivAgreement?.setOnClickListener {
            if (isAgreement) {
                isAgreement = false
                ivAgreement?.setImageResource(R.drawable.ic_pay_method_uncheck)
            } else {
                isAgreement = true
                ivAgreement?.setImageResource(R.drawable.ic_pay_method_checked_gold)
            }
        }

        // The guards run in order: rapid repeat clicks are ignored, a logged-out user gets
        // LoginEvent(false) on the Bus, and an unchecked agreement opens the confirm dialog. Only
        // after all three pass is the request sent.
        tvConfirm?.setOnClickListener { view ->
            if (DoubleCLickUtils.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            if (!isAgreement) {
                showAgreementConfirmDialog()
                return@setOnClickListener
            }
            // For example, checkPayType 1 gives payType 2, whose result is opened as a URI;
            // checkPayType 3 gives payType 12, whose result is opened in WebActivity.
            if (checkPayType == 1) {
                payType = 2
            } else if (checkPayType == 3) {
                payType = 12
            }
            vipRecharge()
        }
        val userInfoView = requireView().findViewById<VipCenterUserInfoView>(R.id.user_info)
        // Only click type 1 is handled: showType 1 opens RechargeCenterActivity with 0, and
        // showType 2 opens ExchangeCamiActivity.
        userInfoView?.onClickClassListener = { type ->
            if (type == 1) {
                if (showType == 1) {
                    RechargeCenterActivity.start(mContext, 0)
                } else if (showType == 2) {
                    ExchangeCamiActivity.start(mContext)
                }
            }
        }
    }


    override fun initObserver() {
        mViewModel?.run {
            // The result is stored and shown first; then, if a yearly purchase armed the flag, it
            // is compared with the expiry snapshot taken in vipRechargeResult.
            getUserInfoResult.observe(this@GoldVipFragment) { result ->
                MyApplication.handleUserInfo(result)
                showUserInfo()
                if (isYearVipAlert) {
                    isYearVipAlert = false
                    if (oldVipExpiresTime.isEmpty() && result?.vipStatus == "1") {
                        // 原来不是会员变成会员
                        showYearVipDialog()
                    } else if (result?.vipStatus == "1") {
                        // 原来是会员，判断时间+300天
                        val oldTime = DateUtil.parseTime(oldVipExpiresTime)
                        val newTime = DateUtil.parseTime(result.vipExpiresTime)
                        // 1000*60*60*24 is 86,400,000 ms per day, so an expiry moved forward by
                        // 31,536,000,000 ms gives 365 days, which is at least 300 and shows the
                        // dialog.
                        val day = (newTime - oldTime) / (1000 * 60 * 60 * 24)
                        if (day >= 300) {
                            showYearVipDialog()
                        }
                        // The snapshot is refreshed only in the existing-member branch.
                        oldVipExpiresTime = result.vipExpiresTime.toString()

                    }

                }
            }

            getVipRechargeListResult.observe(this@GoldVipFragment) { datas ->
                val data = ArrayList<PlayletRechargeModel>()
                datas?.forEach {
                    if (it.typeStatus == 0) {
                        data.add(it)
                    }
                }
                rechargeAdapter?.setList(data)
                setRechargeTab(currentTab)
            }

            vipRechargeResult.observe(this@GoldVipFragment) {
                // The branch follows payType as it stands when the result arrives, not when the
                // request was sent.
                if (payType == 2) {
                    try {
                        // orderNo需要为URI方案格式
                        var uri = Uri.parse(it)
                        var intent = Intent(Intent.ACTION_VIEW, uri)
                        startActivity(intent)
                    } catch (e: Exception) {
                        // 无法打开支付宝，打开H5支付
                        WebActivity.start(mContext, "https://qr.alipay.com/YOUR_PAYMENT_CODE", "支付宝支付")
                    }
                } else if (payType == 16) {
                    // 银行卡支付
                    orderNo = it
                    showPayBankCodeDialog()
                } else if (payType == 12) {
                    // 易宝支付 H5
                    WebActivity.start(mContext, it, "易宝支付")
                }
                // The current expiry is captured before onResume's user-info refresh, so the
                // observer above can measure how far the purchase moved it.
                if (typeId == 4) {
                    // 年费会员充值
                    isYearVipAlert = true
                    if (UserInfoUtil.getUser().vipStatus == "1") {
                        oldVipExpiresTime = UserInfoUtil.getUser().vipExpiresTime.toString()
                    }
                }
            }

            getBindBankCardListResult.observe(this@GoldVipFragment) { result ->
                payMethodView?.setBankCardList(result)
            }
        }
    }

    /**
     * Posts VIP_OPEN, requests plans and bank cards, and finishes the refresh at once without
     * waiting for the responses.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.VIP_OPEN))

        getVipRechargeList()
        getBindBankCardList()

        finishRefresh()
    }

    private fun showAgreementConfirmDialog() {
        // Confirming here sends the recharge directly. isAgreement and the icon are left
        // unchanged, so the next confirm click shows this dialog again.
        val dialog = VipAgreementConfirmDialog.newInstance(1)
        dialog.showNow(childFragmentManager, "")
        dialog.onConfirmListener = {
            if (checkPayType == 1) {
                payType = 2
            } else if (checkPayType == 3) {
                payType = 12
            }
            vipRecharge()
        }
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Plans are fetched only while the adapter is empty. User info and cards are fetched only
        // when logged in, and the user-info result is what finishes a pending yearly check.
        if ((rechargeAdapter?.data?.size ?: 0) < 1) {
            getVipRechargeList()
        }
        if (UserInfoUtil.isLogin()) {
            getUserInfo()
            getBindBankCardList()
        }
    }

    private fun getUserInfo() {
        mViewModel?.getUserInfo()
    }

    private fun getBindBankCardList() {
        mViewModel?.getBindBankCardList()
    }


    private val function: IBusListener = IBusListener { event ->

        if (event is AppEvent) {
            // A SIGN event reloads the bank card list; all other events are ignored.
            if (event.type == AppEvent.EventTypeEnum.SIGN) {
                getBindBankCardList()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the listener stops Bus events from reaching a destroyed fragment.
        Bus.getInstance().removeListener(function)
    }

    private fun showUserInfo() {
        val userInfoView = requireView().findViewById<VipCenterUserInfoView>(R.id.user_info)
        userInfoView?.setUserInfo(showType)
        // 修改VIP类型文案
        val vipStatus = UserInfoUtil.getUser().vipStatus
        // Status "1" is a member, "2" is expired, and anything else counts as not opened. Only the
        // last two branches set the list and pay method views visible; for members their
        // visibility is left unchanged.
        if (vipStatus == "1") {
            // 会员
            tvConfirm?.text = "立即续费"
        } else if (vipStatus == "2") {
            // 过期
            rvRecharge?.visibility = View.VISIBLE
            payMethodView?.visibility = View.VISIBLE
            tvConfirm?.text = "立即续费"
        } else {
            rvRecharge?.visibility = View.VISIBLE
            payMethodView?.visibility = View.VISIBLE
            tvConfirm?.text = "立即开通"
        }
    }

    private fun showTestRechargeData() {
        val datas = ArrayList<PlayletRechargeModel>()
        datas.add(
            PlayletRechargeModel(
                money = 99.0,
                discountValue = 68.0,
                days = 30,
                typeName = "体验会员"
            )
        )
        datas.add(
            PlayletRechargeModel(
                money = 499.0,
                discountValue = 365.0,
                days = 365,
                typeName = "一年会员"
            )
        )
        rechargeAdapter?.setList(datas)
    }

    private fun showPayBankCodeDialog() {
        // Passes the selected card's phone and the orderNo taken from the recharge result. On
        // success it posts VIP_OPEN and reloads the plans.
        val dialog = PayBankCodeDialog.newInstanceBf(checkBankCardInfo?.phone, orderNo, 1)
        dialog.showNow(parentFragmentManager, "")
        dialog.onPaySuccessListener = {
            Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.VIP_OPEN))
            getVipRechargeList()
        }
    }

    private fun showYearVipDialog() {
        val dialog = YearVipAlertDialog.newInstance()
        // show commits the dialog asynchronously, unlike the showNow calls elsewhere in this
        // fragment.
        dialog.show(parentFragmentManager, "")
    }

}
