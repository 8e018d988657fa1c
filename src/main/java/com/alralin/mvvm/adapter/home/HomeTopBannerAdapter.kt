/*
 * Supplies banner pages for the youth Banner view, each showing one HomeBannerModel's image with
 * corner radius 8. Relative content paths are prefixed with the base from
 * LocalCacheUtil.getCdnUrl, which is a separate value from the one the ranking adapters read.
 */
package com.alralin.mvvm.adapter.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.alralin.mvvm.model.response.HomeBannerModel
import com.normedex.gxsewl.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeTopBannerAdapter(data: MutableList<HomeBannerModel>?) :
    BannerAdapter<HomeBannerModel, HomeTopBannerAdapter.BannerHolder>(data) {



    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        // The root of layout_banner_home_top must be a ConstraintLayout, or this cast throws.
        return BannerHolder(
            BannerUtils.getView(parent, R.layout.layout_banner_home_top) as ConstraintLayout
        )
    }

    override fun onBindView(holder: BannerHolder?, data: HomeBannerModel?, position: Int, size: Int) {
        //图片赋值
        if (holder == null || data == null){
            return
        }

        //封面
        val cover =
            if (data.content?.startsWith("http") == false) LocalCacheUtil.getCdnUrl() + data.content else data.content
        ImageManager.getInstance().loadImgWithRadius(LibCore.mContext, cover, holder.imageView, 8)

    }


    class BannerHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Looked up once per holder; it is null if the layout has no iv_thumb.
         */
        var imageView: ImageView? = view.findViewById(R.id.iv_thumb)
    }

}
