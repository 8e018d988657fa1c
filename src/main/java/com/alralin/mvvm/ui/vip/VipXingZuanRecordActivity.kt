/*
 * Shows a paged history of wallet entries for one currency category and the current balance, and
 * lets the user open an exchange dialog. A shared pageNum drives every request. getHistoryList
 * builds a WalletDetailReq from it, and the walletDetailResult observer reads it again to decide
 * whether a result replaces the list or is appended. Refresh and a successful exchange reset
 * pageNum to 1 before requesting, while load more increments it first. The balance label is
 * updated only from the first row of a page-1 result.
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
import com.alralin.mvvm.dialog.my.ExchangeDiamondDebrisDialog
import com.alralin.mvvm.model.request.WalletDetailReq
import com.alralin.mvvm.model.response.Row
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

/**
 * 星钻记录
 */
class VipXingZuanRecordActivity : RefreshMvvmActivity<MyViewModel>() {
    private var rvData: RecyclerView? = null
    private var dataAdapter: WalletDetailAdapter? = null
    private var mHistoryList = ArrayList<Row>()
    private var tvBalance: TextView? = null
    private var layoutRecharge: LinearLayout? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, VipXingZuanRecordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView() {
        setTitle("星钻记录")
        initDataView()
        initRecycleView()
        setEnableLoadMore(false)
    }

    /**
     * 初始化数据视图
     */
    private fun initDataView() {
        rvData = findViewById(R.id.rv_data)
        tvBalance = findViewById(R.id.tv_my_balance)
        layoutRecharge = findViewById(R.id.layout_recharge)
        layoutRecharge?.setOnClickListener {
            val dialog = ExchangeDiamondDebrisDialog.newInstance()
            // exchangeSuccess is attached after showNow, and setting pageNum to 1 is what makes
            // the observer treat the reload as page 1, replacing the rows and the balance.
            dialog.showNow(supportFragmentManager, "")
            // 兑换成功后从第一页重新加载
            dialog.exchangeSuccess = {
                pageNum = 1
                getHistoryList()
            }
        }
    }

    var pageNum = 1
    private fun initRecycleView() {
        dataAdapter = WalletDetailAdapter(mHistoryList,1)
        val manager = LinearLayoutManager(mContext)
        rvData?.layoutManager = manager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { adapter, view, position ->

        }
    }

    /**
     * 获取钱包明细
     *
     */
    fun getHistoryList() {
        val req =
                WalletDetailReq()
                    .apply {
                        // The page size of 20 and the currency category are fixed, so only pageNum
                        // varies between calls.
                        this.currencyCategory=9
                        this.pageNum = this@VipXingZuanRecordActivity.pageNum
                        this.pageSize = 20
                    }
        mViewModel?.getWalletDetail(req)
    }

    override fun initData() {
        getHistoryList()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        pageNum = 1
        getHistoryList()
        // finishRefresh is called right after the request is handed to the view model, not from
        // the observer.
        finishRefresh()
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // pageNum is incremented before requesting, so page 2 follows a page-1 result; an empty
        // page leaves pageNum advanced, but the observer then disables load more.
        pageNum++
        getHistoryList()
        finishLoadMore()
    }

    override fun initObserver() {
        mViewModel?.walletDetailResult?.observe(this) {
            val list = it?.rows ?: arrayListOf()
            if (pageNum == 1) {
                dataAdapter?.setList(list)
                if (list.isNotEmpty()){
                    tvBalance?.text = DataUtils.formatNumber(list[0].userBalance)
                }
            } else {
                dataAdapter?.addData(list)
            }
            // Load more stays on after any non-empty page, even one shorter than 20 rows, and only
            // an empty page switches it off.
            if (list.isNotEmpty()) {
                mRefreshLayout?.setEnableLoadMore(true)
            } else {
                mRefreshLayout?.setEnableLoadMore(false)
            }
            // The empty view is attached only when the adapter holds no rows after this update.
            if ((dataAdapter?.data?.size?:0) < 1) {
                val empty = EmptyDataView(mContext).apply {
                    emptyType = EmptyDataView.rechargeLog
                }
                dataAdapter?.setEmptyView(empty)
            }
        }
    }

    override fun getChildViewLayoutId(): Int {
        return R.layout.activity_vip_xing_zuan_record
    }

}
