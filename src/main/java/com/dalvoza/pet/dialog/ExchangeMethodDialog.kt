/*
 * Lets the user pay for one dress-up item by either the debris path (methodType 1) or the diamond
 * path (methodType 2), then sends the matching exchange request through PetViewModel and hands the
 * resulting dress id to the caller. newInstance serializes the item into the arguments, and
 * initView reads it back and shows its price as the cost in both rows. initData requests the pet
 * info and the debris info, and their LiveData results fill the two balance labels. Either
 * exchange result goes to the exchangeSuccess callback and closes the dialog. A Bus listener added
 * in initView is removed in onDestroy.
 */
package com.dalvoza.pet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.pet.R
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.IBusListener
import com.dalvoza.pet.bus.event.PetEvent
import com.dalvoza.pet.model.request.ExchangeDressItem
import com.dalvoza.pet.model.request.ExchangeDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel

class ExchangeMethodDialog : BaseMvvmDialogFragment<PetViewModel>() {

    private var dressModel: DressUpModel? = null
    /**
     * Receives the id of the exchanged item. It must be set through setExchangeSuccess before a
     * result arrives; if it is unset, a result only closes the dialog.
     */
    private var exchangeSuccess: ((String?) -> Unit)? = null

    /**
     * 0 means no choice has been made yet. The row click listeners set 1 for debris and 2 for
     * diamond, and the confirm handler branches on this value.
     */
    private var methodType = 0

    private var ivClose: ImageView? = null
    private var tvDiamondBalance: TextView? = null
    private var tvDebrisBalance: TextView? = null
    private var tvDiamondUse: TextView? = null
    private var tvDebrisUse: TextView? = null
    private var tvConfirm: TextView? = null
    private var layoutDebris: LinearLayout? = null
    private var layoutDiamond: LinearLayout? = null
    private var ivCheckedDebris: ImageView? = null
    private var ivCheckedDiamond: ImageView? = null

    companion object {
        @JvmStatic
        fun newInstance(model: DressUpModel?): ExchangeMethodDialog {
            val args = Bundle()
            args.putSerializable("model", model)
            val fragment = ExchangeMethodDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.dialog_exchange_method

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun getExchangeSuccess(): ((String?) -> Unit)? {
        return exchangeSuccess
    }

    fun setExchangeSuccess(exchangeSuccess: ((String?) -> Unit)?) {
        this.exchangeSuccess = exchangeSuccess
    }

    override fun initView(view: View) {
        // The nullable cast turns a missing argument into null instead of throwing.
        dressModel = arguments?.getSerializable("model") as DressUpModel?
        Bus.getInstance().addListener(function)
        // The views must be bound first, because the price texts below are set on fields that stay
        // null until initDataView runs.
        initDataView(view)
        // Both rows show the same unit price. For example, a price of 30 gives "-30" in each row.
        tvDebrisUse?.text = "-${dressModel?.price}"
        tvDiamondUse?.text = "-${dressModel?.price}"
    }

    private fun initDataView(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvDiamondBalance = view.findViewById(R.id.tv_diamond_balance)
        tvDebrisBalance = view.findViewById(R.id.tv_debris_balance)
        tvDiamondUse = view.findViewById(R.id.tv_diamond_use)
        tvDebrisUse = view.findViewById(R.id.tv_debris_use)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        layoutDebris = view.findViewById(R.id.layout_debris)
        layoutDiamond = view.findViewById(R.id.layout_diamond)
        ivCheckedDebris = view.findViewById(R.id.iv_checked_debris)
        ivCheckedDiamond = view.findViewById(R.id.iv_checked_diamond)
    }

    override fun initAction() {
        ivClose?.setOnClickListener { dismissAllowingStateLoss() }
        layoutDebris?.setOnClickListener {
            methodType = 1
            // resetCheck clears both rows before the tapped row is marked, so only one row ever
            // looks checked.
            resetCheck()
            layoutDebris?.setBackgroundResource(R.drawable.ic_exchange_method_checked_bg)
            ivCheckedDebris?.setImageResource(R.drawable.ic_exchange_method_checked)
        }
        layoutDiamond?.setOnClickListener {
            methodType = 2
            resetCheck()
            layoutDiamond?.setBackgroundResource(R.drawable.ic_exchange_method_checked_bg)
            ivCheckedDiamond?.setImageResource(R.drawable.ic_exchange_method_checked)
        }
        tvConfirm?.setOnClickListener {
            // Taps that the utility treats as a fast double click are dropped, so one confirm does
            // not send two exchanges.
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (methodType == 1) {
                debrisExchangeDress(dressModel)
            } else if (methodType == 2) {
                // The diamond path always asks for a count of 1.
                toExchangeDress(1, dressModel)
            } else {
                ToastUtils.normal("请选择兑换方式")
            }
        }
    }

    private fun resetCheck() {
        layoutDebris?.setBackgroundResource(R.drawable.shape_f8f9ff_8dp)
        ivCheckedDebris?.setImageResource(R.drawable.ic_exchange_method_uncheck)
        layoutDiamond?.setBackgroundResource(R.drawable.shape_f8f9ff_8dp)
        ivCheckedDiamond?.setImageResource(R.drawable.ic_exchange_method_uncheck)
    }

    override fun initObserver() {
        // These labels fill in when the requests from initData return. Observing with the dialog
        // as owner ties the updates to its lifecycle.
        mViewModel?.getPetInfoResult?.observe(this) {
            tvDiamondBalance?.text = "（余额：${it?.diamond}）"
        }

        mViewModel?.getDiamondDebrisInfoResult?.observe(this) {
            tvDebrisBalance?.text = "（余额：${it?.diamondFragment}）"
        }

        mViewModel?.exchangeDressResult?.observe(this) {
            // The result is a list, and only its first element, read through safeGet, is passed on
            // as the dress id.
            val dressId = it?.safeGet(0)
            exchangeSuccess?.invoke(dressId)
            dismissAllowingStateLoss()
        }

        mViewModel?.getDiamondDebrisExchangeDressResult?.observe(this) {
            // The debris result is already the id, so it is passed straight to the callback.
            exchangeSuccess?.invoke(it)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Starts the two balance requests whose results the observers in initObserver display.
     */
    override fun initData() {
        getUserInfo()
        getDebrisInfo()
    }

    private fun getUserInfo() {
        mViewModel?.getPetInfo()
    }

    private fun getDebrisInfo() {
        mViewModel?.getDiamondDebrisInfo()
    }

    private val function = IBusListener {
        if (it is PetEvent) {
            val type = it.type
        }
    }

    /*** 兑换皮肤*/
    private fun toExchangeDress(count: Int, model: DressUpModel?) {
        // If the model or its id is null, the method returns without sending a request.
        val id = model?.id ?: return
        val dressUpBuyList = arrayListOf<ExchangeDressItem>()
        val item = ExchangeDressItem()
        item.count = count
        item.dressUpId = id
        dressUpBuyList.add(item)
        val req = ExchangeDressReq()
        req.dressUpBuyList = dressUpBuyList
        mViewModel.exchangeDress(req)
    }

    /** 钻石碎片兑换皮肤*/
    private fun debrisExchangeDress(model: DressUpModel?) {
        // Unlike toExchangeDress, this path sets no count and sends the item by itself instead of
        // wrapping it in an ExchangeDressReq.
        val item = ExchangeDressItem()
        item.dressUpId = model?.id
        mViewModel?.diamondDebrisExchangeDress(item)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initView, so Bus no longer keeps a reference to this
        // dialog.
        Bus.getInstance().removeListener(function)
    }
}
