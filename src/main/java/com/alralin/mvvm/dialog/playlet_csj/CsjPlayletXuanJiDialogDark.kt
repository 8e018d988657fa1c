/*
 * An episode picker for an SDK drama, laid out as a six-column grid. Before the view is built, the
 * caller must pass the current episode, the unlocked list, the episode records and the VIP status
 * through setPlayletData, because initView reads them. Each tap is checked by
 * CheckUtil.isUnlockCsjVideo and sent to the lock or the unlock callback with its position and
 * record. The sheet then closes.
 */
package com.alralin.mvvm.dialog.playlet_csj

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.alralin.mvvm.common.CheckUtil
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

/**
 * 选集 (drama SDK, dark): every episode, the locked ones marked; a tap hands the episode to the player.
 */
class CsjPlayletXuanJiDialogDark : BaseMvvmBottomSheetDialog<MhxqPlayletViewModel>() {

    private var onClickUnlockListener: ((Int, DJXDrama?) -> Unit)? = null
    private var onClickLockListener: ((Int, DJXDrama?) -> Unit)? = null
    /**
     * A 1-based episode number, compared with each record's index to mark the cell that is
     * playing.
     */
    private var curIndex = 1
    private var unlockEpisodeList = ArrayList<Int>()
    /**
     * These defaults give an empty grid and an empty title if setPlayletData is never called.
     */
    private var episodes = ArrayList<DJXDrama>()
    private var vipStatus: String? = null

    companion object {
        @JvmStatic
        fun newInstance() = CsjPlayletXuanJiDialogDark()
    }

    /** curIndex: the episode playing (1-based); episodes: one record per episode. */
    fun setPlayletData(curIndex: Int, unlockEpisodeList: ArrayList<Int>, episodes: ArrayList<DJXDrama>, vipStatus: String) {
        this.curIndex = curIndex
        // Stores the caller's list references rather than copies.
        this.unlockEpisodeList = unlockEpisodeList
        this.episodes = episodes
        this.vipStatus = vipStatus
    }

    fun setOnClickUnlockListener(listener: (Int, DJXDrama?) -> Unit) {
        onClickUnlockListener = listener
    }

    fun setOnClickLockListener(listener: (Int, DJXDrama?) -> Unit) {
        onClickLockListener = listener
    }

    override fun getLayoutId() = R.layout.dialog_csj_playlet_xuan_ji_dark

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_title)?.text =
            "${episodes.firstOrNull()?.title ?: ""} · 共${episodes.size}集"
        // EpisodeAdapter copies the list, so later changes to episodes do not reach the grid.
        val adapter = EpisodeAdapter(episodes)
        val rvData = view.findViewById<RecyclerView>(R.id.rv_data)
        rvData?.layoutManager = GridLayoutManager(mContext, 6)
        rvData?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val drama = adapter.data[position]
            // Locked episodes go to the lock callback and the rest to the unlock callback, each
            // with the 0-based position.
            if (isLocked(position)) onClickLockListener?.invoke(position, drama)
            else onClickUnlockListener?.invoke(position, drama)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Lock state is worked out again on each call from the position, the current unlockEpisodeList
     * and vipStatus.
     */
    private fun isLocked(position: Int) = !CheckUtil.isUnlockCsjVideo(position, unlockEpisodeList, vipStatus)

    override fun initData() {}

    override fun initObserver() {}

    override fun initAction() {
        requireView().findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Declared inner so that convert can use isLocked and curIndex from the dialog.
     */
    private inner class EpisodeAdapter(data: MutableList<DJXDrama>) : BaseAdapter<DJXDrama>(R.layout.item_playlet_xuanji, ArrayList(data)) {
        override fun convert(holder: BaseViewHolder, item: DJXDrama) {
            val position = holder.bindingAdapterPosition
            val tvNum = holder.getView<TextView>(R.id.tv_num)
            // The cell label is the record's own index, with a lock sign appended when the episode
            // is locked.
            tvNum.text = if (isLocked(position)) "${item.index}🔒" else "${item.index}"
            // Setting isSelected lets the cell's selector highlight the episode that is playing.
            tvNum.isSelected = item.index == curIndex
        }
    }
}
