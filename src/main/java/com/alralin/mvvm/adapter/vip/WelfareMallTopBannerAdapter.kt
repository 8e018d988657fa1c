/*
 * Shows welfare-mall config items in a banner carousel. onCreateHolder inflates the banner layout
 * into a BannerHolder. onBindView turns each item's content into an image URL with
 * CoverImgUtil.getUrl and has ImageManager load it into that holder's ImageView.
 */
package com.alralin.mvvm.adapter.vip

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.WelfareMallConfigItemModel
import com.normedex.gxsewl.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class WelfareMallTopBannerAdapter(data: MutableList<WelfareMallConfigItemModel>?) :
    BannerAdapter<WelfareMallConfigItemModel, WelfareMallTopBannerAdapter.BannerHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerHolder {
        val constraintLayout = BannerUtils.getView(parent!!, R.layout.layout_banner_walfare_mall) as ConstraintLayout
        return BannerHolder(constraintLayout)
    }

    override fun onBindView(
        holder: BannerHolder?, data: WelfareMallConfigItemModel?, position: Int, size: Int
    ) {

        // With a null holder or item, binding returns early, so no image load is started for that
        // position.
        if (holder == null || data == null) return


        // A relative content path gets the CDN base prepended, while a value already starting with
        // http passes through unchanged.
        val urlImage = CoverImgUtil.getUrl(data.content)

        ImageManager.getInstance().load(urlImage, holder.imageView)

        LogUtil.e("请求--banner-$urlImage")

    }


    class BannerHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        /**
         * Looked up once when the holder is built, and stays null if the inflated layout has no
         * iv_banner_image view.
         */
        var imageView: ImageView? = view!!.findViewById(R.id.iv_banner_image)
    }

}
