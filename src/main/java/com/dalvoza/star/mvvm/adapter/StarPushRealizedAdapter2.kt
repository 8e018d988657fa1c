/*
 * Binds a realized row: its name, which is fixed text for tickets and the playlet's name
 * otherwise, and the movie-ticket rebate rate stored by UserInfoUtil.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.PlayletInfoModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R
import com.dalvoza.star.storage.UserInfoUtil

/** The realized (movie-ticket rebate) row with the stored rebate rate; data type 2 is tickets. */
class StarPushRealizedAdapter2(data: MutableList<PlayletInfoModel>?) :
    BaseAdapter<PlayletInfoModel>(R.layout.item_star_push_movie_ticket2, data) {
    private var dataType = 1

    fun setDataType(type: Int) {
        dataType = type
    }

    override fun convert(holder: BaseViewHolder, item: PlayletInfoModel) {
        holder.setText(R.id.tv_name, if (dataType == 2) "电影票推广" else item.playletName)
        // The rate gets one decimal and a literal percent sign, e.g. 12.34 shows as 返利 12.3%.
        // Every row shows the same stored rate.
        holder.setText(R.id.tv_rate, "返利 %.1f%%".format(UserInfoUtil.getMovieTicketRate()))
    }
}
