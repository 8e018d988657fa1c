/*
 * Fills each plan row with its name and with both its price and original price, each formatted by
 * DataUtils.formatNumber and prefixed with ￥. The row at checkedPosition gets a shaded 14dp
 * background, and every other row gets a transparent one.
 */
package com.alralin.mvvm.adapter.vip

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.normedex.gxsewl.R

/**
 * Membership plans (name, price, original price). The plan at checkedPosition is drawn as
 * selected; setting it redraws the rows.
 */
class VipCenterRechargeListAdapter(data: List<PlayletRechargeModel>?) :
    BaseAdapter<PlayletRechargeModel>(R.layout.item_vip_center_recharge_list, data) {

    var checkedPosition = 0
        set(value) {
            field = value
            // Redraws every row so the previous selection loses its background.
            notifyDataSetChanged()
        }

    override fun convert(helper: BaseViewHolder, item: PlayletRechargeModel) {
        helper.setText(R.id.tv_name, item.typeName)
        helper.setText(R.id.tv_price, "￥${DataUtils.formatNumber(item.money)}")
        helper.setText(R.id.tv_old_price, "￥${DataUtils.formatNumber(item.originPrice)}")
        // Both branches set a background, so a recycled row never keeps the selection drawn for
        // another row.
        helper.itemView.setBackgroundResource(
            if (checkedPosition == helper.bindingAdapterPosition) R.drawable.shape_5p_000000_000000_14dp
            else R.drawable.shape_transparent_14dp
        )
    }
}
