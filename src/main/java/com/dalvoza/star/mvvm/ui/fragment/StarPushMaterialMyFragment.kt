/*
 * Shows the user's own materials in a two-column searchable list that loads in pages of 10. Every
 * load goes through getMaterialShop, which builds a request from the shared pageNum and demandName
 * and hands it to the view model. The answer arrives later through the LiveData observed in
 * initObserver, which reads pageNum to decide whether to replace or append. Pull-to-refresh,
 * resuming, searching and clearing the search box all restart at page 1, while load-more raises
 * pageNum first. Tapping an item's look action opens a dialog for that item.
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
import com.dalvoza.star.mvvm.adapter.StarPushMaterialMyAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.dialog.StarPushMaterialMyDialog
import com.dalvoza.star.mvvm.model.StarMaterialStoreReq
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlin.jvm.JvmStatic

/**
 * 描述 我的
 */
class StarPushMaterialMyFragment : BaseMvvmFragment<StarPushViewModel>() {

    /**
     * Views are looked up in initDataView and stay null if the layout lacks the id, so every use
     * goes through a safe call.
     */
    private var layoutSearch: ConstraintLayout? = null
    private var etSearchKeyword: AppCompatEditText? = null
    private var tvSearch: TextView? = null
    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null

    private var dataAdapter: StarPushMaterialMyAdapter? = null
    /**
     * Page number of the latest request, starting at 1. The observer reads it when results arrive,
     * so it must be set before getMaterialShop is called.
     */
    private var pageNum = 1
    /**
     * Keyword sent as materialName; it stays null until a search is made, so the first loads send
     * no name.
     */
    private var demandName: String? = null

    companion object {

        private const val TAG = "StarPushMaterialStoreFragment"

        @JvmStatic
        fun newInstance(): StarPushMaterialMyFragment {
            return StarPushMaterialMyFragment().apply {
                arguments = Bundle()
            }
        }

    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_star_push_material_store
    }

    override fun initView(mRootView: View) {
        // The listener registered here is removed in onDestroy, and the same field instance must
        // be used for both so the bus can match it.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initRefreshLayout()
        initGoldRecycle()
        initViewListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume with the current keyword, from page 1, so coming back shows the
        // list afresh (claims made elsewhere included).
        loadRefreshData()
    }

    /**
     * 初始化视图
     */
    private fun initDataView(mRootView: View?) {
        layoutSearch = mRootView?.findViewById(R.id.layout_search)
        etSearchKeyword = mRootView?.findViewById(R.id.et_search_keyword)
        tvSearch = mRootView?.findViewById(R.id.tv_search)
        rvData = mRootView?.findViewById(R.id.rv_data)
        layoutRefresh = mRootView?.findViewById(R.id.layout_refresh)
        layoutSearch?.background = DrawableUtil.getShapeBorder(
            30, R.color.white, 0.5f, R.color.color_ee48a9
        )
    }

    private fun getMaterialShop() {
        // The request is only sent from here; the list comes back through
        // getMaterialShopListResult, so this method returns before any data exists.
        val starMaterialShopReq = StarMaterialStoreReq()
        starMaterialShopReq.pageNum = pageNum
        starMaterialShopReq.pageSize = 10
        starMaterialShopReq.source = 2
        starMaterialShopReq.materialName = demandName
        mViewModel?.getMaterialShopList(starMaterialShopReq)
    }

    private fun loadRefreshData() {
        pageNum = 1
        getMaterialShop()
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        //启用下拉刷新
        layoutRefresh?.setEnableRefresh(true)
        //禁止加载更多
        layoutRefresh?.setEnableLoadMore(false)
        // 监听刷新
        layoutRefresh?.setOnRefreshListener {
            loadRefreshData()
            // The refresh spinner is closed right after the request is issued, not when the data
            // arrives.
            layoutRefresh?.finishRefresh()
        }
        // 监听加载更多
        layoutRefresh?.setOnLoadMoreListener {
            // Raised before the request so the observer sees a page above 1 and appends rather
            // than replaces. For example, after page 1 is shown, pulling up sends pageNum 2.
            pageNum++
            getMaterialShop()
            layoutRefresh?.finishLoadMore()
        }
    }

    /**
     * 素材列表
     */
    private fun initGoldRecycle() {
        dataAdapter = StarPushMaterialMyAdapter(null)
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        rvData?.layoutManager = gridLayoutManager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnClickLookListener {
            // The clicked item is passed to the dialog, which is shown at once with showNow on the
            // parent fragment's manager.
            StarPushMaterialMyDialog.newInstance(it)
                .showNow(parentFragmentManager, "")
        }
    }


    /**
     * 监听
     */
    private fun initViewListener() {
        tvSearch?.setOnClickListener {
            // The keyword is trimmed before use; blank input neither changes it nor starts a search.
            val keyword = etSearchKeyword?.text?.trim().toString()
            if (keyword.isNotEmpty()) {
                demandName = keyword
                hideKeyboard()
                loadRefreshData()
            }
        }

        etSearchKeyword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Do nothing
            }

            override fun afterTextChanged(s: Editable?) {

                // Only fully clearing the field clears the keyword and reloads from page 1 at once,
                // while other edits wait for the search button.
                if (s.isNullOrEmpty()) {
                    demandName = s?.toString()
                    loadRefreshData()
                }
            }
        })
    }

    /**
     * 监听
     */
    override fun initObserver() {
        mViewModel?.getMaterialShopListResult?.observe(this) {
            // A null result is treated as an empty list, so the steps below still run.
            val datas = it ?: mutableListOf()
            // Page 1 replaces the whole list, as after a refresh or a new search; later pages are
            // appended.
            if (pageNum == 1) {
                dataAdapter?.setList(datas)
            } else {
                dataAdapter?.addData(datas)
            }
            // Load-more stays on only while the last page had items. An empty page 2 turns it off,
            // and the next refresh turns it back on if page 1 has data.
            if (datas.isNotEmpty()) {
                layoutRefresh?.setEnableLoadMore(true)
            } else {
                layoutRefresh?.setEnableLoadMore(false)
            }
            // This checks the adapter's total, not the page just received. An empty later page
            // leaves the shown items alone, and only a fully empty list gets the empty-data view.
            if ((dataAdapter?.data?.size ?: 0) < 1) {
                val emptyView = StarEmptyDataView(mContext)
                emptyView.setEmptyType(StarEmptyDataView.noListData)
                dataAdapter?.setEmptyView(emptyView)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    private val function =
        IBusListener {

        }

    private fun showTestData() {
        val list = mutableListOf<StarReceiveMaterialModel>()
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
