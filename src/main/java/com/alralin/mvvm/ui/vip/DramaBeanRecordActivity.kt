/*
 * Shows a paged list of gold-bean (金豆) balance records fetched through
 * MyViewModel.getDramaBeanDetail. initData requests page 1, pull-to-refresh resets to page 1, and
 * load-more increments pageNum before requesting again. The walletDramaBeanResult observer reads
 * the shared pageNum to decide whether to replace or append rows. Load-more starts disabled and is
 * only switched on once a non-empty page arrives.
 */
package com.alralin.mvvm.ui.vip

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.adapter.vip.DramaBeanAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.DramaBeanReq
import com.alralin.mvvm.model.response.DramaBeanModel
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

/**
 *
 * @description 金豆记录
 */

class DramaBeanRecordActivity : RefreshMvvmActivity<MyViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DramaBeanRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var rvData: RecyclerView? = null
    private var dataAdapter: DramaBeanAdapter? = null
    /**
     * Passed to DramaBeanAdapter as its initial data list.
     */
    private var mHistoryList = ArrayList<DramaBeanModel>()
    private var pageNum = 1

    override fun getChildViewLayoutId(): Int {
        return R.layout.activity_drama_bean_record
    }

    override fun initView() {
        setTitle("金豆记录")
        initDataView()
        initRecycleView()
        // 禁用加载更多
        setEnableLoadMore(false)
    }

    private fun initRecycleView() {
        dataAdapter = DramaBeanAdapter(mHistoryList,2)
        val layoutManager = LinearLayoutManager(mContext)
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { adapter, view, position ->
        }
    }

    private fun initDataView() {
        rvData = findViewById(R.id.rvData)
    }

    override fun initData() {
        getHistoryList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Resetting pageNum before the request makes the observer treat the reply as a first page
        // and replace the list. finishRefresh is called right away rather than when the data
        // arrives.
        pageNum = 1
        getHistoryList()
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // The page number advances before the request, e.g. from 1 to 2, so the reply is appended
        // by the observer.
        pageNum ++
        getHistoryList()
        finishLoadMore()
    }

    private fun getHistoryList(){
        val req = DramaBeanReq()
        req.pageNum = pageNum
        // Each request asks for 20 records per page.
        req.pageSize = 20
        mViewModel?.getDramaBeanDetail(req)
    }

    override fun initObserver() {
        mViewModel?.walletDramaBeanResult?.observe(this) {
            // pageNum is read when the result arrives, so it reflects the most recent refresh or
            // load-more call.
            if (pageNum == 1){
                dataAdapter?.setList(it)
                if (it.isNotEmpty()){
                    // The first record's afterBalance, formatted by DataUtils.formatNumber, is
                    // shown as the header balance; an empty first page leaves the header
                    // unchanged.
                    findViewById<TextView>(R.id.top_txt_balance).text = DataUtils.formatNumber(it[0].afterBalance)
                }
            }else{
                dataAdapter?.addData(it)
            }
            // A page with no rows turns load-more off. For example, if page 3 returns 0 items,
            // further scrolling stops requesting.
            if (it.isNotEmpty()){
                mRefreshLayout?.setEnableLoadMore(true)
            }else{
                mRefreshLayout?.setEnableLoadMore(false)
            }

            // Elvis binds tighter than <, so this reads (size ?: 0) < 1: the empty view is set
            // when the adapter has no rows or no data list.
            if (dataAdapter?.data?.size?:0 < 1){
                val emptyDataView = EmptyDataView(mContext)
                emptyDataView.setEmptyType(EmptyDataView.rechargeLog)
                dataAdapter?.setEmptyView(emptyDataView)
            }
        }
    }


}
