/*
 * Binds welfare mall products into rows: the product name, a price in points formatted by
 * DataUtils with the 积分 suffix, and a picture. The picture address is built by CoverImgUtil.getUrl
 * from the product's picture path, then ImageManager loads it.
 */
package com.alralin.mvvm.adapter.vip

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.WelfareMallGoodsItemModel
import com.normedex.gxsewl.R

/**
 * 福利商城商品列表: picture, name and price in points.
 */
class WelfareMallGoodsAdapter(data: List<WelfareMallGoodsItemModel>?) :
    BaseAdapter<WelfareMallGoodsItemModel>(R.layout.item_welfare_mall_goods, data) {

    override fun convert(helper: BaseViewHolder, item: WelfareMallGoodsItemModel) {
        helper.setText(R.id.tv_goods_name, item.productName)
        helper.setText(R.id.tv_price, "${DataUtils.formatNumber(item.integral)}积分")
        // productPic goes through CoverImgUtil.getUrl rather than being loaded directly. Unlike
        // the theatre grids, no corner radius is applied.
        ImageManager.getInstance().load(CoverImgUtil.getUrl(item.productPic), helper.getView<ImageView>(R.id.iv_goods))
    }
}
