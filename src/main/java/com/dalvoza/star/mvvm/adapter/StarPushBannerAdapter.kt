/*
 * Binds each banner's picture: the URL is the model's content passed through CoverImgUtil.getUrl,
 * loaded with a corner radius of 8.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.BannerModel
import com.calrolix.lib_core.image.load.ImageManager
import com.dalvoza.star.mvvm.util.CoverImgUtil
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

/** The promotion home's banner pictures. */
class StarPushBannerAdapter(list: List<BannerModel>?) : BannerImageAdapter<BannerModel>(list) {
    override fun onBindView(holder: BannerImageHolder, data: BannerModel?, position: Int, size: Int) {
        // With no model, data?.content hands null on to CoverImgUtil.getUrl. The load uses the
        // image view's own context.
        ImageManager.getInstance().loadImgWithRadius(holder.imageView.context, CoverImgUtil.getUrl(data?.content), holder.imageView, 8)
    }
}
