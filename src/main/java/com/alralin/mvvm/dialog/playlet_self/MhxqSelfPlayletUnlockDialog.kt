/*
 * A bottom-sheet dialog that lets the user unlock an episode or a whole short drama, from a list
 * of unlock options fetched for the drama. initView binds views, builds the two tabs and the grid,
 * then requests the options. The config observer sorts them into a points list and a recharge list
 * and shows whichever tab is current. A tapped item is kept in configModel and sent as an ad
 * callback, a points-unlock request, a recharge order or a full-purchase order. The two payment
 * results go to AlipayUtil, whose success callback fires the matching listener and closes the
 * dialog.
 */
package com.alralin.mvvm.dialog.playlet_self

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.dialog.CommonNoticeDialog
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alralin.alipay.AlipayUtil
import com.alralin.mvvm.adapter.playlet.PlayletUnlockConfigAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.request.TheatreVipPlayletConfigReq
import com.alralin.mvvm.model.request.TheatreVipPlayletUnlockReq
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.TheatrePlayletConfigModel
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.alralin.view.TabEntity

/**
 * 短剧解锁对话框
 */
class MhxqSelfPlayletUnlockDialog :
    BaseMvvmBottomSheetDialog<MhxqPlayletViewModel>() {

    /**
     * Views looked up in initViewById; they stay null until initView runs, so every use goes
     * through safe calls.
     */
    private var ivClose: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvRechargeAgreement: TextView? = null
    private var layoutAdUnlock: ConstraintLayout? = null
    private var layoutBuyPlaylet: ConstraintLayout? = null
    private var tvBuyPlayletPrice: TextView? = null
    private var tvBuyPlayletOldPrice: TextView? = null
    private var tabView: CommonTabLayout? = null
    private var rvData: RecyclerView? = null


    /**
     * Order matters: the tab listener maps position 0 to the points list and position 1 to the
     * recharge list.
     */
    private val mTitles = arrayOf("积分解锁", "充值解锁")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private var type = 1
    /**
     * Both lists are filled only by the config observer, and an open type 1 option is added to
     * both.
     */
    private var coinConfigList = ArrayList<TheatrePlayletConfigModel>()
    private var vipConfigList = ArrayList<TheatrePlayletConfigModel>()

    private var videoData: VideoInfoModel? = null
    private var playletData: PlayletDetailByIdModel? = null

    /**
     * Callbacks set by the host; each is invoked just before or after the dialog dismisses itself.
     */
    var onHoneyRechargeSuccess: (() -> Unit)? = null
    var onVipRechargeSuccess: (() -> Unit)? = null
    var onAdUnlockListener: (() -> Unit)? = null
    var onBuyAllListener: (() -> Unit)? = null
    var goRecharge: ((Boolean) -> Unit)? = null

    private var dataAdapter: PlayletUnlockConfigAdapter? = null

    /**
     * The option last tapped in the grid; coinUnlock, vipRecharge and unlockAllVideo read its
     * amount and type when they run.
     */
    private var configModel: TheatrePlayletConfigModel? = null

    private var vipMoney: Double? = null
    private var payIntegral: String? = null

    companion object {

        /**
         * The video and drama are stored under keys that onCreate reads back, so both survive the
         * fragment being recreated.
         */
        @JvmStatic
        fun newInstance(
            video: VideoInfoModel?,
            playletInfo: PlayletDetailByIdModel?
        ): MhxqSelfPlayletUnlockDialog {
            val fragment = MhxqSelfPlayletUnlockDialog()
            val args = Bundle()
            args.putSerializable("videoData", video)
            args.putSerializable("playletInfo", playletInfo)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, both fields stay null, and the requests then send a null playletId
        // and episode number.
        arguments?.let {
            videoData = it.getSerializable("videoData") as VideoInfoModel?
            playletData = it.getSerializable("playletInfo") as PlayletDetailByIdModel?
        }
    }

    override fun initAction() {
    }

    override fun getLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.dialog_mhxq_self_playlet_unlock
    }

    /**
     * The order is needed: views must be bound before the tabs and grid are set up, and the config
     * request comes last so its result has an adapter to fill.
     */
    override fun initView(view: View) {
        initViewById(view)
        initTabView()
        initRecycleView()
        initViewListener()
        getUnlockConfig()
    }

    /**
     * Only starts the request; the result arrives in the getMhxqTheatreVipPlayletConfigResult
     * observer set up in initObserver.
     */
    private fun getUnlockConfig() {
        val req = TheatreVipPlayletConfigReq()
        req.agentCode = "lFCavlHW"
        req.playletId = playletData?.playletId
        mViewModel?.getMhxqTheatreVipPlayletConfig(req)
    }

    private fun initViewById(view: View) {
        ivClose = view.findViewById(com.tb.mob.R.id.iv_close)
        tvTitle = view.findViewById(com.tb.mob.R.id.tv_title)
        tvRechargeAgreement = view.findViewById(com.normedex.gxsewl.R.id.tv_recharge_agreement)
        layoutAdUnlock = view.findViewById(com.normedex.gxsewl.R.id.layout_ad_unlock)
        layoutBuyPlaylet = view.findViewById(com.normedex.gxsewl.R.id.layout_buy_playlet)
        tvBuyPlayletPrice = view.findViewById(com.dalvoza.star.R.id.tv_price)
        tvBuyPlayletOldPrice = view.findViewById(com.dalvoza.star.R.id.tv_old_price)
        tabView = view.findViewById(com.normedex.gxsewl.R.id.promotion_tab)
        rvData = view.findViewById(com.dalvoza.star.R.id.rv_honey_charge)
    }

    private fun initRecycleView() {
        dataAdapter = PlayletUnlockConfigAdapter(null)
        // Two columns, so options show in pairs.
        val layoutManager = GridLayoutManager(mContext, 2)
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter
        // A quick second tap is ignored; otherwise the tapped option's type picks the action, and
        // a type outside 1 to 7 or a missing item does nothing.
        dataAdapter?.setOnItemClickListener { adapter, view, position ->
            if (DoubleCLickUtils.isFastDoubleClick(view)) {
                return@setOnItemClickListener
            }
            configModel = dataAdapter?.data?.safeGet(position)
            when (configModel?.type) {
                1 -> {
                    //广告解锁
                    onAdUnlockListener?.invoke()
                    dismissAllowingStateLoss()
                }

                2, 3, 4 -> {
                    //积分解锁
                    showCoinUnlockNoticeDialog()
                }

                5, 6 -> {
                    //充值解锁
                    vipRecharge()
                }

                7 -> {
                    //购买全集
                    unlockAllVideo()
                }
            }
        }
    }

    /**
     * 积分解锁温馨提示弹窗
     */
    private fun showCoinUnlockNoticeDialog() {
        // The dialog is shown before its button listener is set. Confirming calls coinUnlock,
        // which reads configModel at that moment.
        val dialog = CommonNoticeDialog.newInstance()
        dialog.setContent("确定要使用积分进行解锁吗？")
        dialog.showNow(parentFragmentManager, "")
        dialog.setOnClickRightBtn {
            coinUnlock()
        }
    }

    private fun initViewListener() {
        layoutAdUnlock?.setOnClickListener {
            onAdUnlockListener?.invoke()
            dismissAllowingStateLoss()
        }
        // goRecharge(true) here pairs with the goRecharge(false) that onDestroy sends once this
        // dismissal finishes.
        layoutBuyPlaylet?.setOnClickListener {
            goRecharge?.invoke(true)
            onBuyAllListener?.invoke()
            dismissAllowingStateLoss()
        }
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()

        }
    }

    override fun initData() {
        setRechargeAgreement()
    }

    /**
     * 积分解锁
     */
    private fun coinUnlock() {
        // Spends configModel.amount as points for the current episode; success is handled by the
        // mhxqTheatreVipPlayletUnlockResult observer.
        val req = TheatreVipPlayletUnlockReq()
        req.agentCode = "lFCavlHW"
        req.clientType = 2
        req.platform = "xgss"
        req.customNum = UserInfoUtil.getUserId()
        req.playletId = playletData?.playletId
        req.playletNum = videoData?.num
        req.payIntegral = configModel?.amount
        req.type = configModel?.type
        mViewModel?.mhxqTheatreVipPlayletUnlock(req)
    }

    /**
     * VIP充值
     */
    private fun vipRecharge() {
        // Unlike the other two requests, this one carries no drama or episode; its payment data
        // goes to Alipay via mhxqTheatreVipPlayletVipUnlockResult.
        val req = PlayletRechargeReq()
        req.money = configModel?.amount
        req.agentCode = "lFCavlHW"
        req.payType = 2
        req.typeId = configModel?.type
        req.platform = "xgss"
        req.clientType = 2
        mViewModel?.mhxqTheatreVipPlayletVipRecharge(req)
    }

    /**
     * 购买全集
     */
    private fun unlockAllVideo() {
        // isPayFull = 1 marks the order as the whole drama; the response comes back through
        // honeyRechargeResult.
        val req = PlayletRechargeReq()
        req.agentCode = "lFCavlHW"
        req.clientType = 2
        req.payType = 2
        req.platform = "xgss"
        req.isPayFull = 1
        req.playletId = playletData?.playletId
        req.playletNum = videoData?.num

        req.money = configModel?.amount
        req.istributorsId = UserInfoUtil.getUserId()
        mViewModel?.mhxqHoneyRecharge(req)
    }

    /**
     * Clearing first keeps repeated calls from doubling the tabs.
     */
    private fun initTabView() {
        mTabEntities.clear()
        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        tabView?.setTabData(mTabEntities)
        setDefaultTab()
        tabView?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 gives unlock type 1 with the points list; any other tab gives type 2 with
                // the recharge list.
                type = position + 1
                if (position == 0) {
                    tabView?.setIndicatorColor(ColorUtils.parseColors("#FFA858"))
                    dataAdapter?.setUnlockType(1)
                    dataAdapter?.setList(coinConfigList)
                } else {
                    tabView?.setIndicatorColor(ColorUtils.parseColors("#FF5859"))
                    dataAdapter?.setUnlockType(2)
                    dataAdapter?.setList(vipConfigList)
                }
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * 优先显示VIP解锁
     */
    private fun setDefaultTab() {
        // At this point initRecycleView has not yet run, so dataAdapter is still null and only the
        // tab and indicator change; the list is filled later by the config observer.
        tabView?.currentTab = 1
        tabView?.setIndicatorColor(ColorUtils.parseColors("#FF5859"))
        dataAdapter?.setUnlockType(2)
        dataAdapter?.setList(vipConfigList)
    }

    override fun initObserver() {

        // Only options with ifOpen == true are kept; false or null drops them. For example, open
        // types 1, 2, 5 and 7 in that order give points [1, 2] and recharge [1, 5, 7]. After the
        // in-place reverse below they read [2, 1] and [7, 5, 1].
        mViewModel?.getMhxqTheatreVipPlayletConfigResult?.observe(this) {
            it?.let {
                for (model in it) {
                    when (model.type) {
                        4, 3, 2 -> {
                            if (model.ifOpen == true) {
                                coinConfigList.add(model)
                            }
                        }

                        7, 6, 5 -> {
                            if (model.ifOpen == true) {
                                vipConfigList.add(model)
                            }
                        }

                        1 -> {
                            if (model.ifOpen == true) {
                                coinConfigList.add(model)
                                vipConfigList.add(model)
                            }
                        }
                    }
                }
            }
            // Runs even when the result is null, which leaves both lists as they were but in
            // reversed order.
            coinConfigList.reverse()
            vipConfigList.reverse()

            // Refill with the list of the tab selected now, which may no longer be the tab 1 that
            // setDefaultTab chose in initView before this data arrived.
            if (tabView?.currentTab == 0) {
                dataAdapter?.setUnlockType(1)
                dataAdapter?.setList(coinConfigList)
            } else {
                dataAdapter?.setUnlockType(2)
                dataAdapter?.setList(vipConfigList)
            }
            val size = dataAdapter?.data?.size
            // The empty view is set after the list, so an option-free tab shows the dialog's
            // empty-list state.
            val emptyView = EmptyDataView(mContext)
            emptyView.setEmptyType(EmptyDataView.noListDataInDialog)
            dataAdapter?.setEmptyView(emptyView)
        }

        // A points unlock needs no payment step, so success closes the dialog at once and fires
        // onBuyAllListener.
        mViewModel?.mhxqTheatreVipPlayletUnlockResult?.observe(this) {
            ToastUtils.normal("解锁成功")
            onBuyAllListener?.invoke()
            dismissAllowingStateLoss()
        }


        mViewModel?.mhxqTheatreVipPlayletVipUnlockResult?.observe(this) {
            // The success callback is stored on AlipayUtil, not passed to the task, so the last
            // observer to run sets the callback for the next payment success.
            AlipayUtil.alipayPayTask(it, requireActivity())
            AlipayUtil.alipayPaySuccess = {
                onVipRechargeSuccess?.invoke()
                dismissAllowingStateLoss()
            }
        }


        mViewModel?.honeyRechargeResult?.observe(this) {
            // Same flow as the recharge result, but a successful payment fires
            // onHoneyRechargeSuccess.
            AlipayUtil.alipayPayTask(it, requireActivity())
            AlipayUtil.alipayPaySuccess = {
                onHoneyRechargeSuccess?.invoke()
                dismissAllowingStateLoss()
            }
        }

    }

    private fun setRechargeAgreement() {
        // indexOf finds the bracketed title at index 13 of this 19-character text, so the span
        // covers 13 to 19, the end of the string.
        val tipsContent = "点击充值代表您已阅读并同意《充值协议》"
        val specText = "《充值协议》"
        val specStartIndex = tipsContent.indexOf(specText)
        val specEndIndex = specStartIndex + specText.length
        val contentSpannableStringBuilder = SpannableStringBuilder(tipsContent)
        contentSpannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opened with childFragmentManager, so the agreement dialog belongs to this
                // dialog.
                PlayeltRechargeDescDialog.newInstance().showNow(childFragmentManager, "")
            }

            override fun updateDrawState(textPaint: TextPaint) {
                // 设置文字的颜色
                textPaint.color = ColorUtils.parseColors("#AAAAAA")
                // 设置背景色
                textPaint.bgColor = ColorUtils.parseColors("#FFFFFF")
                // 去掉下划线
                textPaint.isUnderlineText = false
            }
        }, specStartIndex, specEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod, the ClickableSpan would draw but never receive taps.
        tvRechargeAgreement?.movementMethod = LinkMovementMethod.getInstance()
        tvRechargeAgreement?.setText(contentSpannableStringBuilder)
    }

    override fun getHeight(): Int {
        // The sheet takes the height of its content instead of a fixed size.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun onDestroy() {
        super.onDestroy()
        // Sent on every destroy, however the dialog was closed, so the host always receives a
        // false after any earlier true.
        goRecharge?.invoke(false)
    }
}
