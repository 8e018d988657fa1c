/*
 * Binds category names into a list in which one entry is shown as selected, with bold text and a
 * visible indicator. The selection is held in checkedPosition, which starts at 0 and changes
 * through setCheckedPosition, which then rebinds every row. Dec describes a right-hand spacing of
 * dpRight for each item.
 */
package com.alralin.mvvm.adapter.vip

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.WelfareMallClassModel
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.dp

/**
 * 福利商城分类底列表
 */
class WelfareMallBottomClassAdapter(
    data: List<WelfareMallClassModel>
) : BaseAdapter<WelfareMallClassModel>(R.layout.item_welfare_mall_bottom_class, data) {

    private var checkedPosition = 0

    val dpBottom = 10.dp
    val dpRight = 10.dp
    val mDec by lazy { Dec() }

    override fun convert(
        helper: BaseViewHolder?,
        item: WelfareMallClassModel?
    ) {
        if (helper != null && item != null) {
            helper.setText(R.id.tv_name, item.name)

            // Both branches set the bold state and the indicator, so a rebound view always matches
            // the current selection.
            if (checkedPosition == helper.bindingAdapterPosition) {
                TextUtil.setTextViewIsBold(helper.getView(R.id.tv_name),true)
                helper.setVisible(R.id.iv_indicator, true)
            } else {
                helper.setVisible(R.id.iv_indicator, false)
                TextUtil.setTextViewIsBold(helper.getView(R.id.tv_name),false)
            }
        }
    }


    fun setCheckedPosition(index: Int) {
        checkedPosition = index
        // The old index is not kept, so a full rebind is the only way to clear the previous row's
        // bold text and indicator.
        notifyDataSetChanged()
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
        }
    }

    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.apply {
            //horizontal
            right = dpRight
        }
    })

    /**
     * A view type per position stops holders from moving between positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
