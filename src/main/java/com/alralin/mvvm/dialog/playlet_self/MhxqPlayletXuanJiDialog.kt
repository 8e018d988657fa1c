/*
 * An episode picker for the app's own playlets, laid out as a six-column grid. newInstance stores
 * the playing position and the serialized PlayletDetailByIdModel in arguments, and initView reads
 * them back before drawing the title and the episodes. Each episode's lock state comes from
 * CheckUtil.isUnlockVideo, using the playlet's vipNum and needVip and the episode's m3u8url. A tap
 * goes to the lock or the unlock callback, and the sheet then closes.
 */
package com.alralin.mvvm.dialog.playlet_self

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.alralin.mvvm.common.CheckUtil
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

/**
 * 选集: every episode of the playlet, the locked ones marked; a tap hands the episode to the player.
 */
class MhxqPlayletXuanJiDialog : BaseMvvmBottomSheetDialog<MhxqPlayletViewModel>() {

    private var onClickLockListener: ((Int, VideoInfoModel?) -> Unit)? = null
    private var onClickUnlockListener: ((Int, VideoInfoModel?) -> Unit)? = null
    private var onClickBuyPlayletListener: ((Int, VideoInfoModel?) -> Unit)? = null
    private var playletData: PlayletDetailByIdModel? = null
    /**
     * The 0-based position of the episode that is playing.
     */
    private var currentPosition = 0

    companion object {
        @JvmStatic
        fun newInstance(currentPosition: Int, playletData: PlayletDetailByIdModel?) = MhxqPlayletXuanJiDialog().apply {
            arguments = Bundle().apply {
                putInt("currentPosition", currentPosition)
                // The whole playlet model travels in the bundle, so it must be Serializable.
                putSerializable("playletData", playletData)
            }
        }
    }

    fun setOnClickLockListener(listener: (Int, VideoInfoModel?) -> Unit) {
        onClickLockListener = listener
    }

    fun setOnClickUnlockListener(listener: (Int, VideoInfoModel?) -> Unit) {
        onClickUnlockListener = listener
    }

    /** An episode bought here, with its new address. */
    fun setOnClickBuyPlayletListener(listener: (Int, VideoInfoModel?) -> Unit) {
        onClickBuyPlayletListener = listener
    }

    override fun getLayoutId() = R.layout.dialog_playlet_xuan_ji

    override fun initView(view: View) {
        // getInt returns 0 when the key is absent, so the first episode is marked by default.
        currentPosition = arguments?.getInt("currentPosition") ?: 0
        // The value is cast to the nullable type, so a missing model gives null instead of
        // throwing.
        playletData = arguments?.getSerializable("playletData") as PlayletDetailByIdModel?
        view.findViewById<TextView>(R.id.tv_title)?.text =
            "${playletData?.playletName ?: ""} · 共${playletData?.officialVideos?.size ?: 0}集"
        val adapter = EpisodeAdapter(playletData?.officialVideos)
        val rvData = view.findViewById<RecyclerView>(R.id.rv_data)
        rvData?.layoutManager = GridLayoutManager(mContext, 6)
        rvData?.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val video = adapter.data[position]
            // The position passed to the callbacks is 0-based, while the cell label shows position
            // + 1.
            if (isLocked(position, video)) onClickLockListener?.invoke(position, video)
            else onClickUnlockListener?.invoke(position, video)
            dismissAllowingStateLoss()
        }
    }

    private fun isLocked(position: Int, video: VideoInfoModel?) =
        !CheckUtil.isUnlockVideo(position, playletData?.vipNum ?: 0, video?.m3u8url, playletData?.needVip)

    override fun initData() {}

    override fun initObserver() {}

    override fun initAction() {
        requireView().findViewById<View>(R.id.iv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    private inner class EpisodeAdapter(data: MutableList<VideoInfoModel>?) :
        BaseAdapter<VideoInfoModel>(R.layout.item_playlet_xuanji, data) {
        override fun convert(holder: BaseViewHolder, item: VideoInfoModel) {
            val position = holder.bindingAdapterPosition
            val tvNum = holder.getView<TextView>(R.id.tv_num)
            // Episode numbers come from the position. For example, the fifth cell (position 4)
            // shows 5.
            tvNum.text = if (isLocked(position, item)) "${position + 1}🔒" else "${position + 1}"
            // This compares against the 0-based currentPosition, whereas the SDK picker compares
            // against 1-based indexes.
            tvNum.isSelected = position == currentPosition
        }
    }
}
