/*
 * Shows a list of StarPushTheatreModel items as a horizontal row. Init puts a RecyclerView with a
 * horizontal LinearLayoutManager into this FrameLayout, and the adapter binds each item to its
 * name text and a circle-cropped icon. The host page pushes new data through setHotTheatreData,
 * which hands the list to the adapter's setList.
 */
package com.dalvoza.star.mvvm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.model.response.StarPushTheatreModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/** The theatres (mini programs) whose dramas are promoted, in a horizontal row. */
class StarMainHotTheatreView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val theatreAdapter = object : BaseAdapter<StarPushTheatreModel>(R.layout.item_star_push_main_hot_theatre2, null) {
        override fun convert(holder: BaseViewHolder, item: StarPushTheatreModel) {
            holder.setText(R.id.tv_name, item.name)
            // Here context is the enclosing view's own context, the one it was built with, not a
            // context taken from the holder.
            ImageManager.getInstance().loadCircle(context, item.icon, holder.getView(R.id.iv_icon))
        }
    }

    init {
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = theatreAdapter
        })
    }

    fun setHotTheatreData(list: List<StarPushTheatreModel>?) {
        theatreAdapter.setList(list)
    }
}
