package com.alralin.mvvm.adapter.vip

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.alralin.mvvm.model.response.VipPrivilegeCompareModel
import com.normedex.gxsewl.R

/**
 * 会员 月年 权益对照: a row a privilege, with its value for the trial and for the year membership.
 */
class VipCenterPrivilegeCompareAdapter(data: MutableList<VipPrivilegeCompareModel>?) :
    BaseAdapter<VipPrivilegeCompareModel>(R.layout.item_vip_center_privilege_compare, data) {

    private var styleType = 1

    override fun convert(holder: BaseViewHolder?, item: VipPrivilegeCompareModel?) {
        if (holder == null || item == null) return
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_trial_value, item.trialValue)
        holder.setText(R.id.tv_year_value, item.yearValue)
    }

    fun setStyleType(type: Int) {
        styleType = type
    }
}
