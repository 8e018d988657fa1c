/*
 * Binds the pieces needed for a merged suit: name, needed versus owned counts, a rounded image and
 * a check mark. A single checked row is tracked by position. setCheckedPosition stores that
 * position and rebinds every row, so the previous mark clears. A bottom-spacing decoration is
 * attached once per list.
 */
package com.dalvoza.pet.adapter

import android.graphics.Rect

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.dalvoza.pet.R
import com.dalvoza.pet.model.response.DressUpModel

import com.calrolix.lib_core.extension.getDp

class DigitalShowInMergeSuitAdapter(data: MutableList<DressUpModel?>?) :
    BaseAdapter<DressUpModel?>(R.layout.item_digital_show_in_merge_suit, data) {

    val dpBottom = 12.getDp()
    val dpRight = 8.getDp()
    /**
     * -1 means no row is checked, because it never matches a real adapter position.
     */
    private var checkedPosition = -1

    override fun convert(
        holder: BaseViewHolder?,
        item: DressUpModel?,
    ) {
        if ((holder == null) || (item == null)) return

        holder?.setText(R.id.tv_name, item.name)
        // The text holds needCount first and count second; needCount 3 and count 1 put 3 and then
        // 1 into the sentence.
        holder?.setText(R.id.tv_content, "需要${item.needCount}个，当前拥有${item.count}个")

        val url = LocalCacheUtil.cdnUrl + (item.imgUrl)

        // The last argument, 12, is the corner radius handed to the image loader.
        ImageManager.getInstance().loadImgWithRadius(
            context,
            url,
            holder.getView(R.id.iv_goods),
            12
        )

        // The check is compared against bindingAdapterPosition, the holder's current position in
        // this adapter.
        if (checkedPosition == holder.bindingAdapterPosition) {
            holder?.setImageResource(R.id.iv_checked, R.drawable.ic_pet_show_checked)
        } else {
            holder?.setImageResource(R.id.iv_checked, R.drawable.ic_pet_show_unchecked)
        }

    }

    fun setCheckedPosition(position: Int?) {
        // Null clears the selection by mapping to -1, and the full refresh redraws both the old
        // and the new checked rows.
        checkedPosition = position ?: -1
        notifyDataSetChanged()
    }

    inner class Dec : BaseRecyclerViewDec({ _, outRect: Rect? ->
        outRect?.apply {
            bottom = dpBottom
        }
    })

    val mDec by lazy {
        Dec()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // The position doubles as the view type, giving each row its own holder type.
        return position
    }
}
