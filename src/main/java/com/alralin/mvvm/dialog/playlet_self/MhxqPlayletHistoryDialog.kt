/*
 * A bottom sheet listing the playlets the user has watched, from MhxqPlayletViewModel. initData
 * requests the history with history set to true and a fixed agent code, and the observer loads the
 * rows of the result into the adapter. A tap reports that row's playletId to the caller and closes
 * the sheet.
 */
package com.alralin.mvvm.dialog.playlet_self

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.image.load.ImageManager
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.request.PlayletListReq
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

/**
 * 观看历史: the playlets watched; a tap switches the player to that playlet.
 */
class MhxqPlayletHistoryDialog : BaseMvvmBottomSheetDialog<MhxqPlayletViewModel>() {

    /**
     * Receives a nullable id, because playletId is passed on as stored.
     */
    private var onClickPlayletHistory: ((Long?) -> Unit)? = null
    private val historyAdapter = HistoryAdapter()

    companion object {
        @JvmStatic
        fun newInstance() = MhxqPlayletHistoryDialog()
    }

    fun setOnClickPlayletHistory(listener: (Long?) -> Unit) {
        onClickPlayletHistory = listener
    }

    override fun getLayoutId() = R.layout.dialog_playlet_historyi

    override fun initView(view: View) {
        val rvData = view.findViewById<RecyclerView>(R.id.rv_data)
        rvData?.layoutManager = LinearLayoutManager(mContext)
        rvData?.adapter = historyAdapter
        historyAdapter.setOnItemClickListener { _, _, position ->
            onClickPlayletHistory?.invoke(historyAdapter.data[position].playletId)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // The request marks this as a history query, and the agent code is sent exactly as
        // written.
        mViewModel?.getMhxqPlayletHistoryList(PlayletListReq(history = true, agentCode = "lFCavlHW"))
    }

    override fun initObserver() {
        // Only the rows of the paged result are shown.
        mViewModel?.getPlayletHistoryListResult?.observe(this) { historyAdapter.setList(it?.rows) }
    }

    override fun initAction() {
        requireView().findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    private class HistoryAdapter : BaseAdapter<PlayletInfoModel>(R.layout.item_playlet_history, null) {
        override fun convert(holder: BaseViewHolder, item: PlayletInfoModel) {
            holder.getView<TextView>(R.id.tv_name).text = item.playletName
            // Defaults to episode 1 and a total of 0. For example, currentNum 5 and episodeNum 60
            // show 观看至第5集 · 共60集.
            holder.getView<TextView>(R.id.tv_num).text = "观看至第${item.currentNum ?: 1}集 · 共${item.episodeNum ?: 0}集"
            // Cover paths pass through CoverImgUtil.getUrlByMhxq before loading, unlike the SDK
            // history, which loads coverImage directly.
            ImageManager.getInstance().loadImgWithRadius(context, CoverImgUtil.getUrlByMhxq(item.cover), holder.getView<ImageView>(R.id.iv_cover), 6)
        }
    }
}
