/*
 * A horizontal strip of ranked playlets. init inflates the layout, attaches HomeRankListAdapter to
 * its RecyclerView and routes item taps to the listener from setOnClickRankListItemListener.
 * setRankList replaces the adapter's rows. A tap before any listener is set does nothing.
 */
package com.alralin.mvvm.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.adapter.home.HomeRankListAdapter
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.normedex.gxsewl.R

/**
 * 首页热播榜: the ranked playlets in a row; a tap hands the playlet on.
 */
class HomeRankListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val rankAdapter = HomeRankListAdapter(null)
    private var onClickRankListItemListener: ((PlayletInfoModel) -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added, so the layout's root becomes this
        // LinearLayout's only child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_rank_list, this, false)
        addView(rootView)
        // If the layout has no rv_rank_list, the ?.apply skips setup and the adapter never shows.
        rootView.findViewById<RecyclerView>(R.id.rv_rank_list)?.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = rankAdapter
        }
        // position indexes the adapter's current data, so the listener gets the row from the
        // latest setRankList list.
        rankAdapter.setOnItemClickListener { _, _, position ->
            onClickRankListItemListener?.invoke(rankAdapter.data[position])
        }
    }

    fun setRankList(list: MutableList<PlayletInfoModel>?) {
        rankAdapter.setList(list)
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnClickRankListItemListener(listener: (PlayletInfoModel) -> Unit) {
        onClickRankListItemListener = listener
    }
}
