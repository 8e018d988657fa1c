/*
 * Shows a bottom sheet for choosing a pay method, with an Alipay entry and a bank-card list backed
 * by PayTypeAdapter. initView binds and styles the views, then attaches an adapter that starts
 * without data. The host later passes cards to setBankCardList, which fills the adapter and
 * reports checkType and the first list item through onCheckPayMethodListener. goodsBuy sends a
 * goods-buy request with fixed pay and client types through GoodsViewModel.
 */
package com.alralin.mvvm.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.ColorUtils
import com.alralin.mvvm.adapter.my.PayTypeAdapter
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.alralin.utils.ShapeUtils
import com.normedex.gxsewl.R
import kotlin.jvm.JvmStatic

class PayTypeDialog : BaseMvvmBottomSheetDialog<GoodsViewModel>() {

    private var tvAlipay: TextView? = null
    private var layoutAlipay: LinearLayout? = null
    private var tvAlipayAccount: TextView? = null
    private var rvBankCard: RecyclerView? = null
    private var layoutRoot: ConstraintLayout? = null
    private var bankCardAdapter: PayTypeAdapter? = null
    private var layoutBankAdd: LinearLayout? = null
    /**
     * Gets a pay type and a card; it is invoked only from setBankCardList, so nothing is reported
     * until the host supplies a list.
     */
    var onCheckPayMethodListener: ((payType: Int, bindCardInfo: BindBankCardInfoModel?) -> Unit)? =
        null

    private var defaultPosition = 0

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId(): Int = R.layout.dialog_input_infor

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(view: View) {
        initDataView(view)
        initRecycleBankCard()
    }

    override fun initData() {}

    /**
     * Pay type passed to the listener; tapping the Alipay label sets it to 1, which is also its
     * starting value.
     */
    private var checkType = 1

    private fun initDataView(view: View?) {
        layoutAlipay = view?.findViewById(R.id.layout_alipay)
        tvAlipayAccount = view?.findViewById(R.id.tv_alipay_account)
        tvAlipay = view?.findViewById(R.id.tv_alipay)
        rvBankCard = view?.findViewById(R.id.rv_bank_card)
        layoutRoot = view?.findViewById(R.id.layout_root)
        layoutBankAdd = view?.findViewById(R.id.layout_bank_add)


        // Only the top corners are rounded, with radius 12 on white; the Alipay label gets a
        // two-color gradient with radius 20.
        layoutRoot?.setBackground(ShapeUtils.commonTopRadius(Color.WHITE, 12f))
        val colors = intArrayOf(ColorUtils.parseColors("#33F29F5A"), ColorUtils.parseColors("#33D0534D"))
        tvAlipay?.setBackground(
            ShapeUtils.commonShadeShape(
                colors,
                20f
            )
        )
        tvAlipay?.setOnClickListener {
            checkType = 1
        }
    }


    override fun initAction() {}



    @SuppressLint("NotifyDataSetChanged")
    private fun initRecycleBankCard() {
        val layout = LinearLayoutManager(context)
        // The adapter starts empty and setBankCardList fills it later.
        bankCardAdapter = PayTypeAdapter(null)
        rvBankCard?.layoutManager = layout
        rvBankCard?.adapter = bankCardAdapter
    }

    private fun goodsBuy() {
        val req = GoodsBuyReq()
        req.clientType = 2
        // Pay type is fixed at 2 here, whatever checkType holds.
        req.payType = 2
        mViewModel?.getGoodsBuyPayInfo(req)
    }

    override fun initObserver() {

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setBankCardList(list: MutableList<BindBankCardInfoModel>?) {

        // Appends a blank entry to the caller's own list, so it ends up last; for an empty list
        // that blank entry is also the first item and becomes the reported card, and a null list
        // gets nothing.
        list?.add(BindBankCardInfoModel())

        bankCardAdapter?.setList(list)
        var model:BindBankCardInfoModel? = null
        // safeGet(0) picks the first item, and model stays null when the adapter has no data list.
        bankCardAdapter?.data?.let {
            model = it.safeGet(0)
        }

        onCheckPayMethodListener?.invoke(checkType, model)
    }

    companion object {
        @JvmStatic
        fun newInstance(): PayTypeDialog {
            // The bundle stays empty because no arguments are passed.
            val args = Bundle()

            val fragment = PayTypeDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
