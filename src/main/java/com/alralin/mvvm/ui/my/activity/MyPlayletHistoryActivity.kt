/*
 * Shows the user's short-drama watch history as a three-column grid built from two backend sources
 * merged into one list. initData asks the view model for the app's own history; when that result
 * arrives, its rows replace the list as source 1 items and the CSJ watch log is requested next.
 * The second result swaps in source 0 items, and both handlers re-sort the shared list newest
 * first and notify the adapter. Tapping an item opens a player screen chosen by its source tag.
 */
package com.alralin.mvvm.ui.my.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.LogUtil
import com.alralin.model.bean.VideoInfo
import com.alralin.mvvm.adapter.my.MyHistoryPlayletAdapter2
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.ui.playlet.CsjPlayletDetailActivityDark
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.utils.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

class MyPlayletHistoryActivity : RefreshMvvmActivity<MainViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // Needs nothing but a context; the screen loads its data itself in initData.
            val intent = Intent(context, MyPlayletHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var rvData: RecyclerView? = null
    private var dataAdapter: MyHistoryPlayletAdapter2? = null
    /**
     * The backing list handed to the adapter; both result handlers edit it in place and then call
     * notifyDataSetChanged rather than building a new list.
     */
    private var mHistoryList: ArrayList<VideoInfo> =
        ArrayList<VideoInfo>()

    private var pageNum = 1

    override fun initView() {
        setTitle("播放记录")
        initDataView()
        initRecycleView()

        // The whole history comes back in one request, so paging is off and onLoadMore only closes
        // its footer.
        setEnableLoadMore(false)
    }

    private fun initDataView() {
        rvData = findViewById(R.id.rv_data)
    }

    private fun initRecycleView() {
        dataAdapter = MyHistoryPlayletAdapter2(mHistoryList)
        //设置布局管理器
        val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(mContext, 3)
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter
        //设置点击Item事件
        dataAdapter?.setOnItemClickListener { A, V, position ->
            val videoInfo = dataAdapter?.data?.safeGet(position)
            LogUtil.e("请求---短剧id--${videoInfo?.dpDrama?.id}")
            videoInfo?.let {
                // Source 0 marks rows from the CSJ watch log, source 1 rows from the app's own
                // history; any other tag is ignored.
                when (it.source) {
                    0 -> {
                        val intent = Intent(mContext, CsjPlayletDetailActivityDark::class.java)
                        // The drama is passed through a static field rather than the intent, so it
                        // must be set before startActivity.
                        CsjPlayletDetailActivityDark.outerDrama = it.dpDrama
                        startActivity(intent)
                    }

                    1 -> {
                        MhxqLookPlayletActivity.start(mContext, it.dpDrama.id)
                    }
                }

            }
        }
    }

    private fun getHistoryList() {
        val userHistoryReq = GetHistoryCollectReq()
        userHistoryReq.history = true
        // Fixed literals sent with every history request, kept exactly as they are.
        userHistoryReq.appid = "h5"
        userHistoryReq.agentCode = "lFCavlHW"
        mViewModel?.getHistoryList(userHistoryReq)
    }

    private fun getCsjPlayletHistory() {
        val req = SaveAndGetPlayletLogReq()
        mViewModel?.csjPlayletWatchLogGet(req)
    }

    override fun initData() {
        getHistoryList()
    }


    /**
     * Refreshing restarts the same chain, own history first and then the CSJ log, while
     * finishRefresh closes the header without waiting for either response.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getHistoryList()
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        finishLoadMore()
    }

    //绑定ViewModel，并添加观察者。
    override fun initObserver() {
        mViewModel?.run {
            getHistoryListResult.observe(this@MyPlayletHistoryActivity) {
                // A null result or null rows leaves the list untouched, yet the CSJ fetch below
                // still runs.
                it?.rows?.let { record ->
                    handleHistoryList(record)
                }
                // The SDK's watch log is appended once the own list is in (handleHistoryList clears the list).
                getCsjPlayletHistory()
            }

            csjPlayletWatchLogGetResult.observe(this@MyPlayletHistoryActivity) {
                it?.let { csjRecord ->
                    handleCsjHistoryList(csjRecord)
                }
            }


        }
    }

    private fun handleHistoryList(topItem: ArrayList<PlayletInfoModel>) {
        val topItemCollect = topItem.map {
            val dpDrama = DJXDrama().apply {
                // Missing ids and counts default to 0 so the DJXDrama fields always get a value.
                id = it.playletId ?: 0L
                title = it.playletName
                coverImage = it.cover
                status = 0
                total = it.episodeNum ?: 0
                index = it.currentWatchNum ?: 0
                type = it.classify
                desc = it.synopsis
                // The parsed time in milliseconds becomes the sort key shared with CSJ rows.
                createTime = StringUtils.getDateFromString(it.createTime).time
            }
            VideoInfo(1, dpDrama)
        }
        // Clearing also drops any CSJ rows, which come back only when the follow-up watch-log
        // response arrives.
        mHistoryList.clear()
        mHistoryList.addAll(topItemCollect)
        if (mHistoryList.size > 1) {
            // For example, rows created at 100 and 300 become 300, 100; a CSJ row with lastTime
            // 200 later lands between them.
            mHistoryList.sortByDescending { it.dpDrama.createTime }
        }
        rvData?.adapter?.apply {
            notifyDataSetChanged()
        }
        // At this point an empty list may still be filled by the CSJ response, but the empty view
        // is set anyway.
        if (mHistoryList.size <= 0) {
            val emptyView = EmptyDataView(mContext)
            emptyView.emptyType = EmptyDataView.noListData
            dataAdapter?.setEmptyView(emptyView)
        }
    }

    /**
     * Appends CSJ watch-log rows, tagged source 0, to the current list in place of any earlier
     * source 0 rows, then re-sorts, so both sources appear in one time order. Here lastTime, not createTime, supplies
     * the sort time.
     */
    private fun handleCsjHistoryList(topItem: ArrayList<PlayletInfoModel>) {
        val topItemCollect = topItem.map {
            val dpDrama = DJXDrama().apply {
                id = it.playletId ?: 0L
                title = it.playletName
                coverImage = it.cover
                status = 0
                // The watch log uses total and num where the own history uses episodeNum and
                // currentWatchNum.
                total = it.total ?: 0
                index = it.num ?: 0
                type = it.classify
                desc = it.synopsis
                createTime = StringUtils.getDateFromString(it.lastTime).time
            }
            VideoInfo(0, dpDrama)
        }
        mHistoryList.removeAll { it.source == 0 }
        mHistoryList.addAll(topItemCollect)
        if (mHistoryList.size > 1) {
            mHistoryList.sortByDescending { it.dpDrama.createTime }
        }
        rvData?.adapter?.apply {
            notifyDataSetChanged()
        }
        // Reached only when both sources together yield no rows.
        if (mHistoryList.size <= 0) {

            val emptyView = EmptyDataView(mContext)
            emptyView.emptyType = EmptyDataView.noListData
            dataAdapter?.setEmptyView(emptyView)
        }
    }

    override fun getChildViewLayoutId(): Int {
        // The layout must contain the rv_data view that initDataView looks up.
        return R.layout.activity_my_playlet_collect
    }


}
