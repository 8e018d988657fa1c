/*
 * Shows a paged list of wallet detail rows for currency category 10, with pull-to-refresh and
 * load-more, plus a balance header taken from the first row of page one. initView wires the list
 * and the withdraw button, and initData requests the first page. onRefresh and onLoadMore change
 * pageNum and then request again. The observer reads that same pageNum to decide whether to
 * replace or append the rows, and it toggles load-more and the empty view.
 */
package com.alralin.mvvm.ui.vip

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.adapter.vip.WalletDetailAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.WalletDetailReq
import com.alralin.mvvm.model.response.Row
import com.alralin.mvvm.model.response.WalletDetailModel
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R
import kotlin.jvm.JvmStatic

class StarLightRecordActivity : RefreshMvvmActivity<MyViewModel>() {
    private var dataAdapter: WalletDetailAdapter? = null
    private var rvData: RecyclerView? = null
    private var mHistoryList = ArrayList<Row>()
    /**
     * One-based page number sent with every request; it must be set before getHistoryList, because
     * the observer compares it with 1 to choose between replacing and appending.
     */
    private var pageNum = 1

    override fun initView() {
        setTitle("星光记录")
        initDataView()
        initRecycleView()
        // Load-more stays off until the observer receives a non-empty page.
        setEnableLoadMore(false)

        val withDrawLayout = findViewById<LinearLayout>(R.id.wallet_withdraw)

        withDrawLayout?.setOnClickListener {
            //提现去充值
            RechargeCenterActivity.start(mContext,3)
        }
    }

    private fun initDataView() {
        rvData = findViewById(R.id.rv_data)
    }

    private fun initRecycleView() {
        dataAdapter = WalletDetailAdapter(mHistoryList, 2)

        rvData?.layoutManager = LinearLayoutManager(mContext)
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { adapter, view, position -> }
    }

    private fun getHistoryList() {
        val req = WalletDetailReq()
        // Fixed currency category and a page size of 20 rows per request.
        req.currencyCategory = 10
        req.pageNum = pageNum
        req.pageSize = 20
        mViewModel?.getWalletDetail(req)
    }

    override fun initData() {
        getHistoryList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // Resetting to 1 makes the next result replace the list instead of appending to it.
        pageNum = 1
        getHistoryList()
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Incremented before the request so the result is appended; for example, page 2 adds its
        // rows after the first 20.
        pageNum++
        getHistoryList()
        finishLoadMore()
    }

    override fun initObserver() {
        mViewModel?.walletDetailResult?.observe(this) { model: WalletDetailModel? ->
            val list = model?.rows ?: ArrayList<Row>()
            if (pageNum == 1) {
                dataAdapter?.setList(list)

                //金额
                if (list.isNotEmpty()) {
                    // The header balance is refreshed only from page one, using its first row's
                    // userBalance.
                    findViewById<TextView>(R.id.top_txt_balance)
                        .setText(DataUtils.formatNumber(list[0].userBalance))
                }
            } else {
                dataAdapter?.addData(list)
            }
            // Each non-empty page re-enables load-more; an empty page, such as a third page with
            // no rows, turns it off.
            if (list.isNotEmpty()) {
                mRefreshLayout?.setEnableLoadMore(true)
            } else {
                mRefreshLayout?.setEnableLoadMore(false)
            }

            var size = 0
            if (dataAdapter?.data != null) {
                size = dataAdapter?.data!!.size
            }

            // The empty view is set only when the adapter holds no rows after this update.
            if (size < 1) {
                val empty = EmptyDataView(mContext)
                empty.emptyType = EmptyDataView.rechargeLog
                dataAdapter?.setEmptyView(empty)
            }

        }
    }

    /**
     * 填充布局id
     */
    override fun getChildViewLayoutId(): Int {
        return R.layout.activity_vip_starlight_record
    }

    companion object {
        /**
         * Lets Java callers invoke start as a static method.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, StarLightRecordActivity::class.java))
        }

    }
}
