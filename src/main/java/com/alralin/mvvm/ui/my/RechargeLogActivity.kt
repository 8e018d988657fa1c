/*
 * Pages through the trade log of one currency category, 20 rows per request, into a list with
 * pull-to-refresh and load-more. pageNum is shared by the refresh callbacks, getLog and the
 * observer. Refresh resets it to 1 and load-more increments it before the request goes out. The
 * observer replaces the rows on page 1 and appends them on any later page. An empty page turns
 * load-more off, and an empty list shows the recharge-log empty view.
 */
package com.alralin.mvvm.ui.my

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.alralin.mvvm.adapter.my.HoneyLogAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.HoneyLogReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 充值记录: the trade log of one currency ("type": 2 = 星币), 20 a page.
 */
class RechargeLogActivity : BaseMvvmActivity<MyViewModel>() {

    private val adapter = HoneyLogAdapter(arrayListOf())
    /**
     * Page of the last request, counted from 1. The observer reads it to choose between replace
     * and append, so it must change before getLog is called.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.activity_recharge_log

    override fun initView() {
        setTitle("星币明细")
        // Uses the same default of 2 that getLog sends, so the rows are labelled for the category
        // they were fetched for.
        adapter.setLogType(intent.getIntExtra("type", 2))
        findViewById<RecyclerView>(R.id.rv_log).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@RechargeLogActivity.adapter
        }
        findViewById<CustomRefreshLayout>(R.id.layout_refresh).run {
            setRefreshFooter(ClassicsFooter(mContext))
            setOnRefreshListener {
                pageNum = 1
                getLog()
                finishRefresh()
            }
            setOnLoadMoreListener {
                pageNum += 1
                getLog()
                finishLoadMore()
            }
        }
    }

    override fun initData() {
        getLog()
    }

    private fun getLog() {
        // Builds the request from the intent's category, the current page and a fixed page size of
        // 20.
        mViewModel.tradeLog(HoneyLogReq(intent.getIntExtra("type", 2), pageNum, 20))
    }

    override fun initObserver() {
        mViewModel.honeyLogResult.observe(this) {
            // A null response is handled as an empty page.
            val list = it?.rows ?: arrayListOf()
            // After a load-more to page 3 the new rows are appended; after a refresh (page 1) they
            // replace all rows.
            if (pageNum == 1) adapter.setList(list) else adapter.addData(list)
            // Once a page comes back empty, load-more stays off until a non-empty page turns it
            // back on.
            findViewById<CustomRefreshLayout>(R.id.layout_refresh).setEnableLoadMore(list.isNotEmpty())
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(EmptyDataView(mContext).apply { setEmptyType(EmptyDataView.rechargeLog) })
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, RechargeLogActivity::class.java).putExtra("type", type))
        }
    }
}
