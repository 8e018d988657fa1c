/*
 * Shows a bottom sheet listing course videos from StarPushViewModel and opens the chosen one in
 * LookStarCourseVideoActivity. initData asks the view model for the course list, and the observed
 * result replaces the whole adapter list in one go, with no paging. When that leaves the adapter
 * with no rows, the empty-data view is shown instead. Tapping a row joins the CDN prefix from
 * LocalCacheUtil with that row's url, and both the close icon and the cancel text dismiss the
 * sheet.
 */
package com.dalvoza.star.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvoza.star.R
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.extension.safeGet
import com.dalvoza.star.mvvm.adapter.StarPushCourseAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.ui.activity.LookStarCourseVideoActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.LocalCacheUtil

import kotlin.jvm.JvmStatic

/**
 * 推流中播放课程弹窗
 */
class StarPushCourseDialog : BaseMvvmBottomSheetDialog<StarPushViewModel>() {
    private var ivClose: ImageView? = null
    private var rvData: RecyclerView? = null
    private var tvCancel: TextView? = null
    private var dataAdapter: StarPushCourseAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): StarPushCourseDialog {
            val fragment = StarPushCourseDialog()
            fragment.arguments = Bundle().apply {
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_star_push_course
    }

    override fun initView(view: View) {
        initDataView(view)
        initTheatreRecycleView()
    }

    /**
     * The view parameter is nullable here, so each lookup is skipped with ?. when no view is
     * passed.
     */
    private fun initDataView(view: View?) {
        this.ivClose = view?.findViewById(R.id.iv_close)
        this.tvCancel = view?.findViewById(R.id.tv_cancel)
        this.rvData = view?.findViewById(R.id.rv_douyin)
    }

    private fun initTheatreRecycleView() {
        dataAdapter = StarPushCourseAdapter(null)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rvData?.layoutManager = layoutManager
        rvData?.adapter = dataAdapter
        dataAdapter?.setOnItemClickListener { adapter, view, i ->
            val model = dataAdapter?.data?.safeGet(i)
            // The stored url is used as a relative part: it is appended to the CDN prefix to form
            // the address passed to the video activity.
            val url = LocalCacheUtil.getCdnUrl() + model?.url
            LookStarCourseVideoActivity.start(mContext, url)
        }
    }

    private fun getCourseList() {
        mViewModel?.getStarCourseList()
    }

    override fun initData() {
        getCourseList()
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        // Each emission replaces the list as a whole; the course request carries no page number,
        // so there is nothing to append.
        mViewModel?.getStarCourseListResult?.observe(this) {
            dataAdapter?.setList(it)
            //展示空页面
            if ((dataAdapter?.data?.size ?: 0) < 1) {
                val view = StarEmptyDataView(mContext).apply {
                    setEmptyType(StarEmptyDataView.noListData2)
                }
                dataAdapter?.setEmptyView(view)
            }
        }
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
