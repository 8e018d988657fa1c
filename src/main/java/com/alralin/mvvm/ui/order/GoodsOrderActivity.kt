/*
 * Shows the user's goods orders as one list fetched in a single request from GoodsViewModel, with
 * no paging. initView styles the dark title bar and sets up the RecyclerView before initData sends
 * the first request. Each result from goodsOrderListResult replaces the whole list, and
 * pull-to-refresh repeats the same request. Tapping a row opens OrderDetailActivity with that
 * row's values copied into an OrderInfoItemModel.
 */
package com.alralin.mvvm.ui.order

import android.content.Context
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.ColorUtils
import com.dalvoza.star.R
import com.alralin.mvvm.adapter.my.GoodsOrderAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.GoodsOrderReq
import com.alralin.mvvm.model.response.GoodsOrderInfoItemModel
import com.alralin.mvvm.model.response.OrderInfoItemModel
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 作用：实物 - 订单
 */
class GoodsOrderActivity : RefreshMvvmActivity<GoodsViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val i = Intent(context, GoodsOrderActivity::class.java)
            context.startActivity(i)
        }
    }

    private var rvData: RecyclerView? = null
    private var dataAdapter: GoodsOrderAdapter? = null
    private var pageNum = 1;

    override fun getChildViewLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.activity_goods_order
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun initView() {
        initTitleView()
        initDataView()
        initRecycleView()
    }

    private fun initTitleView() {
        setTitle("订单")
        setStatusBar(false)
        // Dark title background with a white back arrow and white title text.
        setTitleBgColor(ColorUtils.getColor(R.color.color_11191f))
        setLeftImage(R.drawable.arrow_left_white)
        setTitleTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
        // Top padding equal to the status bar height keeps the title content clear of the status
        // bar, since isSetFitSystemWindow returns false.
        mClBaseTitleLayout?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun initDataView() {
        rvData = findViewById(com.normedex.gxsewl.R.id.rv_data)
    }

    private fun getGoodsOrder() {
        // Sent with GoodsOrderReq's default values and no page number, so every call reloads the
        // whole list.
        val req = GoodsOrderReq()
        mViewModel?.getGoodsOrderList(req)
    }

    private fun initRecycleView() {
        dataAdapter = GoodsOrderAdapter(null)
        val layoutManager = LinearLayoutManager(mContext)
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter
        // order is nullable, so when no row is found each field handed to the detail screen
        // becomes null.
        dataAdapter?.setOnItemClickListener { _, _, position ->
            val order = dataAdapter?.data?.safeGet(position)
            // The detail screen takes an OrderInfoItemModel; a goods order fills the fields it shares.
            OrderDetailActivity.start(mContext, OrderInfoItemModel(typeName = order?.orderName, counts = order?.goodsNum,
                payMoney = order?.orderMoney, orderNo = order?.orderNo))
        }
    }

    override fun initData() {
        getGoodsOrder()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        getGoodsOrder()
        // Called right after the request is sent, before its result arrives; the observer updates
        // the list later.
        finishRefresh()
    }

    override fun initObserver() {
        mViewModel?.let {
            it.goodsOrderListResult.observe(this@GoodsOrderActivity) { goodsDataList ->
                val dataModelList = goodsDataList ?: ArrayList<GoodsOrderInfoItemModel>()
                dataAdapter?.setList(dataModelList)
                // With no rows after the update, a noListData empty-state view is attached to the
                // adapter.
                if ((dataAdapter?.data?.size ?: 0) < 1) {
                    //加载空布局
                    val emptyDataView = EmptyDataView(mContext)
                    emptyDataView.setEmptyType(EmptyDataView.noListData)
                    dataAdapter?.setEmptyView(emptyDataView)
                }
            }
        }
    }

}
