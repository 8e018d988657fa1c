/*
 * Shows the ZaiTu balance and a paged list of wallet detail rows, both loaded through MyViewModel.
 * initView builds the list and wires the refresh layout, then initData requests the balance and
 * page 1 of the rows. Results arrive through LiveData observers set in initObserver, which read
 * the shared pageNum to decide whether a page replaces or extends the list. Pull-to-refresh resets
 * pageNum and reloads both, while load-more advances pageNum and fetches rows only.
 */
package com.alralin.mvvm.ui.my.wallet

import android.content.Context
import android.content.Intent
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.adapter.vip.WalletDetailAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.WalletDetailReq
import com.alralin.mvvm.model.response.Row
import com.alralin.mvvm.model.response.WalletBalanceModel
import com.alralin.mvvm.model.response.WalletDetailModel
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R

/**
 * 作用：在途金额明细
 */
class ZaiTuBalanceLogActivity : BaseMvvmActivity<MyViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, ZaiTuBalanceLogActivity::class.java)
            context.startActivity(i)
        }
    }

    private val layoutRefresh: CustomRefreshLayout by lazy { findViewById(R.id.layout_refresh) }
    private val tvBalanceZaiTu: TextView by lazy { findViewById(R.id.tv_zai_tu_balance) }
    private val rvLog: RecyclerView by lazy { findViewById(R.id.rv_zai_tu_balance_log) }

    private var walletDetailAdapter: WalletDetailAdapter? = null
    /**
     * Page index sent with each detail request; the observer treats page 1 as a replace and any
     * later page as an append.
     */
    private var pageNum = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_zai_tu_balance_log
    }

    override fun initView() {
        setTitle("在途金额明细")
        initLogRecycle()
        initRefreshLayout()
    }

    private fun getWalletInfo() {
        mViewModel.getWalletBalance()
    }

    /**
     * Asks for page pageNum at 20 rows per page with fixed currencyCategory and state values; rows
     * come back later through walletDetailResult.
     */
    private fun getTradeLog() {
        val req = WalletDetailReq()
        req.currencyCategory = 1
        req.state = 1
        req.pageNum = pageNum
        req.pageSize = 20
        mViewModel?.getWalletDetail(req)
    }

    private fun initLogRecycle() {
        walletDetailAdapter = WalletDetailAdapter(arrayListOf(), 4)
        val layoutManager = LinearLayoutManager(mContext)
        rvLog.layoutManager = layoutManager
        rvLog.adapter = walletDetailAdapter
    }

    override fun initData() {
        getWalletInfo()
        getTradeLog()
    }

    // 加载数据
    private fun initRefreshLayout() {
        layoutRefresh.setRefreshFooter(ClassicsFooter(mContext))
        layoutRefresh.setOnRefreshListener {
            // Back to the first page so the next result replaces the list instead of appending to
            // it.
            pageNum = 1
            getWalletInfo()
            getTradeLog()
            // Called right after the requests are sent, so the spinner closes before data arrives;
            // the observer fills the list later.
            layoutRefresh.finishRefresh()
        }
        layoutRefresh.setOnLoadMoreListener {
            // Advanced before the request, so after two load-mores the request asks for page 3.
            pageNum++
            getTradeLog()
            layoutRefresh.finishLoadMore()
        }
    }

    override fun initObserver() {
        mViewModel?.let {
            it.walletDetailResult.observe(
                this@ZaiTuBalanceLogActivity,
                { walletDetailModel: WalletDetailModel? ->
                    val list = walletDetailModel?.rows ?: ArrayList<Row>()
                    if (pageNum == 1) {
                        walletDetailAdapter?.setList(list)
                        if (list.isEmpty()) {
                        } else {
                        }
                    } else {
                        walletDetailAdapter?.addData(list)
                    }
                    // An empty page turns load-more off, and a non-empty page 1 from
                    // pull-to-refresh turns it back on; for example, page 2 with 20 rows appends
                    // and keeps load-more, then page 3 with 0 rows disables it.
                    if (!list.isEmpty()) {
                        layoutRefresh.setEnableLoadMore(true)
                    } else {
                        //没有更多数据了
                        layoutRefresh.setEnableLoadMore(false)
                    }


                    // If the adapter holds no rows after this update, a rechargeLog empty-state
                    // view is attached.
                    if ((walletDetailAdapter?.let { it1 -> walletDetailAdapter?.data?.size } ?: 0) < 1) {
                        //加载空布局
                        val emptyDataView = EmptyDataView(mContext)
                        emptyDataView.setEmptyType(EmptyDataView.rechargeLog)
                        walletDetailAdapter?.setEmptyView(emptyDataView)
                    }
                },
            )
            // Shows freezeMoney from the balance result, formatted by DataUtils.formatNumber with
            // a ￥ prefix.
            it.walletBalanceResult.observe(this@ZaiTuBalanceLogActivity, { walletBalanceModel: WalletBalanceModel? ->
                tvBalanceZaiTu.text = "￥" + DataUtils.formatNumber(walletBalanceModel?.freezeMoney)
            },
            )
        }
    }
}
