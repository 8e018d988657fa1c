/*
 * Shows a grid of material packages plus optional free-claim entries, lets the user pick one, and
 * on confirm either starts a purchase, opens a reward video or claims the new-user gift through
 * StarPushViewModel. Loading runs as a chain: getMaterialConfig fills the grid, its observer then
 * calls getMaterialInfo, and that observer appends claim entries and reselects position 0.
 * setCheckedItem sets materialGetType and goodsId, which materialBuyConfirm reads to pick a path.
 * payType is set just before goodsBuy and read again when materialBuyResult arrives, to decide how
 * to open the returned string. Claim results reload the config, which restarts the chain.
 */
package com.alralin.mvvm.ui.vip

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.base.fragment.refresh.RefreshMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.KLog
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.adapter.vip.VipCenterAiBuyAdapter
import com.alralin.mvvm.dialog.AdMaterialTipDialog
import com.alralin.mvvm.dialog.NewUserMaterialTipDialog
import com.alralin.mvvm.dialog.PayBankCodeDialog
import com.alralin.mvvm.dialog.SelectBindingDialog
import com.alralin.mvvm.dialog.VipAgreementConfirmDialog
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.VipCoinBankListReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.model.response.VipPrivilegeModel
import com.alralin.mvvm.ui.vip.view.PayMethodView
import com.alralin.mvvm.ui.vip.view.VipCenterMonthWelfareView
import com.alralin.mvvm.ui.vip.view.VipCenterPrivilegeView
import com.alralin.mvvm.viewmodel.viewmodel.StarPushViewModel
import com.alralin.webview.WebActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

import kotlin.jvm.JvmStatic

class XingZuanVipFragment : RefreshMvvmFragment<StarPushViewModel>() {
    private var fragmentType = 1

    override fun getChildViewLayoutId(): Int {
        return R.layout.fragment_xing_zuan_vip
    }

    private var dataAdapter: VipCenterAiBuyAdapter? = null
    private var orderNo: String? = null
    private var goodsId: String? = null
    /**
     * Index into the adapter's data. When the first config entry is shown as the monthly welfare,
     * that data no longer contains it, so index 0 is the second config entry.
     */
    private var checkedPosition: Int = 0
    /**
     * First entry of the latest config list. When its type is 3 it is shown in monthWelfareView
     * instead of the grid, and its id becomes goodsId when that view is clicked.
     */
    private var firstModel: MaterialConfigListModel? = null
    private var fragmentBg: ConstraintLayout? = null
    private var rvData: RecyclerView? = null
    private var vipPrivilegeView: VipCenterPrivilegeView? = null
    private var monthWelfareView: VipCenterMonthWelfareView? = null
    private var payMethodView: PayMethodView? = null
    private var isAgreement: Boolean = false
    private var ivAgreement: ImageView? = null
    private var tvConfirm: TextView? = null
    /**
     * Last pay method reported by payMethodView, defaulting to 3. materialBuyConfirm acts only on
     * 1 and 3; any other value makes confirm do nothing.
     */
    private var checkPayType = 3
    private var tvAgreementContent: TextView? = null
    /**
     * Set by showVipPrivilegeView: true only when the shown package has equityType 1. Read after a
     * card payment succeeds, to decide whether to broadcast VIP_OPEN.
     */
    private var isContainVip = false
    /**
     * Card chosen in payMethodView, or null when none is chosen. Its id goes into the buy request
     * as bankId, and its phone goes to the code dialog.
     */
    private var checkBankCardInfo: BindBankCardInfoModel? = null
    private var tvMaterialCount: TextView? = null
    /**
     * Server count of ad claims. The ad entry is hidden once it equals 3, and the claim dialog
     * shows this value plus one.
     */
    private var isAdvertisementReceive: Int = 0
    private var isLookAdSuccess = false    // 是否看了广告

    override fun initView(view: View?) {
        arguments?.let { bundle ->
            fragmentType = bundle.getInt("fragmentType", 1)
        }
        // Removed again in onDestroy, so a successful login reloads the packages only while this
        // fragment is alive.
        Bus.getInstance().addListener(function)

        // Views must be looked up first, because the recycler setup, the listeners and the
        // agreement text all use the fields filled here.
        initDataView(view)
        initRecycleView()
        initViewListener()
        initBindAgreement()

        // Starts the load chain. The config observer then requests the user's material info.
        getMaterialConfig()
    }

    /**
     * 获取用户绑定的银行卡列表
     */
    private fun getBindBankCardList() {
        val request = VipCoinBankListReq()
        mViewModel?.getBindBankCardList(request)
    }

    /**
     * 获取套餐配置列表
     */
    private fun getMaterialConfig() {
        mViewModel?.getMaterialConfigList()
    }

    /**
     * 获取用户材料信息数量
     */
    private fun getMaterialInfo() {
        mViewModel?.getUserMaterialInfo()
    }

    /**
     * 购买套餐
     */
    private fun goodsBuy() {
        // Built from fields at call time. payType must already be set by the caller, and bankId is
        // null when no card is chosen. goodsBuy is reached only after materialBuyConfirm checks
        // that goodsId is not empty.
        val request = GoodsBuyReq().apply {
            clientType = 2
            payType = this@XingZuanVipFragment.payType
            id = goodsId
            bankId = checkBankCardInfo?.id
        }
        mViewModel?.materialBuy(request)
    }

    /**
     * 看激励广告领取素材
     */
    private fun receiveMaterialByAd() {
        mViewModel?.getMaterialByAd()
    }

    /**
     * 新用户送素材
     */
    private fun receiveMaterialByNewUser() {
        mViewModel?.getMaterialByNewUser()
    }


    /**
     * Only successful LoginEvents reload the list. The failed LoginEvent this fragment sends on an
     * unlogged confirm is ignored here.
     */
    private val function = IBusListener {
        when (it) {
            is LoginEvent -> {
                if (!it.isSuccess) return@IBusListener
                getMaterialConfig()
            }
        }
    }

    private fun initDataView(view: View?) {
        fragmentBg = view?.findViewById(R.id.fragment_bg)
        payMethodView = view?.findViewById(R.id.pay_method)
        rvData = view?.findViewById(R.id.rv_data)
        vipPrivilegeView = view?.findViewById(R.id.vip_privilege)
        monthWelfareView = view?.findViewById(R.id.month_welfare)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        ivAgreement = view?.findViewById(R.id.iv_agreement_check)
        tvAgreementContent = view?.findViewById(R.id.tv_agreement_content)

        vipPrivilegeView?.setStyleType(2)
        payMethodView?.setStyleType(1)
    }

    private fun initRecycleView() {
        dataAdapter = VipCenterAiBuyAdapter(null)
        // Packages and claim entries are laid out three per row.
        val layoutManager = GridLayoutManager(mContext, 3)
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter

        dataAdapter?.setOnItemClickListener { adapter, view, position ->
            setCheckedItem(position)
        }
    }

    /**
     * Picks the claim mode from the entry's flags, with isShowAd checked before isShowNewUser. A
     * position outside the list (for example 0 on an empty list) gives null via safeGet and falls
     * into the purchase branch with goodsId null, so confirm then shows the choose-package toast.
     * Claim branches leave goodsId untouched, but materialGetType is then not 1, so it is not
     * used. Example: data [A, B, newUser, ad] with position 2 gives materialGetType 3 and the
     * button text 直接领取.
     */
    private fun setCheckedItem(position: Int) {
        checkedPosition = position
        dataAdapter?.setCheckedPosition(checkedPosition)
        val dataModel = (dataAdapter?.data)?.safeGet(checkedPosition)
        if (dataModel != null && dataModel.isShowAd) {
            materialGetType = 2     // 看广告领取
            vipPrivilegeView?.isVisible = false
            tvConfirm?.text = "直接领取"
        } else if (dataModel != null && dataModel.isShowNewUser) {
            materialGetType = 3
            vipPrivilegeView?.isVisible = false
            tvConfirm?.text = "直接领取"
        } else {
            materialGetType = 1     // 购买
            goodsId = dataModel?.id
            tvConfirm?.text = "确认并支付"
            showVipPrivilegeView(dataModel)
        }

        // Any grid selection unchecks the monthly welfare, so only one of the two appears
        // selected.
        monthWelfareView?.setCheckedState(false)
    }

    private fun showVipPrivilegeView(dataModel: MaterialConfigListModel?) {
        // equityType 1 builds a single privilege row labelled with vipDays, so vipDays 30 gives
        // "30天会员". Any other type, or a null model, hides the view.
        if (dataModel?.equityType == 1) {  // 赠送vip 1
            val list = mutableListOf<VipPrivilegeModel>()
            list.add(
                VipPrivilegeModel(
                    "${dataModel.vipDays}天会员",
                    R.drawable.ic_vip_ai_privilege_vip,
                    ""
                )
            )
            vipPrivilegeView?.setAiPrivilegeData(list)
            vipPrivilegeView?.isVisible = true
            isContainVip = true
        } else {
            vipPrivilegeView?.isVisible = false
            isContainVip = false
        }
    }

    private fun initViewListener() {
        payMethodView?.onCheckPayMethodListener = { payMethod, bankModel ->
            checkPayType = payMethod
            checkBankCardInfo = bankModel
        }

        payMethodView?.onAddCardListener = {
            SelectBindingDialog.newInstance().showNow(parentFragmentManager, "")
        }

        monthWelfareView?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // A position of -1 clears the grid highlight, and the welfare entry's id becomes the
            // package to buy.
            dataAdapter?.setCheckedPosition(-1)
            goodsId = firstModel?.id
            showVipPrivilegeView(firstModel)
            tvConfirm?.text = "确认并支付"
            monthWelfareView?.setCheckedState(true)
        }

        ivAgreement?.setOnClickListener {
            // The flag and the icon are switched together so the icon always matches isAgreement.
            if (isAgreement) {
                isAgreement = false
                ivAgreement?.setImageResource(R.drawable.ic_pay_method_uncheck)
            } else {
                isAgreement = true
                ivAgreement?.setImageResource(R.drawable.ic_pay_method_checked_xingzuan)
            }
        }

        tvConfirm?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }

            // Sends a failed LoginEvent and stops, so nothing is bought or claimed without a
            // login.
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }

            materialBuyConfirm()
        }
    }

    /**
     * 素材购买确认
     */
    private fun materialBuyConfirm() {
        // Dispatches on the mode left by the last selection in setCheckedItem.
        when (materialGetType) {
            1 -> {    // 购买
                if (goodsId.isNullOrEmpty()) {
                    ToastUtils.normal("请选择套餐选项")
                    return
                }
                // checkPayType 1 buys with payType 1, and 3 goes through payByBf with payType 4.
                // Any other method falls through silently.
                if (checkPayType == 1) {
                    payType = 1
                    goodsBuy()
                } else if (checkPayType == 3) {   // bf支付
                    payByBf()
                }
            }
            2 -> { // 观看广告领取
                watchAdVideo()
            }
            3 -> {    // 新用户领取
                receiveMaterialByNewUser()
            }
        }
    }

    /**
     * Read back by the materialBuyResult observer, so it must still hold the value of the request
     * that produced the result.
     */
    private var payType = 1
    private var materialGetType = 1 // 领取素材方式: 1 购买套餐  2看广告   3新用户

    private fun payByBf() {
        // Must be set before goodsBuy, which copies it into the request. The result observer also
        // switches on it.
        payType = 4
        goodsBuy()
    }

    override fun initObserver() {
        mViewModel?.apply {
            // 获取素材套餐列表
            materialConfigListResult.observe(this@XingZuanVipFragment) {
                // A null result is treated as an empty list.
                val dataList = it ?: mutableListOf()
                var newDataList: List<MaterialConfigListModel> = mutableListOf()

                firstModel = it?.safeGet(0)
                // Example: [W (type 3), A, B] puts [A, B] in the grid and W in the welfare view. A
                // single-entry list leaves the grid empty. An empty list gives firstModel null,
                // which hides the welfare view and keeps the list as the grid.
                if (firstModel?.type == 3) {    // 第一项单独展示在月度福利中
                    if (dataList.size > 1) {
                        newDataList = dataList.subList(1, dataList.size)
                    }
                    dataAdapter?.setList(newDataList)

                    monthWelfareView?.setMaterialInfo(firstModel)
                    monthWelfareView?.isVisible = true
                } else {
                    monthWelfareView?.isVisible = false
                    dataAdapter?.setList(dataList)
                }
                // Each reload resets the selection to position 0, dropping the user's earlier
                // choice.
                setCheckedItem(0)   // 选中第一个item

                //获取用户材料信息
                getMaterialInfo()
            }

            // 获取用户素材信息结果
            userMaterialInfoResult.observe(this@XingZuanVipFragment) {
                KLog.i("您当前还剩${it?.surplusNum}条AI优质素材")
                // A null result counts as 0 ad claims, so the ad entry would show.
                isAdvertisementReceive = it?.isAdvertisementReceive ?: 0
                monthWelfareView?.setMaterialCount("您当前还剩${it?.surplusNum}条AI优质素材")
                // 看广告领取次数达到3次后不再显示
                val addList = mutableListOf<MaterialConfigListModel>()
                // Claim entries appear only when isOpenMaterial is 1. The new-user entry also
                // needs isNewUReceive 0 and isNewUser 1. The ad entry shows for any count other
                // than 3: a count of 2 adds it with adState 2, a count of 3 omits it.
                if (it?.isOpenMaterial == 1) {         // isOpenMaterial素材是否开启
                    when (it.isNewUReceive) {
                        0 -> {
                            // 判断新用户领取权
                            when (it.isNewUser) {
                                1 -> {      // 新用户
                                    var newUserModel = MaterialConfigListModel(isShowNewUser = true)
                                    addList.add(newUserModel)
                                }
                            }
                        }
                    }
                    if (isAdvertisementReceive != 3) {
                        var adModel = MaterialConfigListModel(isShowAd = true, adState = it.isAdvertisementReceive)
                        addList.add(adModel)
                    }
                }

                // addData appends after the purchasable packages, so position 0 stays a package.
                // When the config list is empty, position 0 becomes the new-user or ad entry
                // instead. Claim entries of an earlier answer are dropped first: overlapping
                // reloads would list them twice.
                dataAdapter?.setList(dataAdapter?.data?.filter { !it.isShowAd && !it.isShowNewUser })
                dataAdapter?.addData(addList)
                setCheckedItem(0)   // 选中第一个item
            }

            // 素材购买结果
            materialBuyResult.observe(this@XingZuanVipFragment) {
                // Switches on the field's value at the moment the result arrives, not on the value
                // stored in the request.
                when (payType) {
                    1 -> {
                        try {
                            // Under payType 1 the result is treated as a URI for an external
                            // activity. Any exception, such as no activity handling it, falls back
                            // to a fixed page in WebActivity.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            startActivity(intent)
                        } catch (e: Exception) {
                            WebActivity.start(mContext, "https://qr.alipay.com/PAYMENT_CODE_PLACEHOLDER", "支付宝支付")
                        }
                    }

                    4 -> {       // bf支付
                        // Under payType 4 the result string is loaded directly as the WebActivity
                        // page.
                        WebActivity.start(mContext, it, "易宝支付")
                    }
                }
            }

            // 看激励广告领取素材
            getMaterialByAdResult.observe(this@XingZuanVipFragment) {
                // The count shown comes from before the reload below updates
                // isAdvertisementReceive. Confirming the dialog starts another reward video.
                val materialDialog = AdMaterialTipDialog(isAdvertisementReceive + 1)
                materialDialog.showNow(childFragmentManager, "")
                materialDialog.dialogConfirm = {
                    // 弹窗确认后重新看广告
                    watchAdVideo()
                }

                // Reloads the packages, which also refreshes the remaining count and the ad entry
                // through the chain.
                getMaterialConfig()
            }

            getMaterialByNewUserResult.observe(this@XingZuanVipFragment) {
                val newUserMaterialDialog = NewUserMaterialTipDialog()
                newUserMaterialDialog.showNow(childFragmentManager, "")

                getMaterialConfig()
            }

            getBindBankCardListResult.observe(this@XingZuanVipFragment) {
                payMethodView?.setBankCardList(it)
            }
        }
    }

    /**
     * Request code 100 is matched in onActivityResult.
     */
    fun watchAdVideo() {
        val rewardAdIntent = Intent(context, MhxqRewardVideoActivity::class.java)
        rewardAdIntent.putExtra("showType", 3)
        startActivityForResult(rewardAdIntent, 100)
    }


    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // 刷新列表
        getMaterialConfig()

        // Called right after the request is issued, so the refresh indicator stops before the data
        // arrives.
        finishRefresh()
    }

    private fun showAgreementConfirmDialog() {
        // Confirming this dialog reruns materialBuyConfirm with the current selection.
        val dialog = VipAgreementConfirmDialog.newInstance(2)
        dialog.showNow(childFragmentManager, "")

        dialog.onConfirmListener = {
            materialBuyConfirm()
        }
    }

    private fun showBfPayBankCodeDialog() {
        // On payment success it reloads the packages, and it broadcasts VIP_OPEN only when the
        // shown package included VIP days.
        val dialog = PayBankCodeDialog.newInstanceBf(checkBankCardInfo?.phone, orderNo, 3)
        dialog.showNow(parentFragmentManager, "")
        dialog.onPaySuccessListener = {
            getMaterialConfig()

            if (isContainVip) {
                Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.VIP_OPEN))
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume refreshes both the card list and the packages.
        getBindBankCardList()
        getMaterialConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    private fun initBindAgreement() {
        val text = "开通前已确认《套餐包协议》(含自动续费条款)"

        // The span runs from this index for 7 characters, the length of 《套餐包协议》. Its onClick is
        // empty, so it only recolors the title.
        val index = text.indexOf("《套餐包协议》")

        val style = SpannableStringBuilder(text)
        style.setSpan(
            object : ClickableSpan() {
                override fun onClick(view: View) {
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.setColor(ColorUtils.getColor(R.color.color_8948f5))
                }
            }, index, index + 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the ClickableSpan would not receive touches.
        tvAgreementContent?.movementMethod = LinkMovementMethod.getInstance()
        tvAgreementContent?.text = style
    }

    private fun showTestData() {
        // Fills the grid with six default models without any request.
        val dataList = mutableListOf<MaterialConfigListModel>()
        dataList.add(MaterialConfigListModel())
        dataList.add(MaterialConfigListModel())
        dataList.add(MaterialConfigListModel())
        dataList.add(MaterialConfigListModel())
        dataList.add(MaterialConfigListModel())
        dataList.add(MaterialConfigListModel())
        dataAdapter?.setList(dataList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The claim happens only for request 100 with RESULT_OK, so a cancelled or failed video
        // claims nothing.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            receiveMaterialByAd()
            isLookAdSuccess = false
        }
    }


    companion object {
        private const val TAG = "请求-XingZuanVipFragment=="
        @JvmStatic
        fun newInstance(fragmentType: Int? = 1) =
            XingZuanVipFragment().apply {
                // A null fragmentType is stored as 1, matching the default read in initView.
                arguments = bundleOf(
                    "fragmentType" to (fragmentType ?: 1)
                )
            }
    }
}
