/*
 * Binds each bind-bank-card type entry to a row that shows its type name on a rounded,
 * semi-transparent white background, and spaces the rows with its own item decoration. The
 * decoration is created lazily, once per adapter. It is added when the adapter attaches to a
 * RecyclerView that has no decorations yet. It reads the adapter's data list so that the last row
 * gets extra room below it.
 */
package com.alralin.mvvm.adapter.my

import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.calrolix.lib_core.util.ColorUtils
import com.alralin.mvvm.model.response.BindBankCardTypeBean
import com.alralin.utils.ShapeUtils

import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class BankCardTypeAdapter(data: MutableList<BindBankCardTypeBean?>?) : BaseAdapter<BindBankCardTypeBean?>(R.layout.item_bank_card_type,
    data) {
    private var checkPosition = -1
    var onClickUnbindBankCard: ((BindBankCardTypeBean) -> Unit)? = null



    override fun convert(helper: BaseViewHolder?, item: BindBankCardTypeBean?) {
        if (helper != null && item != null) {
            // 设置背景
            val layoutPayMethod: LinearLayout? = helper.itemView.findViewById(R.id.layout_pay_method)

            val tvPayType: TextView? = helper.itemView.findViewById(R.id.tv_pay_type)
            val tvBind: TextView? = helper.itemView.findViewById(R.id.tv_bind)

            // The background shape is rebuilt on every bind, with a corner value of 12f and a fill
            // color with alpha 0x33.
            layoutPayMethod?.background = ShapeUtils.commonShape(ColorUtils.parseColors("#33FFFFFF"), 12f)
            tvPayType?.text = item.bankTypeName
        }
    }

    fun setCheckPosition(checkPosition: Int){
        this.checkPosition = checkPosition
        notifyDataSetChanged()
    }


    val dpBottom = getDp(12)
    val dpRight = getDp(10)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Adding the decoration only when the count is below one stops a re-attach from stacking a
        // second copy of the spacing; a view that already has any other decoration gets none from
        // here.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    val mDec: Dec by lazy {
        Dec()
    }

    /**
     * 自定义ItemDecoration
     */
    inner class Dec : BaseRecyclerViewDec({ index, outRect ->
        outRect?.apply {
            // The last row gets 112 dp below it and every other row 12 dp; with 3 items, index 2
            // gets 112 dp and indices 0 and 1 get 12 dp.
            if (index == data.size - 1){
                this.bottom = getDp(112)
            }else{
                this.bottom = dpBottom
            }
        }
    })

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
