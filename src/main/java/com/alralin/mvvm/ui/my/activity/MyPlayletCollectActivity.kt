/*
 * Shows the user's followed short dramas in a three-column grid, built from two server lists.
 * initData and onRefresh request the own collect list. Its observer rebuilds mZhuijuList from
 * those rows, tagged source 1, and then requests the SDK collect list, whose observer appends
 * entries tagged source 0. Both handlers sort the merged list by createTime, newest first, and
 * notify the adapter. A tapped item opens one of two player screens, chosen by its source tag.
 */
package com.alralin.mvvm.ui.my.activity

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.LogUtil
import com.alralin.model.bean.VideoInfo
import com.alralin.mvvm.adapter.my.MyCollectPlayletAdapter2
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.ui.playlet.CsjPlayletDetailActivityDark
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.utils.StringUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

class MyPlayletCollectActivity : RefreshMvvmActivity<MainViewModel>() {

    private var rvData: RecyclerView? = null
    private var dataAdapter: MyCollectPlayletAdapter2? = null
    /**
     * This same instance is handed to the adapter constructor, and the handlers only clear and
     * refill it, never reassign it, so notifyDataSetChanged sees the new rows.
     */
    private var mZhuijuList = ArrayList<VideoInfo>()
    private var pageNum = 1
    override fun initView() {
        setTitle("我的追剧")
        initDataView()
        initRecycleView()
        // Both lists arrive whole, so paging is off and onLoadMore only closes the footer.
        setEnableLoadMore(false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MyPlayletCollectActivity::class.java))
        }
    }

    private fun initDataView() {
        rvData = findViewById(R.id.rv_data)
    }

    private fun initRecycleView() {
        dataAdapter = MyCollectPlayletAdapter2(mZhuijuList)
        val manager = GridLayoutManager(mContext, 3)
        rvData?.layoutManager = manager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { adapter, view, position ->
            val mVideoInfo = dataAdapter?.data?.safeGet(position)
            val dpDrama = mVideoInfo?.dpDrama
            LogUtil.e("请求---短剧id--" + dpDrama?.id)
            // Source 0 marks entries built by handleCsjCollectList and source 1 marks entries
            // built by handleCollectList; any other value does nothing on tap.
            if (mVideoInfo?.source == 0) {
                val intent = Intent(mContext, CsjPlayletDetailActivityDark::class.java)
                // The drama goes to the detail screen through a static field on its companion,
                // assigned before startActivity launches that screen.
                CsjPlayletDetailActivityDark.outerDrama = mVideoInfo.dpDrama
                startActivity(intent)
            } else if (mVideoInfo?.source == 1) {
                // Only the drama id is passed to this screen.
                MhxqLookPlayletActivity.start(mContext, mVideoInfo.dpDrama.id)
            }
        }
    }

    private fun getCollectList() {
        val mHistoryCollectReq = GetHistoryCollectReq()
        mHistoryCollectReq.action = 2
        mHistoryCollectReq.appid = "h5"
        mHistoryCollectReq.agentCode = "YOUR_AGENT_CODE"
        mViewModel?.getCollectList(mHistoryCollectReq)
    }

    private fun getCsjPlayletCollect() {
        val mActionReq = PlayletActionReq()
        // This is called only from the own-list observer, so the SDK rows are appended after the
        // own rows have been cleared and refilled.
        mViewModel?.csjPlayletCollectList(mActionReq)

    }

    override fun initData() {
        getCollectList()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getCollectList()
        // The refresh indicator closes as soon as the request is issued, not when the response
        // arrives.
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        finishLoadMore()
    }

    override fun initObserver() {
        mViewModel?.apply {
            getCollectListResult.observe(this@MyPlayletCollectActivity, Observer {
                // A null result or null rows empties the own list before the SDK's dramas are appended.
                it?.rows?.run {
                    handleCollectList(this)
                } ?: handleCollectList(ArrayList())
                // The SDK's dramas are appended once the own list is in (handleCollectList clears the list).
                getCsjPlayletCollect()
            })
            csjPlayletCollectListResult.observe(this@MyPlayletCollectActivity) {
                it?.run { handleCsjCollectList(it) }
            }
        }
    }

    /**
     * Replaces the list with the own server rows. Each row becomes a DJXDrama with a null id,
     * episode count or watch index set to 0, and createTime parsed from the row's createTime
     * string. For example, a row dated later than another gets a larger createTime and sorts ahead
     * of it.
     */
    private fun handleCollectList(topItem: ArrayList<PlayletInfoModel>) {
        val mList = topItem.mapTo(ArrayList(topItem.size)) {
            val mDJXDrama = DJXDrama().apply {
                this.id = it.playletId ?: 0
                this.title = it.playletName
                this.coverImage = it.cover
                this.status = 0
                this.total = it.episodeNum ?: 0
                this.index = it.currentWatchNum ?: 0
                this.type = it.classify
                this.desc = it.synopsis
                this.createTime = StringUtils.getDateFromString(it.createTime).time
            }
            VideoInfo(1, mDJXDrama)
        }
        // Clearing here drops both sources, which is why the SDK list is fetched again after every
        // own-list result.
        mZhuijuList.clear()
        mZhuijuList.addAll(mList)
        if (mZhuijuList.size > 1) {
            mZhuijuList.sortByDescending { it.dpDrama.createTime }
        }
        rvData?.adapter?.notifyDataSetChanged()
        // The empty view is set only when both lists together give zero rows.
        if (mZhuijuList.size <= 0) {
            val mEmptyDataView = EmptyDataView(mContext)
            mEmptyDataView.setEmptyType(EmptyDataView.noListData)
            dataAdapter?.setEmptyView(mEmptyDataView)
        }

    }


    /**
     * Works like handleCollectList, but it appends instead of replacing, reads total, num and
     * recordTime, and tags entries with source 0. After the sort, both sources are interleaved by
     * date.
     */
    private fun handleCsjCollectList(topItem: ArrayList<PlayletInfoModel>) {
        val mList = topItem.mapTo(ArrayList(topItem.size)) {
            val mDJXDrama = DJXDrama().apply {
                this.id = it.playletId ?: 0
                this.title = it.playletName
                this.coverImage = it.cover
                this.status = 0
                this.total = it.total ?: 0
                this.index = it.num ?: 0
                this.type = it.classify
                this.desc = it.synopsis
                this.createTime = StringUtils.getDateFromString(it.recordTime).time
            }
            VideoInfo(0, mDJXDrama)
        }
        mZhuijuList.addAll(mList)
        if (mZhuijuList.size > 1) {
            mZhuijuList.sortByDescending { it.dpDrama.createTime }
        }
        rvData?.adapter?.notifyDataSetChanged()
        if (mZhuijuList.size <= 0) {
            val mEmptyDataView = EmptyDataView(mContext)
            mEmptyDataView.setEmptyType(EmptyDataView.noListData)
            dataAdapter?.setEmptyView(mEmptyDataView)
        }
    }

    override fun getChildViewLayoutId(): Int {
        return R.layout.activity_my_playlet_collect
    }
}
