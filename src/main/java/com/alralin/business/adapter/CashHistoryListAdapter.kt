/*
 * Binds each withdrawal record to item_cash_obtain, showing its remark, creation time and amount
 * in 元; LoadMoreModule lets the list append further pages.
 */
package com.alralin.business.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.alralin.model.bean.respon.UserCashInfo.UserCashInfoDataItem
import com.normedex.gxsewl.R

/** The cash withdrawal history, one page after another (load more). */
class CashHistoryListAdapter :
    BaseQuickAdapter<UserCashInfoDataItem, BaseViewHolder>(R.layout.item_cash_obtain), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: UserCashInfoDataItem) {
        holder.setText(R.id.tv_title, item.remark)
        holder.setText(R.id.tv_time, item.createTime)
        // A null amount shows as 0元; for example, money "12.5" gives "12.5元".
        holder.setText(R.id.tv_money, "${item.money ?: "0"}元")
    }
}
