/*
 * Binds purchase options into rows that each hold three alternative views: a normal view, a single
 * view and a custom view. Each bind hides all three and then shows exactly one. An ad item is
 * checked first, then a new-user item, then type 2, and anything else falls to the normal view.
 * Each view gets a flag that is true when its row matches checkedPosition. setCheckedPosition is
 * the only way to change that selection, and it redraws every row.
 */
package com.alralin.mvvm.adapter.vip

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.ui.vip.view.MaterialConfigBuyView
import com.alralin.mvvm.ui.vip.view.MaterialConfigCustomView
import com.alralin.mvvm.ui.vip.view.MaterialConfigSingleView
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.getDp

class VipCenterAiBuyAdapter(data: MutableList<MaterialConfigListModel>?) :
    BaseAdapter<MaterialConfigListModel>(R.layout.item_vip_center_ai_buy, data) {

    val dpBottom = 10.getDp()
    val dpRight = 10.getDp()
    val mDec by lazy {
        Dec()
    }

    override fun convert(holder: BaseViewHolder?, item: MaterialConfigListModel?) {
        if (holder == null || item == null) return
        val normalView = holder.getView<MaterialConfigBuyView>(R.id.normal_view)
        val singleView = holder.getView<MaterialConfigSingleView>(R.id.single_view)
        val customView = holder.getView<MaterialConfigCustomView>(R.id.custom_view)
        // A recycled holder may still show the view from its last item, so all three are reset
        // before one is chosen.
        normalView.visibility = View.GONE
        singleView.visibility = View.GONE
        customView.visibility = View.GONE
        val isShowAd = item.isShowAd
        // Ad takes precedence: an item with both isShowAd and isShowNewUser true is bound as an
        // ad.
        if (isShowAd) {
            customView.visibility = View.VISIBLE
            // When isAdvertisementReceive is null, the custom view is shown but setMaterialInfo is
            // skipped, so it keeps whatever it displayed before.
            item.isAdvertisementReceive?.let {
                customView.setMaterialInfo(
                    true,
                    checkedPosition == holder.bindingAdapterPosition,
                    it
                )
            }
        } else if (item.isShowNewUser) {
            customView.visibility = View.VISIBLE
            // The new-user case reuses the custom view, passing false and 0 in place of the ad
            // flag and the ad value.
            customView.setMaterialInfo(false, checkedPosition == holder.bindingAdapterPosition, 0)
        } else {
            // Only type 2 uses the single view; any other type, including null, uses the normal
            // view.
            if (item.type == 2) {
                singleView.visibility = View.VISIBLE
                singleView.setMaterialInfo(item, checkedPosition == holder.bindingAdapterPosition)
            } else {
                normalView.visibility = View.VISIBLE
                normalView.setMaterialInfo(item, checkedPosition == holder.bindingAdapterPosition)
            }
        }

    }

    /**
     * -1 means no option is selected, so no row is drawn as checked until setCheckedPosition is
     * called.
     */
    private var checkedPosition = -1

    /**
     * notifyDataSetChanged rebinds every row so the old and new selections both redraw.
     */
    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
        }
    }

    /**
     * Sets only a right offset of dpRight on each item.
     */
    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.right = dpRight
    })

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only at the same
     * position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
