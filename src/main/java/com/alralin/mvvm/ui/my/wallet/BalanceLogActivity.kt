/*
 * Shows the current wallet balance above a paged list of wallet transaction records, loading both
 * through MyViewModel and drawing whatever its LiveData delivers. initView wires the list, the
 * refresh layout and the withdraw button, and initData sends the first balance request and the
 * page-1 record request. The pageNum field is state shared by the listeners and the observer:
 * pull-to-refresh resets it to 1, load-more raises it, and the record observer reads it to choose
 * between replacing and appending rows. Whether the latest page came back empty decides if
 * load-more stays enabled.
 */
package com.alralin.mvvm.ui.my.wallet

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.adapter.vip.WalletDetailAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.WalletDetailReq
import com.alralin.mvvm.ui.withdraw.BalanceWithdrawActivity2
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R

class BalanceLogActivity : BaseMvvmActivity<MyViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BalanceLogActivity::class.java))
        }
    }

    private var walletDetailAdapter: WalletDetailAdapter? = null
    /**
     * Page number sent with the next record request; the observer compares it with 1 to pick
     * replace or append, so it must be updated before getTradeLog runs.
     */
    private var pageNum = 1

    /**
     * Resolved lazily on first access, which is inside initLogRecycle during initView, after the
     * layout exists.
     */
    private val rvLog: RecyclerView by lazy { findViewById(R.id.rv_log) }

    override fun initView() {
        setTitle("钱包明细")
        initLogRecycle()
        initRefreshLayout()
        findViewById<LinearLayout>(R.id.wallet_withdraw)?.setOnClickListener {
            BalanceWithdrawActivity2.start(mContext)
        }

    }

    private fun getWalletInfo() {
        mViewModel.getWalletBalance()
    }

    /**
     * Requests the page in pageNum with a fixed size of 20; rows come back asynchronously through
     * walletDetailResult.
     */
    private fun getTradeLog() {
        val req = WalletDetailReq()
        req.currencyCategory = 1
        req.pageNum = pageNum//页码
        req.pageSize = 20//分页大小
        mViewModel?.getWalletDetail(req)
    }

    private fun initLogRecycle() {
        // Starts empty so the first page fills it through setList in the observer.
        walletDetailAdapter = WalletDetailAdapter(arrayListOf(), 3)
        val layoutManager = LinearLayoutManager(mContext)
        rvLog.layoutManager = layoutManager
        rvLog.adapter = walletDetailAdapter
    }

    override fun initData() {
        getWalletInfo()
        getTradeLog()
    }

    private fun initRefreshLayout() {
        findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.setRefreshFooter(
            ClassicsFooter(
                mContext
            )
        )
        // Refresh restarts paging: pageNum goes back to 1 before fetching, so the observer
        // replaces the list rather than appending, and the balance is reloaded too.
        findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.setOnRefreshListener { p0 ->
            pageNum = 1
            getWalletInfo()
            getTradeLog()
            findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.finishRefresh()
        }
        // After pages 1 and 2 have loaded, pageNum becomes 3 here and that page's rows are
        // appended to the existing ones.
        findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.setOnLoadMoreListener { p0 ->
            pageNum += 1
            getTradeLog()
            findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.finishLoadMore()
        }
    }

    override fun initObserver() {
        mViewModel?.walletDetailResult?.observe(this) {
            // A null response or null rows is handled as an empty page.
            var list = it?.rows ?: arrayListOf()
            if (pageNum == 1) {
                walletDetailAdapter?.setList(list)
                if (list.isEmpty()) {
                }
            } else {
                walletDetailAdapter?.addData(list)
            }
            // An empty page switches load-more off so paging stops at the end; any non-empty page,
            // such as page 1 after a refresh, switches it back on.
            if (list.isNotEmpty()) {
                findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.setEnableLoadMore(
                    true
                )
            } else {
                findViewById<com.calrolix.lib_core.common.refresh.CustomRefreshLayout>(R.id.rv_refresh)?.setEnableLoadMore(
                    false
                )
            }
            //判断是否再次往下拉的时候空数据页不显示收支明细
            val allSize = walletDetailAdapter?.data?.size ?: 0
            // The count covers every page held by the adapter, so an empty page 3 after 40 rows
            // leaves allSize at 40 and no empty view is set.
            if (allSize < 1) {
                val emptyView = EmptyDataView(mContext)
                emptyView.setEmptyType(EmptyDataView.rechargeLog)
                walletDetailAdapter?.setEmptyView(emptyView)
            }

        }
        // Independent of paging; it updates the balance text after the initial load and after each
        // refresh.
        mViewModel?.walletBalanceResult?.observe(this) {
            findViewById<TextView>(R.id.top_txt_balance)?.setText(
                DataUtils.formatNumber(it?.balance)
            )

        }
    }


    override fun getLayoutId(): Int = R.layout.activity_balance_log

}
