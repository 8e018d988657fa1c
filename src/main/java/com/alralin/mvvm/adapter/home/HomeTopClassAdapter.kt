/*
 * Draws a row of class tabs in which the item at checkedPosition is highlighted and all others use
 * a grey style. The selection lives only in checkedPosition. setCheckedPosition changes it and
 * rebinds every row, so the old and the new selected tab both restyle.
 */
package com.alralin.mvvm.adapter.home

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.dp

class HomeTopClassAdapter(data: MutableList<TheatreVipClassModel>?) :
    BaseAdapter<TheatreVipClassModel>(R.layout.item_home_top_class, data) {

    //每个item 的左右上下间距
    val dpBottom = 10.dp
    val dpRight = 10.dp

    inner class Dec : BaseRecyclerViewDec({ i: Int, rect: Rect? ->
        //设置每个item的右边间距
        rect?.right = dpRight
    })

    val mDec: Dec by lazy { Dec() }

    /**
     * Starts at 1, so the second tab shows as selected until setCheckedPosition is called.
     */
    private var checkedPosition = 1

    override fun convert(helper: BaseViewHolder?, item: TheatreVipClassModel?) {

        if (helper == null || item == null) {
            return
        }

        helper.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.name

        // The icon is hidden on every row, whatever its state.
        helper.itemView.findViewById<ImageView>(R.id.iv_icon)?.visibility = View.GONE

        // Each branch sets the text gradient, the weight and the background, so a row that
        // switches state keeps none of its old style. The selected gradient has white at both
        // ends, which gives plain white text; the other has grey aaaaaa at both ends.
        if (checkedPosition == helper.bindingAdapterPosition) {

            //渐变色
            TextUtil.setTextViewGradientColorHorizontal(
                helper.getView(R.id.tv_name),
                ColorUtils.getColor(com.tb.mob.R.color.white),
                ColorUtils.getColor(com.tb.mob.R.color.white)
            )

            //加粗
            TextUtil.setTextViewIsBold(helper.itemView.findViewById<TextView>(R.id.tv_name), true)

            //背景
            helper.itemView.setBackgroundResource(R.drawable.gradient_f29f5a_ed631f_6dp)
        } else {
            //渐变色
            TextUtil.setTextViewGradientColorHorizontal(
                helper.getView(R.id.tv_name),
                ColorUtils.getColor(R.color.color_aaaaaa),
                ColorUtils.getColor(R.color.color_aaaaaa)
            )

            //去掉加粗
            TextUtil.setTextViewIsBold(helper.itemView.findViewById<TextView>(R.id.tv_name), false)

            //背景
            helper.itemView.setBackgroundResource(R.drawable.shape_5p_ed631f_ed631f_6dp)
        }

    }

    /**
     * Any int is accepted; a value outside the list matches no row and leaves every tab grey.
     */
    fun setCheckedPosition(checkedPosition: Int) {
        this.checkedPosition = checkedPosition
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        var itemDecorationCount = recyclerView.itemDecorationCount
    }

    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
