/*
 * Task page whose link request goes to the view model's getStarPushYkDouyinLink; the base class
 * builds the page and shows the link that comes back.
 */
package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.response.StarMapTaskModel

/** A video-account drama task: its promotion link. */
class StarPushVideoIdDetailActivity : StarPushTaskDetailActivity() {
    override fun requestLink(req: StarPushDouyinLinkReq) {
        mViewModel?.getStarPushYkDouyinLink(req)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, model: StarMapTaskModel?) = StarPushTaskDetailActivity.start(context, StarPushVideoIdDetailActivity::class.java, model)
    }
}
