/*
 * Displays one goods card from a GoodsModel: cover image, name, sale price, original price and
 * description. The constructor inflates the layout and caches the views. initView also applies
 * TextUtil's middle-line style to the original-price view. Because that style is set once at bind
 * time, it stays in place across every later setGoodsInfo call, which only replaces the text.
 * setGoodsInfo accepts a null model and then falls back to the local placeholder cover.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.TextUtil
import com.alralin.mvvm.model.response.GoodsModel
import com.normedex.gxsewl.R

class VipCenterPhoneView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var ivGoodsCover: ImageView? = null
    private var tvGoodsName: TextView? = null
    private var tvGoodsDesc: TextView? = null
    private var tvGoodsNowPrice: TextView? = null
    private var tvGoodsOldPrice: TextView? = null

    private var rootView: View? = null

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_center_phone_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        ivGoodsCover = rootView?.findViewById(R.id.iv_goods)
        tvGoodsName = rootView?.findViewById(R.id.tv_goods_name)
        tvGoodsNowPrice = rootView?.findViewById(R.id.tv_now_price)
        tvGoodsOldPrice = rootView?.findViewById(com.dalvoza.star.R.id.tv_old_price)
        tvGoodsDesc = rootView?.findViewById(R.id.tv_goods_desc)
        // This is the only place the style is applied, so a view rebuilt elsewhere would not get
        // it.
        TextUtil.setTextViewMiddleLine(tvGoodsOldPrice)
    }

    fun setGoodsInfo(goods: GoodsModel?) {
        // A null goods, a null icon and an empty icon all take this branch and show the bundled
        // placeholder drawable.
        if (goods?.itemIcon.isNullOrEmpty()) {
            ivGoodsCover?.setImageResource(R.drawable.ic_vip_center_sucai)
        } else {
            ivGoodsCover?.visibility = View.VISIBLE
            // The check is contains, not startsWith, so any icon string with "http" anywhere is
            // loaded as given; "img/a.png" becomes the CDN base followed by "img/a.png".
            val icon = goods?.itemIcon
            // relative icon paths are resolved against the CDN base url
            ImageManager.getInstance()
                .load(
                    if (icon == null || !icon.contains("http")) LocalCacheUtil.getCdnUrl() + goods?.itemIcon else icon,
                    ivGoodsCover
                )
        }
        tvGoodsName?.text = goods?.itemName
        tvGoodsNowPrice?.text = DataUtils.formatNumber(goods?.salePrice)
        // The prefix is always added, even when the original price is null.
        tvGoodsOldPrice?.text = "原价：¥" + DataUtils.formatNumber(goods?.originalPrice)
        // A null ideas shows as empty text.
        tvGoodsDesc?.text = goods?.ideas?.toString() ?: ""
    }

    private fun initListener() {

    }
}
