/*
 * Loads recharge tiers through the view model, shows the fixed ones in a two-column grid, and
 * starts a payment order from the selected tier or a custom amount. onResume and onRefresh start
 * the loading. The list observer splits custom and fixed tiers, then setRechargeTab turns the
 * selected position into typeId and rechargeMoney. The pay-method view writes checkPayType and
 * checkBankCardInfo, which the order builders and the bank-code dialog read. The order result is
 * routed by whatever payType holds when the result arrives. A bus listener registered in initView
 * and removed in onDestroy reloads bank cards.
 */
package com.alralin.mvvm.ui.vip

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.refresh.RefreshMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.adapter.vip.VipXingZuanRechargeListAdapter
import com.alralin.mvvm.dialog.PayBankCodeDialog
import com.alralin.mvvm.dialog.SelectBindingDialog
import com.alralin.mvvm.dialog.VipXingZuanInputDialog
import com.alralin.mvvm.model.request.PlayletRechargeListReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.ui.vip.view.PayMethodView
import com.alralin.mvvm.ui.vip.view.VipCenterPrivilegeView
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.alralin.webview.WebActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

/**
 * 星光充值页
 */
class StarLightRechargeFragment: RefreshMvvmFragment<MyViewModel>() {

    //recycler
    private var rvRecharge: RecyclerView? = null
    /**
     * Created empty in initRechargeRecycleView; only the list observer and showTestRechargeData
     * fill it.
     */
    private var rechargeAdapter: VipXingZuanRechargeListAdapter? = null

    // views
    private var vipPrivilegeView: VipCenterPrivilegeView? = null
    private var payMethodView : PayMethodView? = null
    private var tvConfirm: TextView? = null

    /**
     * Card picked in the pay-method view; its id goes into orders when checkPayType is not 1, and
     * its phone goes into the bank-code dialog.
     */
    private var checkBankCardInfo: BindBankCardInfoModel? = null

    //选中的支付方式, 1: 支付宝支付，其他：银行卡支付
    private var checkPayType: Int = 1

    //选中的充值金额
    private var rechargeMoney: Double? = 0.0

    //选中的充值档位位置
    private var currentTab: Int = 0

    //充值 type id
    private var typeId = 0

    //支付类型
    private var payType: Int? = 2

    //下单返回的订单号
    private var orderNo: String? = null

    //星光自定义充值档位 id
    private var customId = -1

    companion object {
        private const val TAG = "请求-GoldVipFragment=="

        @JvmStatic
        fun newInstance(): StarLightRechargeFragment {
            val fragment = StarLightRechargeFragment()
            // An empty Bundle is attached so arguments is non-null from the start.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getChildViewLayoutId(): Int {
        return R.layout.fragment_xing_zuan_recharge
    }

    override fun initView(mRootView: View?) {
        // Registered before the views are set up; onDestroy removes the same instance.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initRechargeRecycleView()
        initViewListener()
    }

    /**
     * 充值档位列表
     */
    private fun getVipRechargeList() {
        val plReq = PlayletRechargeListReq()
        plReq.agentCode = "lFCavlHW"
        plReq.tenantId = "1"
        plReq.currencyCategory = "10"
        // The response arrives through getHoneyRechargeListResult, handled in initObserver.
        mViewModel?.getHoneyRechargeList(plReq)
    }

    /**
     * 充值下单
     */
    private fun vipRecharge() {
        val plReq = PlayletRechargeReq()
        plReq.money = rechargeMoney
        plReq.agentCode = "lFCavlHW"
        // Both branches send the current payType; only the card branch adds bankId, which is null
        // while no card has been chosen.
        if(checkPayType == 1){
            plReq.payType = payType
        }else{
            plReq.payType = payType
            plReq.bankId = checkBankCardInfo?.id
        }
        // The tier id goes into both fields; it is 0 when setRechargeTab found no tier at the
        // selected position.
        plReq.mbrechargeId = typeId
        plReq.typeId = typeId

        plReq.platform = "xgss"
        plReq.clientType = 2
        mViewModel?.xingZuanRecharge(plReq)
    }

    /**
     * 充值下单
     */
    private fun vipRecharge(money : Double) {
        val plReq = PlayletRechargeReq()
        plReq.money = money
        plReq.agentCode = "lFCavlHW"
        if(checkPayType == 1){
            plReq.payType = payType
        }else{
            plReq.payType = payType
            plReq.bankId = checkBankCardInfo?.id
        }
        // Uses the custom tier id set by the list observer, which stays -1 when the last list had
        // no custom tier.
        plReq.mbrechargeId = customId
        plReq.typeId = customId

        plReq.platform = "xgss"
        plReq.clientType = 2
        mViewModel?.xingZuanRecharge(plReq)
    }

    private fun initDataView(mRootView: View?) {
        rvRecharge = mRootView?.findViewById(R.id.rv_recharge)
        vipPrivilegeView = mRootView?.findViewById(R.id.vip_privilege)
        payMethodView = mRootView?.findViewById(R.id.pay_method)
        // The confirm button id comes from another module's R class.
        tvConfirm = mRootView?.findViewById(com.bytedance.im.app.R.id.tv_confirm)

        vipPrivilegeView?.setStyleType(1)
        payMethodView?.setStyleType(2)
    }

    private fun initRechargeRecycleView() {
        rechargeAdapter = VipXingZuanRechargeListAdapter(null)
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        rvRecharge?.layoutManager = gridLayoutManager
        rvRecharge?.adapter = rechargeAdapter
        // The position is stored so the list observer can select the same index again after a
        // reload.
        rechargeAdapter?.setOnItemClickListener { adapter, view, position ->
            currentTab = position
            setRechargeTab(currentTab)
        }
    }

    private fun setRechargeTab(pos: Int) {
        rechargeAdapter?.setCheckedPosition(pos)
        val list = rechargeAdapter?.data
        // When safeGet yields null, typeId falls back to 0 and rechargeMoney becomes null.
        val model = list?.safeGet(pos)
        typeId = model?.id ?: 0
        rechargeMoney = model?.money

        if (pos == 0) {
            vipPrivilegeView?.visibility = View.GONE
        } else {
            vipPrivilegeView?.visibility = View.GONE
        }
    }

    /**
     * 视图监听
     */
    private fun initViewListener() {
        // The lambda's payType parameter shadows the field; only checkPayType and the card are
        // stored here.
        payMethodView?.onCheckPayMethodListener = { payType, bankModel ->
            checkPayType = payType
            checkBankCardInfo = bankModel
        }

        payMethodView?.onAddCardListener = {
            SelectBindingDialog.newInstance().showNow(parentFragmentManager, "")
        }

        //金额输入
        requireView().findViewById<ConstraintLayout>(R.id.recharge_input)?.setOnClickListener {
            // A signed-out user gets a LoginEvent on the bus instead of the action.
            if(MyApplication.isNotLogin()){
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            ToastUtils.normal("星光充值暂未开放")
        }

        //充值记录
        requireView().findViewById<TextView>(R.id.txt_recharge_record)?.setOnClickListener {
            if(MyApplication.isNotLogin()){
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            StarLightRecordActivity.start(mContext)
        }

        //确定按钮
        tvConfirm?.setOnClickListener {
            // The double-click guard runs before the login check, so a rapid second tap is dropped
            // silently.
            if(DoubleCLickUtils.isFastDoubleClick(it)){ return@setOnClickListener }
            if(MyApplication.isNotLogin()){
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            // Maps the chosen method to an order type: 1 gives 2, 3 gives 12, and any other value
            // leaves payType at its previous value.
            if(checkPayType == 1){
                payType = 2
            }else if(checkPayType == 3){
                payType = 12
            }
            ToastUtils.normal("星光充值暂未开放")
        }
    }

    override fun initObserver() {
        mViewModel?.getHoneyRechargeListResult?.observe(this) { t ->
            customId = -1
            // Example: tiers A with isCustom 0 and B with isCustom 1 put only A in the grid and
            // set customId to B's id. A null isCustom also counts as custom, the last custom tier
            // wins, and a custom tier with a null id throws.
            val filterModels : MutableList<PlayletRechargeModel> = ArrayList()
            t?.forEach {
                if(it.isCustom == null || it.isCustom != 0){
                   customId = it.id!!
                }else{
                    filterModels.add(it)
                }
            }

            // The amount-input area is shown only when a custom tier exists.
            if(customId != -1){
                requireView().findViewById<ConstraintLayout>(R.id.recharge_input)?.visibility = View.VISIBLE
            }else{
                requireView().findViewById<ConstraintLayout>(R.id.recharge_input)?.visibility = View.GONE
            }

            rechargeAdapter?.setList(filterModels)
            // Reapplies the stored position so typeId and rechargeMoney match the new list; an
            // index past its end yields typeId 0.
            setRechargeTab(currentTab)
        }

        mViewModel?.xingZuanRechargeResult?.observe(this){
            // Type 2 opens the returned string as a URI and falls back to a fixed web page if
            // starting the activity throws. Type 16 keeps the string as the order number for the
            // code dialog. Type 12 loads it in WebActivity. Any other type is ignored.
            if(payType == 2){
                try {
                    val it1 = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    startActivity(it1)
                }catch (e: Exception){
                    WebActivity.start(mContext, "https://qr.alipay.com/bax02911brluc2xieoph6001", "支付宝支付")
                }
            }else if(payType == 16){
                orderNo = it
                showPayBankCodeDialog()
            }else if(payType == 12){
                //易宝支付网页
                WebActivity.start(mContext, it, "易宝支付")
            }
        }

        mViewModel?.getBindBankCardListResult?.observe(this) {
            payMethodView?.setBankCardList(it)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Tiers are fetched only while the adapter is empty, so returning to the page keeps the
        // current list; bank cards are reloaded on every resume.
        if ((rechargeAdapter?.data?.size ?: 0) < 1) {
           getVipRechargeList()
        }
        getBindBankCardList()
    }

    private fun getBindBankCardList() {
        mViewModel?.getBindBankCardList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Posts VIP_OPEN, starts both reloads and ends the refresh animation at once, without
        // waiting for the responses.
        Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.VIP_OPEN))
        getVipRechargeList()
        getBindBankCardList()
        finishRefresh()
    }

    /**
     * 输入充值金额
     */
    private fun showXingZuanRechargeDialog(){
        val dlg: VipXingZuanInputDialog = VipXingZuanInputDialog.newInstance()
        dlg.showNow(childFragmentManager, "")
        dlg.onConfirmListener = {
            if(checkPayType == 1){
                payType = 2
            }else if(checkPayType == 3){
                payType = 12
            }
            vipRecharge(it.toDouble())
        }
    }

    /**
     * 显示银行卡支付验证码输入框
     */
    private fun showPayBankCodeDialog() {
        // Uses the phone of the card chosen last and the order number saved by the result
        // observer.
        val dlg: PayBankCodeDialog = PayBankCodeDialog.newInstanceBf(checkBankCardInfo?.phone, orderNo, 1)
        dlg.showNow(parentFragmentManager, "")
        // After a successful payment, VIP_OPEN is posted and the tier list is reloaded.
        dlg.onPaySuccessListener = {
            Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.VIP_OPEN))
            getVipRechargeList()
        }
    }


    /**
     * Kept as a field so that removeListener receives the same instance that addListener got.
     */
    private val function = IBusListener { event->
        if(event is AppEvent){
            when(event.type){
                AppEvent.EventTypeEnum.SIGN->{ getBindBankCardList() }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    /**
     * 测试充值档位
     */
    private fun showTestRechargeData() {
        // Two hard-coded sample tiers replace whatever list the adapter holds.
        val list: MutableList<PlayletRechargeModel> = ArrayList()
        list.add(PlayletRechargeModel(null, null, null, null, null, null, null, null, null, null, null, null,
            30, "体验会员", 99.0, 68.0, null, null, null))
        list.add(PlayletRechargeModel(null, null, null, null, null, null, null, null, null, null, null, null,
            365, "一年会员", 499.0, 365.0, null, null, null))
        rechargeAdapter?.setList(list)
    }

}
