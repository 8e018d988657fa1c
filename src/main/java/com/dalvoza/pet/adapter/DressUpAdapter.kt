/*
 * Shows dress-up items in a four-column grid with cover, name, price and, for items whose type is
 * not 1, a service charge row. One row can be highlighted. setCheckPosition stores that row's
 * position and rebinds everything, and convert then gives the matching row the selected
 * background, the selected icon and a gradient name while resetting all other rows. The decoration
 * adds bottom spacing below every item and right spacing everywhere except the fourth column.
 */
package com.dalvoza.pet.adapter

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.dalvoza.pet.R
import com.dalvoza.pet.model.response.DressUpModel

import com.calrolix.lib_core.extension.getDp

class DressUpAdapter(data: MutableList<DressUpModel?>?) :
    BaseAdapter<DressUpModel?>(R.layout.item_dress_up, data) {

    val dpBottom = 12.getDp()
    val dpRight = 8.getDp()
    /**
     * This stays null until setCheckPosition is first called, which leaves every row unselected.
     */
    private var currentPosition: Int? = null


    override fun convert(
        holder: BaseViewHolder?,
        item: DressUpModel?,
    ) {
        if ((holder == null) || (item == null)) return


        val url = LocalCacheUtil.cdnUrl + (item.imgUrl)
        // The cover is drawn with a corner radius of 6.
        ImageManager.getInstance().loadImgWithRadius(
            context,
            url,
            holder.itemView.findViewById(R.id.iv_cover),
            6
        )

        holder.itemView.findViewById<TextView>(R.id.tv_name)?.let {
            it.text = item.name
        }

        holder.itemView.findViewById<TextView>(R.id.tv_price)?.let {
            it.text = item.price
        }

        // Type 1 items hide the service-charge row, and every other type shows it with
        // item.serviceCharge. Visibility is set in both branches, so a reused view never keeps the
        // other state.
        if (item.type != 1) {
            val serviceChargeLl = holder.itemView.findViewById<LinearLayout>(R.id.serviceCharge_ll)
            serviceChargeLl.visibility= View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_serviceCharge)?.let {
                it.text = item.serviceCharge
            }
        } else {
            val serviceChargeLl = holder.itemView.findViewById<LinearLayout>(R.id.serviceCharge_ll)
            serviceChargeLl.visibility= View.GONE
        }

        // Rows that are not selected get the unselected background, a hidden icon and a name
        // gradient whose start and end colors are the same, which makes the text a flat dark
        // color.
        if (currentPosition == null || currentPosition != holder.bindingAdapterPosition) {
            holder.itemView.findViewById<ImageView>(R.id.iv_selected_icon).visibility = View.GONE
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_root)
                .setBackgroundResource(R.drawable.img_dress_up_un_selected)
            TextUtil.setTextViewGradientColorHorizontal(
                holder.itemView.findViewById(R.id.tv_name),
                ColorUtils.parseColors("#333333"),
                ColorUtils.parseColors("#333333")
            )
        } else {
            // The selected row shows its icon, switches to the selected background and paints the
            // name with a two-color horizontal gradient.
            holder.itemView.findViewById<ImageView>(R.id.iv_selected_icon).visibility = View.VISIBLE
            holder.itemView.findViewById<ConstraintLayout>(R.id.layout_root)
                .setBackgroundResource(R.drawable.img_dress_up_selected)
            TextUtil.setTextViewGradientColorHorizontal(
                holder.itemView.findViewById(R.id.tv_name),
                ColorUtils.parseColors("#CBB4F2"),
                ColorUtils.parseColors("#96BFF8")
            )
        }
    }

    fun setCheckPosition(position: Int) {
        this.currentPosition = position
        // A full refresh is needed because both the previously selected row and the new one must
        // redraw.
        notifyDataSetChanged()
    }

    // Four items per row: no right spacing after the last column
    inner class Dec : BaseRecyclerViewDec({ position, outRect: Rect? ->
        outRect?.apply {
            // For example, position 2 gives 3 % 4 = 3 and gets dpRight, while position 3 gives 4 %
            // 4 = 0, so the fourth column gets 0.
            if ((position + 1) % 4 != 0) {
                right = dpRight
            } else {
                right = 0
            }

            // Every item in any column gets dpBottom below it.
            bottom = dpBottom
        }
    })

    val mDec by lazy {
        Dec()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The decoration is added only to a list with no decorations, so attaching again does not
        // double the spacing.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        // Using the position as the view type means each row keeps its own holder type.
        return position
    }
}
