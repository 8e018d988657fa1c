/*
 * Lists the user's cards in a pull-to-refresh RecyclerView, fetching them 20 at a time from
 * MyViewModel. pageNum is shared state: refresh resets it to 1, load-more increments it, and the
 * observer reads it to decide whether a result replaces or extends the adapter's list. Load-more
 * starts off and is turned on only after a page comes back with rows. An empty-state view is
 * attached whenever the adapter holds no items.
 */
package com.alralin.mvvm.ui.my

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.qualaVex.mvvm.adapter.my.CardListAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.WalletDetailReq
import com.alralin.mvvm.model.response.CardListItemBean
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

class CardListActivity : RefreshMvvmActivity<MyViewModel>() {
    private var rvData: RecyclerView? = null
    private var dataAdapter: CardListAdapter? = null
    /**
     * Given to the adapter as its starting list, and not used anywhere else in this class.
     */
    private val mCardList: ArrayList<CardListItemBean> = ArrayList()
    private var pageNum = 1

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CardListActivity::class.java))
        }
    }

    override fun initView() {
        setTitle("我的卡片")
        initDataView()
        initRecycleView()
        // Stays off until a result shows there are rows to page through.
        setEnableLoadMore(false)
    }

    private fun initDataView() {
        rvData = findViewById(R.id.rv_history)
    }

    private fun initRecycleView() {
        dataAdapter = CardListAdapter(mCardList)
        val manager = LinearLayoutManager(mContext)
        rvData?.layoutManager = manager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { _, _, _ ->
        }
    }

    private fun requestCardList() {
        val req = WalletDetailReq()
        req.pageNum = pageNum
        req.pageSize = 20
        mViewModel?.getCardList(req)
    }

    override fun initData() {
        requestCardList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Reset before the request, so the observer replaces the list instead of appending to it.
        pageNum = 1
        requestCardList()
        // finishRefresh is called right after the request is sent, not when its result arrives.
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        pageNum++
        requestCardList()
        finishLoadMore()
    }

    override fun initObserver() {
        mViewModel?.getCardListResult?.observe(this) {
            // A null response or null rows are treated as an empty page.
            val list = it?.rows ?: ArrayList()
            // Page 1 replaces everything. After two load-mores pageNum is 3, so that page's rows
            // are appended.
            if (pageNum == 1) dataAdapter?.setList(list)
            else dataAdapter?.addData(list)
            // An empty page turns load-more off, so paging stops at the first page with no rows.
            mRefreshLayout?.setEnableLoadMore(list.isNotEmpty())
            // Parsed as (size ?: 0) < 1, so a null adapter and an empty list both get the empty
            // view.
            if (dataAdapter?.data?.size ?: 0 < 1) {
                val emptyView = EmptyDataView(mContext)
                emptyView.setEmptyType(EmptyDataView.rechargeLog)
                dataAdapter?.setEmptyView(emptyView)
            }
        }
    }

    override fun getChildViewLayoutId(): Int {
        return R.layout.activity_vip_xing_zuan_record
    }


}
