/*
 * Shows a bottom-sheet dialog that lists the materials attached to one StarReceiveMaterialModel,
 * which the caller passes in through newInstance as a serialized argument. initView reads that
 * argument, binds the views, sets up the refresh layout and the list adapter, and fills in the
 * cover and name. initData asks StarPushViewModel for the list, and initObserver puts each result
 * into the adapter and the count label. Each row has copy, open, watch and download actions, which
 * reach this class through adapter listeners. The view fields are nullable and used through safe
 * calls, so calls made before initDataView has run do nothing.
 */
package com.dalvoza.star.mvvm.dialog

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.calrolix.lib_core.image.load.ImageManager
import com.dalvoza.star.mvvm.adapter.StarPushDialogReceiveMaterialAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.model.StarAiMaterialReq
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.ui.activity.LookStarCourseVideoActivity
import com.dalvoza.star.mvvm.util.CoverImgUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.permission.PermissionUtil
import com.dalvoza.star.utils.DownloadFileUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.OpenAppUtil
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.util.ToastUtils
import com.permissionx.guolindev.callback.RequestCallback
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 描述:推送的素材弹框
 */
class StarPushMaterialMyDialog : BaseMvvmBottomSheetDialog<StarPushViewModel>() {
    /**
     * Views bound in initDataView from the dialog layout; they stay null until initView runs.
     */
    private var ivClose: ImageView? = null
    private var ivCover: ImageView? = null
    private var tvName: TextView? = null
    private var tvCount: TextView? = null

    private var dataAdapter: StarPushDialogReceiveMaterialAdapter? = null
    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null

    /**
     * Set back to 1 by the refresh listener and raised by the load-more listener.
     */
    private var pageNum = 1 //页码

    // 素材类型
    private var materialsType: Int = 1
    /**
     * Null when the dialog has no "item" argument; the request id, cover and title then all come
     * from null.
     */
    private var item: StarReceiveMaterialModel? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_star_push_material_my
    }

    override fun initView(view: View) {
        // The key must match the one written by newInstance, or item stays null.
        item = arguments?.getSerializable("item") as StarReceiveMaterialModel?

        initDataView(view)
        // Both setup steps use the fields bound by initDataView, so they must run after it.
        initRefreshLayout()
        initTheatreRecycleView()

        showMaterialInfo()
    }

    private fun showMaterialInfo() {
        val url = CoverImgUtil.getUrl(item?.cover)
        // The cover address goes through CoverImgUtil first, then loads into ivCover with rounded
        // corners.
        ImageManager.getInstance().loadImgWithRadius(mContext, url, ivCover, 6)

        tvName?.text = item?.name
    }

    private fun initDataView(view: View) {
        ivClose = view.findViewById(R.id.iv_close) as ImageView?
        ivCover = view.findViewById(R.id.iv_fengmian) as ImageView?
        tvName = view.findViewById(R.id.tv_title) as TextView?
        tvCount = view.findViewById(R.id.tv_index) as TextView?

        rvData = view.findViewById<RecyclerView>(R.id.rv_douyin)
        layoutRefresh = view.findViewById<StarCustomRefreshLayout>(R.id.layout_refresh)
    }

    private fun initRefreshLayout() {
        // 设置刷新Footer
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))

        //不支持下拉刷新
        layoutRefresh?.setEnableRefresh(false)

        //不支持上拉加载
        layoutRefresh?.setEnableLoadMore(false)

        // Both gestures are turned off above, so these listeners run only if the gestures are
        // turned back on or a refresh is started in code.
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            getMaterialList()

            // The refresh indicator is closed as soon as the request is sent, not when the
            // observer receives data.
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            pageNum++
            getMaterialList()

            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initTheatreRecycleView() {
        // Starts with no data; initObserver fills it with setList each time a result arrives.
        dataAdapter = StarPushDialogReceiveMaterialAdapter(null)

        val manager = LinearLayoutManager(mContext)
        manager.setOrientation(LinearLayoutManager.VERTICAL)
        rvData?.setLayoutManager(manager)
        rvData?.adapter = dataAdapter

        dataAdapter?.setOnClickCopyListener {
            val url = it.url
            TextUtil.copyToClipboard(mContext, url)
        }

        dataAdapter?.setOnClickOpenListener {
            // requireActivity throws when the dialog is not attached; the catch logs that and any
            // opener error instead of crashing.
            try {
                val url = it.url
                //自动复制
                TextUtil.copyToClipboardNoToast(mContext, url)

                //打开百度网盘
                OpenAppUtil.openBaiduPanByIntent2(requireActivity(), url)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                LogUtil.e("请求pan.baidu--$e")
            }
        }

        dataAdapter?.setOnClickLookListener {
            // Both null and "" count as missing, so no activity is started without a link.
            if (it.url.isNullOrEmpty()) {
                ToastUtils.normal("链接是空的")
            } else {
                LookStarCourseVideoActivity.start(mContext, it.url)
            }
        }

        // An empty link stops here. Below Android 13 the storage permissions are requested first,
        // and the download starts only after they are granted.
        dataAdapter?.setOnClickDownloadListener { item, baseViewHolder ->
            if (item.url.isNullOrEmpty()) {
                ToastUtils.normal("链接是空的")
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13 grants no storage permission, and the download manager needs none.
                downloadVideoBySystem(item.url)
            } else {
                val permissionCallback =
                    RequestCallback { allGranted, _, deniedList ->
                        if (allGranted) {
                            downloadVideoBySystem(item.url)
                        }
                    }
                PermissionUtil.requestPermission(
                    this, permissionCallback, true,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    private fun getMaterialList() {
        // Each call builds a fresh request from the item's id, the current materialsType and a
        // fixed source value.
        val req = StarAiMaterialReq()
        req.id = item?.id
        req.materialsType = materialsType
        req.source = 2

        mViewModel?.getReceiveMaterialList(req)
    }

    override fun initData() {
        getMaterialList()
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            // dismissAllowingStateLoss also works after the host has saved its state, where a
            // plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        // Every result replaces the whole list instead of adding to it.
        mViewModel?.getReceiveMaterialListResult?.observe(this) { list ->
            dataAdapter?.setList(list)
            tvCount?.text = "素材总数:" + (list?.size)

            // Elvis binds tighter than <, so this reads (size ?: 0) < 1 and is true for an empty
            // list or a null adapter or data. For example, a list of 0 items shows the noListData2
            // empty view.
            if (dataAdapter?.data?.size ?: 0 < 1) {
                val emptyView = StarEmptyDataView(mContext)
                emptyView.setEmptyType(StarEmptyDataView.noListData2)
                dataAdapter?.setEmptyView(emptyView)
            }
        }
    }

    private fun downloadVideoBySystem(url: String?) {
        // Leading and trailing spaces are trimmed from the link before it goes to
        // DownloadFileUtil.
        DownloadFileUtil.downloadVideoForAuto(mContext, url?.trim(), "")
    }

    /**
     * Downloads inside the app and shows progress on the tapped row. Both an empty link and a lost
     * connection are checked before the loading dialog opens, so each one only shows a toast.
     */
    private fun downloadVideo(item: StarReceiveMaterialModel, baseViewHolder: BaseViewHolder) {
        val url = item.url?.trim()
        if (url.isNullOrEmpty()) {
            ToastUtils.normal("链接是空的")
            return
        }
        if (!NetworkUtils.isConnected()) {
            ToastUtils.normal("请检查网络是否可用")
            return
        }

        showLoadingDialog()
        DownloadFileUtil.downloadFile(
            mContext,
            url,
            object : DownloadFileUtil.Companion.ProgressCallback {
                override fun onCurrentProgress(progress: Int, done: Boolean) {
                    // The callbacks are posted to the UI thread because they change views and
                    // close dialogs.
                    ThreadUtils.runOnUiThread {
                        // Runs on every progress tick; the loading dialog gives way to the row's
                        // own progress bar after the first tick.
                        hideLoadingDialog()
                        baseViewHolder.setText(R.id.tv_copy, "下载中")
                        baseViewHolder.setGone(R.id.progress_bar, false)
                        // Disabling the row's button blocks a second download of the same item; it
                        // stays disabled after completion as well.
                        baseViewHolder.getView<LinearLayout>(R.id.layout_copy).isEnabled = false

                        LogUtil.e("请求下载进度：$progress")

                        baseViewHolder.getView<ContentLoadingProgressBar>(R.id.progress_bar)
                            .progress = progress

                        // When done, the row label and a toast report success; the bar keeps the
                        // last progress value.
                        if (done) {
                            baseViewHolder.setText(R.id.tv_copy, "下载完成")
                            ToastUtils.normal("下载成功")
                            LogUtil.e("请求下载进度：$done")
                        }
                    }
                }

                // On failure the loading dialog closes, but a row already changed by earlier ticks
                // keeps its "下载中" label and disabled button.
                override fun onFailed() {
                    ThreadUtils.runOnUiThread {
                        hideLoadingDialog()
                        ToastUtils.normal("下载失败")
                    }
                }
            }
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(item: StarReceiveMaterialModel): StarPushMaterialMyDialog {
            // Stores the model under "item", the key that initView reads back.
            val args = Bundle()
            args.putSerializable("item", item)
            val fragment = StarPushMaterialMyDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Fills the adapter straight from a fixed local list, bypassing the view model and leaving the
     * count label unchanged.
     */
    private fun showTestData() {
        val arrayList = ArrayList<StarReceiveMaterialModel>()
        val kecheng1 = StarReceiveMaterialModel(
            null,
            "素材1",
            "https://pan.baidu.com",
            null,
            "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng1)

        val kecheng2 = StarReceiveMaterialModel(
            null, "素材1", "https://pan.baidu.com", null, "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng2)
        val kecheng3 = StarReceiveMaterialModel(
            null, "素材1", "https://pan.baidu.com", null, "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng3)

        //测试  视频
        val kecheng6 = StarReceiveMaterialModel(
            null, "素材1",
            "https://cats.yunshicloud.com/fastedit/output/12080_83208fc2-e05d-47b3-8fee-67494f225692.mp4",
            null, "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng6)
        val kecheng7 = StarReceiveMaterialModel(
            null, "素材1",
            "https://cats.yunshicloud.com/fastedit/output/12080_83208fc2-e05d-47b3-8fee-67494f225692.mp4",
            null, "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng7)
        val kecheng8 = StarReceiveMaterialModel(
            null, "素材1",
            "https://cats.yunshicloud.com/fastedit/output/12080_83208fc2-e05d-47b3-8fee-67494f225692.mp4",
            null, "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng8)
        val kecheng9 = StarReceiveMaterialModel(
            null, "素材1",
            "https://cats.yunshicloud.com/fastedit/output/12080_83208fc2-e05d-47b3-8fee-67494f225692.mp4",
            null, "2024.8.23 12:00:00"
        )
        arrayList.add(kecheng9)
        dataAdapter?.setList(arrayList)
    }

    /**
     * Reports WRAP_CONTENT as the sheet height, so the sheet is sized to its content.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
