/*
 * Shows a paged two-column grid of materials, filtered by a search keyword and by one of two sale
 * types, and loads each page through StarPushViewModel. Every request is built by getMaterialShop
 * from three shared fields: pageNum, demandName and type. Search, clearing the field, the tab
 * switches, pull-to-refresh and a bus refresh event all reset to page 1, while load-more moves to
 * the next page. The LiveData observer then replaces or appends rows depending on pageNum, and
 * turns load-more on or off from the size of the page that came back.
 */
package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.star.R
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.dalvoza.star.mvvm.adapter.StarPushMaterialStoreAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.dialog.StarMaterialStoreGetAiMaterialDialog
import com.dalvoza.star.mvvm.model.StarMaterialStoreReq
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.ui.common.StarEvent
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.calrolix.lib_core.util.ColorUtils
import com.scwang.smart.refresh.footer.ClassicsFooter

class StarPushMaterialStoreFragment : BaseMvvmFragment<StarPushViewModel>() {

    private var layoutSearch: ConstraintLayout? = null
    private var etSearchKeyword: AppCompatEditText? = null
    private var tvSearch: TextView? = null
    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null
    private var tvSaleNormal : TextView? = null
    private var tvSaleEmpty : TextView? = null
    private var dataAdapter: StarPushMaterialStoreAdapter? = null
    /**
     * Page counter that is shared by request and response: the observer reads it when a result
     * arrives to decide between replacing and appending.
     */
    private var pageNum = 1
    //搜索关键字
    private var demandName : String? = null
    //材料类型
    private var type : Int = 1

    override fun getLayoutRes(): Int {
        return R.layout.fragment_star_push_material_store
    }

    /**
     * Order matters here: the views must be found before the refresh, grid and click setup can
     * touch them, and the first request goes out last, for page 1, sale type 1 and no keyword.
     */
    override fun initView(mRootView: View) {
        // Stays registered until onDestroy, so a refresh event can reload the list while this
        // fragment exists.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initRefreshLayout()
        initGoldRecycle()
        initViewListener()
        getMaterialShop()
    }

    private fun initDataView(mRootView: View?) {
        layoutSearch = mRootView?.findViewById(R.id.layout_search)
        etSearchKeyword = mRootView?.findViewById(R.id.et_search_keyword)
        tvSearch = mRootView?.findViewById(R.id.tv_search)
        rvData = mRootView?.findViewById(R.id.rv_data)
        layoutRefresh = mRootView?.findViewById(R.id.layout_refresh)
        tvSaleNormal = mRootView?.findViewById(R.id.tv_sale_normal)
        tvSaleEmpty = mRootView?.findViewById(R.id.tv_sale_empty)
        layoutSearch?.background = DrawableUtil.getShapeBorder(30, R.color.white, 0.5f,R.color.color_ee48a9)
    }

    /**
     * Sends the request only; the rows come back through getMaterialShopListResult in
     * initObserver. Page size is fixed at 10, and the current keyword and sale type go with every
     * page.
     */
    private fun getMaterialShop() {
        val req = StarMaterialStoreReq()
        req.pageNum = pageNum
        req.pageSize = 10
        req.source = 1
        req.materialName = demandName
        req.type = type
        mViewModel?.getMaterialShopList(req)
    }

    /**
     * Keeps the current keyword and sale type, so a reload repeats the same filter from the first
     * page.
     */
    private fun loadRefreshData(){
        pageNum = 1
        getMaterialShop()
    }

    /**
     * Load-more starts off and is switched on only by the observer, once a page comes back with
     * rows.
     */
    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        layoutRefresh?.setEnableRefresh(true)
        layoutRefresh?.setEnableLoadMore(false)
        layoutRefresh?.setOnRefreshListener {
            loadRefreshData()
            // Closes the refresh indicator as soon as the request is sent, without waiting for the
            // data.
            layoutRefresh?.finishRefresh()
        }
        // Advances the page before requesting, so the observer sees pageNum > 1 and appends. For
        // example, after page 1 returns 10 rows, pulling up asks for page 2.
        layoutRefresh?.setOnLoadMoreListener {
            pageNum++
            getMaterialShop()
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initGoldRecycle() {
        dataAdapter = StarPushMaterialStoreAdapter(null)
        // Two items per row.
        rvData?.layoutManager = GridLayoutManager(mContext,2)
        rvData?.adapter = dataAdapter
        // Opens the dialog for the tapped item's id, with 1 as the second argument.
        dataAdapter?.setOnClickGetListener{
            StarMaterialStoreGetAiMaterialDialog.newInstance(it.id,1).showNow(parentFragmentManager,"")
        }
    }

    private fun initViewListener() {
        tvSearch?.setOnClickListener {
            val keyword = etSearchKeyword?.text?.trim().toString()
            // An empty keyword does not trigger a search and leaves the searched keyword as is.
            if(!TextUtils.isEmpty(keyword)){
                demandName = keyword
                hideKeyboard()
                loadRefreshData()
            }
        }
        etSearchKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Typing alone does not change the searched keyword. Clearing the field reloads page 1 with no
                // keyword, without tapping search.
                val text = s?.toString()
                if(TextUtils.isEmpty(text)){
                    demandName = text
                    loadRefreshData()
                }
            }
        })

        // The two sale tabs switch the highlight colours, tell the adapter the sale type, store it
        // for later requests and reload from page 1. The keyword is kept across the switch.
        tvSaleNormal?.setOnClickListener {
            tvSaleNormal?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvSaleEmpty?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
            dataAdapter?.setSaleType(1)
            this@StarPushMaterialStoreFragment.type = 1
            loadRefreshData()
        }

        tvSaleEmpty?.setOnClickListener {
            tvSaleEmpty?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvSaleNormal?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
            dataAdapter?.setSaleType(2)
            this@StarPushMaterialStoreFragment.type = 2
            loadRefreshData()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initObserver() {
        mViewModel?.getMaterialShopListResult?.observe(this){list ->
            val result = list ?: arrayListOf()
            // Page 1 replaces the whole list, and later pages are appended, so a refresh drops
            // rows from earlier pages. A null result is treated as an empty page.
            if (pageNum == 1) {
                dataAdapter?.setList(result)
            } else {
                dataAdapter?.addData(result)
            }
            // An empty page turns load-more off. For example, if page 2 returns 0 rows, nothing is
            // appended and pulling up stops requesting.
            if (result.size > 0) {
                layoutRefresh?.setEnableLoadMore(true)
            } else {
                layoutRefresh?.setEnableLoadMore(false)
            }
            // The empty view is decided from the adapter's total row count, not from this page, so
            // an empty later page keeps the earlier rows on screen.
            val dataSize = dataAdapter?.data?.size ?: 0
            if (dataSize < 1) {
                val cityEmptyView = StarEmptyDataView(mContext)
                cityEmptyView.setEmptyType(StarEmptyDataView.noListData)
                dataAdapter?.setEmptyView(cityEmptyView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addListener call in initView.
        Bus.getInstance().removeListener(function)
    }

    /**
     * Reacts only to StarEvent of type MATERIAL_SHOP_REFRESH, and reloads page 1 with the current
     * keyword and sale type. All other events are ignored.
     */
    private val function =
        IBusListener { event ->
            if (event is StarEvent) {
                when (event.type) {
                    StarEvent.EventTypeEnum.MATERIAL_SHOP_REFRESH -> {
                        loadRefreshData()
                    }
                    else -> {
                        //not need
                    }
                }
            }
        }


    /**
     * Fills the grid with seven default-constructed models, without sending a request.
     */
    private fun showTestData(){
        val list: MutableList<StarReceiveMaterialModel> = ArrayList()
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        dataAdapter?.setList(list)
    }

    companion object {
        private const val TAG = "StarPushMaterialStoreFragment"
        @JvmStatic
        fun newInstance() =
            StarPushMaterialStoreFragment().apply {
                arguments = Bundle()
            }
    }

}
