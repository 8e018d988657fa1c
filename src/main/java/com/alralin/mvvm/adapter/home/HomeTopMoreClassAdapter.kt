/*
 * Binds a list of class names in which entries may be null; each non-null item sets only its name
 * text. setCheckedPosition stores a position and rebinds every row.
 */
package com.alralin.mvvm.adapter.home

import android.graphics.Rect
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.dp

class HomeTopMoreClassAdapter(data: MutableList<TheatreVipClassModel?>?) :
    BaseAdapter<TheatreVipClassModel?>(R.layout.item_home_top_more_class, data) {

    //每个item 的左右上下间距
    val dpBottom = 10.dp
    val dpRight = 10.dp

    inner class Dec : BaseRecyclerViewDec({ i: Int, rect: Rect? ->
        //设置每个item的右边间距
        rect?.right = dpRight
    })

    val mDec: Dec by lazy { Dec() }

    private var checkedPosition = 0

    override fun convert(helper: BaseViewHolder?, item: TheatreVipClassModel?) {

        // Null items return early, so their rows keep whatever the inflated layout shows.
        if (helper == null || item == null) {
            return
        }

        helper.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.name

    }

    /**
     * Stores the position, which starts at 0, and then rebinds every row through
     * notifyDataSetChanged.
     */
    fun setCheckedPosition(checkedPosition: Int) {
        this.checkedPosition = checkedPosition
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        var itemDecorationCount = recyclerView.itemDecorationCount
    }

    /**
     * The position doubles as the view type, so each row gets its own type and holders are not
     * shared between positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
