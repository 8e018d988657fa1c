/*
 * Shows a two-column grid of materials that the view model loads page by page, with keyword
 * search, pull-to-refresh and load-more. initView binds the views, sets up the refresh layout and
 * adapter, then requests the first page. The result comes back through the LiveData observed in
 * initObserver, which replaces or appends rows depending on pageNum. pageNum and demandName are
 * shared state: refresh, search, clearing the field and bus refresh events reset pageNum to 1,
 * while load-more increments it. The bus listener is added in initView and removed in onDestroy.
 */
package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import android.text.Editable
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
import com.dalvoza.star.mvvm.adapter.StarPushLookZoneMaterialAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.dialog.StarLookZoneGetAiMaterialDialog
import com.dalvoza.star.mvvm.model.StarMaterialStoreReq
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.ui.common.StarEvent
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlin.jvm.JvmStatic

class StarPushLookZoneMaterialFragment : BaseMvvmFragment<StarPushViewModel>() {

    companion object {

        private const val TAG = "StarPushLookZoneMaterialFragment"

        @JvmStatic
        fun newInstance(): StarPushLookZoneMaterialFragment {
            val fragment = StarPushLookZoneMaterialFragment()
            val bundle = Bundle()
            fragment.setArguments(bundle)
            return fragment
        }
    }

    /**
     * Page counter starting at 1. The observer reads it when a response arrives, so it must be set
     * before the request whose result it describes.
     */
    private var pageNum: Int = 1
    private var type: Int = 1
    private var etSearchKeyword: AppCompatEditText? = null
    private var tvSearch: TextView? = null
    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null
    private var tvSaleNormal: TextView? = null
    private var tvSaleEmpty: TextView? = null
    private var layoutSearch: ConstraintLayout? = null
    private var dataAdapter: StarPushLookZoneMaterialAdapter? = null
    /**
     * Keyword sent as the material name filter. It is null until the first search, and clearing
     * the field sets it to the field's text, an empty string for an empty Editable.
     */
    private var demandName: String? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_star_push_look_zone_material
    }

    override fun initView(mRootView: View?) {
        // Must be paired with removeListener in onDestroy, or the bus keeps a reference to this
        // fragment.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initRefreshLayout()
        initGoldRecycle()
        initViewListener()
        // The first request runs with pageNum 1 and demandName null, so it fetches the unfiltered
        // list.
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
        layoutSearch?.background = DrawableUtil.getShapeBorder(30, R.color.white, 0.5f, R.color.color_ee48a9)
        tvSearch?.background = DrawableUtil.getShape(20, R.color.color_5p_ee48a9)
    }

    /**
     * Reacts only to StarEvent objects of type MATERIAL_SHOP_REFRESH; any other payload or event
     * type is ignored.
     */
    private val function = IBusListener { data ->
        if (data is StarEvent) {
            when (data.type) {
                StarEvent.EventTypeEnum.MATERIAL_SHOP_REFRESH -> {
                    loadRefreshData()
                }

                else -> {}
            }
        }
    }

    private fun loadRefreshData() {
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        pageNum = 1
        getMaterialShop()
    }

    /**
     * Each call builds a fresh request from the current pageNum and demandName with a fixed page
     * size of 10 and source 1.
     */
    private fun getMaterialShop() {
        val starMaterialStoreReq = StarMaterialStoreReq()
        starMaterialStoreReq.setPageNum(pageNum)
        starMaterialStoreReq.setPageSize(10)
        starMaterialStoreReq.setSource(1)
        starMaterialStoreReq.setMaterialName(demandName)
        starMaterialStoreReq.setAppid("YOUR_APP_ID")
        mViewModel?.getMaterialShopList(starMaterialStoreReq)
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        layoutRefresh?.setEnableRefresh(true)
        // Load-more starts disabled; the observer turns it on after a non-empty page and off after
        // an empty one.
        layoutRefresh?.setEnableLoadMore(false)
        layoutRefresh?.setOnRefreshListener {
            loadRefreshData()
            // The spinner is closed as soon as the request is sent, not when the response arrives.
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            // Incremented before the request so the observer appends. For example, after page 1
            // returns 10 items, pulling up requests page 2, and an empty page 2 then disables
            // load-more.
            pageNum++
            getMaterialShop()
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initGoldRecycle() {
        // Starts with no data; rows come only from the observer.
        dataAdapter = StarPushLookZoneMaterialAdapter(null)
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        rvData?.layoutManager = gridLayoutManager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnClickGetListener { item ->
            val starLookZoneGetAiMaterialDialog = StarLookZoneGetAiMaterialDialog.newInstance(item.id, 1)
            starLookZoneGetAiMaterialDialog.showNow(parentFragmentManager, "")
        }
    }

    private fun initViewListener() {
        tvSearch?.setOnClickListener {
            // Trimming makes a whitespace-only keyword count as empty.
            val keyword = etSearchKeyword?.text?.trim().toString()
            // An empty keyword is not stored and triggers no reload; the list keeps its last results.
            if (keyword.isEmpty()) {
                return@setOnClickListener
            }
            demandName = keyword
            hideKeyboard()
            loadRefreshData()
        }
        etSearchKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Clearing the field reloads the unfiltered list. Typing leaves the searched keyword
            // alone; search applies the new one.
            override fun afterTextChanged(s: Editable?) {
                // Only an empty field triggers a reload, so deleting the last character restores
                // the unfiltered first page.
                if (s.isNullOrEmpty()) {
                    demandName = s?.toString()
                    loadRefreshData()
                }
            }
        })
        tvSaleNormal?.setOnClickListener {}
        tvSaleEmpty?.setOnClickListener {  }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun initObserver() {
        mViewModel?.getMaterialShopListResult?.observe(this) { data ->
            val subscribeList = data ?: arrayListOf()
            // Page 1 replaces the adapter's data; any later page is appended, so 10 rows plus a
            // 4-item page 2 gives 14.
            if (pageNum == 1) {
                dataAdapter?.setList(subscribeList)
            } else {
                dataAdapter?.addData(subscribeList)
            }
            if (subscribeList.size > 0) {
                layoutRefresh?.setEnableLoadMore(true)
            } else {
                layoutRefresh?.setEnableLoadMore(false)
            }
            // Counts every row the adapter holds, not just this page. The empty view is therefore
            // set only when the whole list is empty, not after an empty later page.
            val size = dataAdapter?.data?.size ?: 0
            if (size < 1) {
                val starEmptyDataView = StarEmptyDataView(mContext)
                starEmptyDataView.setEmptyType(StarEmptyDataView.noListData)
                dataAdapter?.setEmptyView(starEmptyDataView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed in onDestroy rather than onDestroyView, so bus refreshes can still reach the
        // fragment between those two calls.
        Bus.getInstance().removeListener(function)
    }

    private fun showTestData() {
        val list: ArrayList<StarReceiveMaterialModel> = arrayListOf()
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        list.add(StarReceiveMaterialModel())
        dataAdapter?.setList(list)
    }
}
