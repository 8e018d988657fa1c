/*
 * Binds bank cards into compact entries that show the bank name and the masked card number in
 * parentheses. Its right-spacing decoration is only reachable through getMDec, because
 * onAttachedToRecyclerView adds nothing, so the caller has to add it. setCheckedPosition stores a
 * position and a style type and then rebinds all entries.
 */
package com.alralin.mvvm.adapter.my

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.dp

class PayTypeAdapter(data: MutableList<BindBankCardInfoModel>?) :
    BaseAdapter<BindBankCardInfoModel>(R.layout.item_pay_type, data) {

    private var styleType = 1

    private var checkedPosition = -1

    fun getDpBottom(): Int {
        return dpBottom
    }

    fun getDpRight(): Int {
        return dpRight
    }

    override fun convert(helper: BaseViewHolder?, item: BindBankCardInfoModel?) {
        if (helper != null && item != null) {
            val ivType: TextView? = helper.itemView.findViewById(R.id.tv_bank_name)
            ivType?.text = item.backName
            val tvTips = helper.itemView.findViewById<TextView>(R.id.tv_account)
            // For example, a masked number M is shown as "(M)".
            tvTips?.text = "(${DataUtils.hideBankCardNo(item.cardNo)})"
        }
    }

    fun setCheckedPosition(position: Int, type: Int) {
        checkedPosition = position
        styleType = type
        notifyDataSetChanged()
    }

    private val dpBottom = 10.dp

    private val dpRight = 10.dp

    /**
     * Every item, including the last, gets dpRight on its right side and no other offset.
     */
    inner class Dec : BaseRecyclerViewDec(decorationAction = { _, outRect ->
        outRect?.let {
            outRect.right = dpRight
        }
    })

    /**
     * Renaming the generated getter avoids a JVM signature clash with the explicit getMDec()
     * below.
     */
    @get:JvmName("mDecLazy")
    private val mDec: Dec by lazy { Dec() }

    fun getMDec(): Dec {
        return mDec
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
            // no item decoration is added for this list
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
