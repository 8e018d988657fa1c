/*
 * Shows a bottom sheet that lists star-map accounts for one task id, paged through a
 * StarPushViewModel. The id comes from the fragment arguments, and every request sends it along
 * with the current pageNum. The view model's LiveData result flows back into initObserver, which
 * replaces the adapter list for page 1 and appends rows for later pages. Load-more raises pageNum
 * before it asks, and the footer stays enabled only while the last page came back non-empty. The
 * add-account row hands the same id to StarMapAccountBindDialog and closes this sheet.
 */
package com.dalvoza.star.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.star.R
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.dalvoza.star.mvvm.adapter.StarPushBindDouyinSarMapAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.model.StarMapAccountListReq
import com.dalvoza.star.mvvm.model.StarMapAccountModel
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.scwang.smart.refresh.footer.ClassicsFooter

import kotlin.jvm.JvmStatic

/**
 * 推流中绑定抖客星图列表弹窗
 */
class StarPushBindDouyinStarMapDialog : BaseMvvmBottomSheetDialog<StarPushViewModel>() {
    /**
     * View references start as null and are filled in initDataView; every later use goes through
     * ?. so a missing view is skipped instead of throwing.
     */
    private var ivClose: ImageView? = null
    private var layoutAddAccount: LinearLayout? = null
    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null

    private var dataAdapter: StarPushBindDouyinSarMapAdapter? = null

    /**
     * Page to request next: it starts at 1, is reset to 1 on refresh and is incremented before
     * each load-more request.
     */
    private var pageNum = 1
    /**
     * Task id read from the arguments; it is sent as mcnTaskId and passed on to the bind dialog,
     * and it may be null.
     */
    private var id: String? = null

    companion object {
        @JvmStatic
        fun newInstance(id: String?): StarPushBindDouyinStarMapDialog {
            val fragment = StarPushBindDouyinStarMapDialog()
            fragment.arguments = Bundle().apply {
                putString("id", id)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_star_push_bind_douyin_star_map
    }

    override fun initView(view: View) {
        id = arguments?.getString("id")

        initDataView(view)
        initRefreshLayout()
        initTheatreRecycleView()
    }

    private fun initDataView(view: View) {
        this.ivClose = view.findViewById(R.id.iv_close)
        this.layoutAddAccount = view.findViewById(R.id.layout_add_account)
        this.rvData = view.findViewById(R.id.rv_douyin)
        this.layoutRefresh = view.findViewById(R.id.layout_refresh)

        layoutAddAccount?.background =
            DrawableUtil.getShape(4, R.color.color_3p_277ef1)

    }

    private fun initRefreshLayout() {
        this.layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // Pull-down refresh is turned off here, while paging through the footer stays on.
        this.layoutRefresh?.setEnableRefresh(false)
        this.layoutRefresh?.setEnableLoadMore(true)
        this.layoutRefresh?.setOnRefreshListener {
            // Going back to page 1 makes the next result replace the list instead of adding to it.
            pageNum = 1
            getStarMapAccountList()
            layoutRefresh?.finishRefresh()
        }
        this.layoutRefresh?.setOnLoadMoreListener {
            // pageNum is raised before the request, so after page 1 a pull-up asks for page 2; the
            // footer is closed right away rather than when the result arrives.
            pageNum++
            getStarMapAccountList()
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initTheatreRecycleView() {
        dataAdapter = StarPushBindDouyinSarMapAdapter(null)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { adapter, view, i ->
        }
    }

    /**
     * Builds a new request from the current pageNum and id on every call. The result comes back
     * only through the observer, not as a return value.
     */
    private fun getStarMapAccountList() {
        val req = StarMapAccountListReq()
        req.pageNum = pageNum
        req.mcnTaskId = id
        mViewModel?.getStarMapAccountList(req)
    }

    /**
     * The first load uses pageNum as initialised, which is 1.
     */
    override fun initData() {
        getStarMapAccountList()
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        layoutAddAccount?.setOnClickListener {
            // A fast repeat tap returns early, so it cannot open a second bind dialog.
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            val dialog =
                StarMapAccountBindDialog.newInstance(id)
            // showNow commits the bind dialog at once on the parent manager while this sheet is
            // still attached, and only then is this sheet dismissed.
            dialog.showNow(parentFragmentManager, "")
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        // The choice between replacing and appending uses the pageNum carried by the result, not
        // the local field. For example, a page-2 result with 10 items adds them after the rows
        // already shown.
        mViewModel?.getStarMapAccountListResult?.observe(this) {
            if (it != null) {
                // A null list is treated as an empty page.
                val list: MutableList<StarMapAccountModel> = it.list ?: arrayListOf()
                if (it.pageNum == 1) {
                    dataAdapter?.setList(list)
                } else {
                    dataAdapter?.addData(list)
                }
                // An empty page turns load-more off, so the footer stops asking once no more rows
                // come back; a non-empty page keeps it on.
                if (list.size > 0) {
                    layoutRefresh?.setEnableLoadMore(true)
                } else {
                    layoutRefresh?.setEnableLoadMore(false)
                }

                //展示空页面
                if ((dataAdapter?.data?.size ?: 0) < 1) {
                    val view = StarEmptyDataView(mContext).apply {
                        setEmptyType(StarEmptyDataView.noListData2)
                    }
                    dataAdapter?.setEmptyView(view)
                }
            }
        }
    }

    /**
     * Builds nine StarMapAccountModel entries with identical arguments (nulls plus one fixed
     * string) and replaces the adapter list with them.
     */
    private fun showTestData() {
        val list: MutableList<StarMapAccountModel> = arrayListOf()
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        list.add(
            StarMapAccountModel(
                null, null, null, null, "123456754345676543456"
            )
        )
        dataAdapter?.setList(list)
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
