/*
 * Renders string tabs and marks the selected one only by scale: the selected tab is drawn at full
 * size and the others at 93%. The selection starts at the first tab and is changed through
 * setSelectPosition, which rebinds all tabs. The right-spacing decoration is created lazily and
 * returned by getMDec, and the caller must add it because attaching adds none.
 */
package com.alralin.mvvm.adapter.my

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.dp

class RechargeTabAdapter(data:MutableList<String>): BaseAdapter<String>(R.layout.item_recharge_tab,data) {

    private var selectPosition:Int=0

    private val dpRight = 12.dp

    fun setSelectPosition(position:Int){
        selectPosition = position
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: String?) {
        if (helper!=null&&item!=null){
           // Both branches set the scale, so a recycled tab never keeps the scale of its previous
           // position.
           if (selectPosition == helper.bindingAdapterPosition){
               helper.itemView.scaleX = 1f
               helper.itemView.scaleY = 1f
           }else{
               helper.itemView.scaleX = 0.93f
               helper.itemView.scaleY = 0.93f
           }
        }
    }

    fun getDpRight(): Int {
        return dpRight
    }

    /**
     * Every tab gets 12dp on its right and no other offset.
     */
    inner class Dec : BaseRecyclerViewDec(decorationAction = { _, outRect ->
        outRect?.let {
            outRect.right = dpRight
        }
    })

    @get:JvmName("mDecLazy")
    private val mDec: Dec by lazy {
        Dec()
    }

    fun getMDec():Dec{
        return mDec
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if(recyclerView.itemDecorationCount < 1){
            // no item decoration is added for this list
        }
    }
}
