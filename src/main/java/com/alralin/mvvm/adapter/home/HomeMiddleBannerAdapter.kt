/*
 * Feeds the home middle banner. onCreateHolder inflates layout_banner_home_middle through
 * BannerUtils and wraps it in a BannerHolder, which finds the image and label views once.
 * onBindView shows the label only for type 3 and loads content as an image with radius 8, adding
 * cdnUrl in front of relative paths.
 */
package com.alralin.mvvm.adapter.home

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.alralin.mvvm.model.response.HomeBannerModel
import com.normedex.gxsewl.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class HomeMiddleBannerAdapter(data: MutableList<HomeBannerModel>?) : BannerAdapter<HomeBannerModel, HomeMiddleBannerAdapter.BannerHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerHolder {
        // parent must not be null because of !!, and the layout's root must be a ConstraintLayout,
        // otherwise the cast throws.
        return BannerHolder(BannerUtils.getView(parent!!, R.layout.layout_banner_home_middle) as ConstraintLayout)
    }

    override fun onBindView(holder: BannerHolder?, data: HomeBannerModel?, position: Int, size: Int) {
        holder?.run {
            data?.run {
                // Type 3 shows the label. Any other type, including null, hides it with GONE so it
                // takes no space.
                tvLabel?.visibility = if(type == 3) View.VISIBLE else View.GONE

                var url = content
                // This uses cdnUrl, whereas the playlet adapter uses mhxqCdnUrl. A null content
                // stays null, and images load with LibCore.mContext rather than the holder's own
                // context.
                if(url?.startsWith("http") == false) url = LocalCacheUtil.cdnUrl + content
                ImageManager.getInstance().loadImgWithRadius(LibCore.mContext, url, imageView, 8)
            }
        }

    }

    /**
     * The view must not be null because of !!. Both lookups run once here, so binding does not
     * search the view tree again.
     */
    class BannerHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        var imageView: ImageView? = null
        var tvLabel : TextView? = null
        init {
            imageView = itemView.findViewById(R.id.iv_banner)
            tvLabel = itemView.findViewById(R.id.tv_label)
        }
    }
}
