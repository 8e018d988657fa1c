/*
 * A bottom sheet that asks MhxqPlayletViewModel for the watch log of SDK dramas, turns each record
 * into a DJXDrama, and lists it with its last episode and its total. Loading starts in initData
 * with an empty request, and the list fills when csjPlayletWatchLogGetResult emits. Tapping a row
 * hands that DJXDrama to the caller and closes the sheet.
 */
package com.alralin.mvvm.dialog.playlet_csj

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.image.load.ImageManager
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

/**
 * 观看历史 (drama SDK, dark): the dramas watched, each at its last episode; a tap plays it there.
 */
class CsjPlayletHistoryDialogDark : BaseMvvmBottomSheetDialog<MhxqPlayletViewModel>() {

    private var onClickPlayletHistory: ((DJXDrama?) -> Unit)? = null
    /**
     * Created together with the dialog and filled later by setList from the observer.
     */
    private val historyAdapter = HistoryAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = CsjPlayletHistoryDialogDark()
    }

    fun setOnClickPlayletHistory(listener: (DJXDrama?) -> Unit) {
        onClickPlayletHistory = listener
    }

    override fun getLayoutId() = R.layout.dialog_playlet_history_dark

    override fun initView(view: View) {
        val rvData = view.findViewById<RecyclerView>(R.id.rv_data)
        rvData?.layoutManager = LinearLayoutManager(mContext)
        rvData?.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            onClickPlayletHistory?.invoke(historyAdapter.data[position])
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // Sends an empty SaveAndGetPlayletLogReq; the records arrive through the observer below.
        mViewModel?.csjPlayletWatchLogGet(SaveAndGetPlayletLogReq())
    }

    override fun initObserver() {
        mViewModel?.csjPlayletWatchLogGetResult?.observe(this) { records ->
            historyAdapter.setList(records?.map { record ->
                DJXDrama().apply {
                    /**
                     * A missing id becomes 0.
                     */
                    id = record.playletId ?: 0
                    title = record.playletName
                    coverImage = record.cover
                    /**
                     * Falls back to episode 1 when no episode is recorded.
                     */
                    index = record.num ?: 1
                    /**
                     * Uses total first, then episodeNum, then 0. For example, total null and
                     * episodeNum 40 give 40.
                     */
                    total = record.total ?: record.episodeNum ?: 0
                }
            })
        }
    }

    override fun initAction() {
        requireView().findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    private class HistoryAdapter : BaseAdapter<DJXDrama>(R.layout.item_playlet_history, null) {
        override fun convert(holder: BaseViewHolder, item: DJXDrama) {
            holder.getView<TextView>(R.id.tv_name).text = item.title
            // Forces white text on the dark sheet.
            holder.setTextColor(R.id.tv_name, Color.WHITE)
            // For example, index 3 and total 40 show 观看至第3集 · 共40集.
            holder.getView<TextView>(R.id.tv_num).text = "观看至第${item.index}集 · 共${item.total}集"
            ImageManager.getInstance().loadImgWithRadius(context, item.coverImage, holder.getView<ImageView>(R.id.iv_cover), 6)
        }
    }
}
