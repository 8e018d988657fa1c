/*
 * Pages through the withdraw log 20 rows at a time. pageNum is the shared state: the refresh and
 * load-more listeners set it before calling getWithdrawLog, and the observer reads it again to
 * choose between replacing and appending rows. Pull-to-refresh goes back to page 1 and load-more
 * steps to the next page. Load-more stays enabled only while the last page came back non-empty.
 */
package com.alralin.mvvm.ui.withdraw

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.alralin.mvvm.adapter.WithdrawLogAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.BalanceWithdrawLogReq
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.normedex.gxsewl.R
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 提现记录: the user's withdrawals, 20 a page.
 */
class WithdrawLogActivity : BaseMvvmActivity<WithdrawViewModel>() {

    private val adapter = WithdrawLogAdapter(arrayListOf())
    /**
     * The 1-based page of the latest request, which the observer reads when that request's result
     * arrives.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int = R.layout.activity_withdraw_log

    override fun initView() {
        setTitle("提现记录")
        findViewById<RecyclerView>(R.id.rv_withdraw_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@WithdrawLogActivity.adapter
        }
        findViewById<CustomRefreshLayout>(R.id.layout_refresh).run {
            setRefreshFooter(ClassicsFooter(mContext))
            setOnRefreshListener {
                // Reset before the request, since the observer treats page 1 as a fresh list.
                pageNum = 1
                getWithdrawLog()
                finishRefresh()
            }
            setOnLoadMoreListener {
                // For example, from page 2 this asks for page 3, whose rows are appended.
                pageNum += 1
                getWithdrawLog()
                finishLoadMore()
            }
        }
    }

    override fun initData() {
        getWithdrawLog()
    }

    private fun getWithdrawLog() {
        // The page size is fixed at 20 rows.
        mViewModel.getWithdrawLog(BalanceWithdrawLogReq(pageNum, 20))
    }

    override fun initObserver() {
        mViewModel.withdrawLogResult.observe(this) {
            val list = it?.rows ?: arrayListOf()
            // Page 1 replaces the list and later pages append, so a refresh after three pages
            // leaves only the first 20 rows.
            if (pageNum == 1) adapter.setList(list) else adapter.addData(list)
            // An empty page turns load-more off, and a later refresh that returns rows turns it
            // back on.
            findViewById<CustomRefreshLayout>(R.id.layout_refresh).setEnableLoadMore(list.isNotEmpty())
            // Checks the whole adapter, not just this page, so an empty later page doesn't bring
            // up the empty view while earlier rows remain.
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(EmptyDataView(mContext).apply { setEmptyType(EmptyDataView.noListData) })
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, WithdrawLogActivity::class.java))
        }
    }
}
