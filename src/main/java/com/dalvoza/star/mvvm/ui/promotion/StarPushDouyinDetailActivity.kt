/*
 * Task page whose link request goes to the view model's getStarPushDouyinLink; the base class
 * builds the page and shows the link that comes back.
 */
package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.response.StarMapTaskModel

/** A Douyin theatre's drama task: its promotion (agent) link. */
class StarPushDouyinDetailActivity : StarPushTaskDetailActivity() {
    override fun requestLink(req: StarPushDouyinLinkReq) {
        mViewModel?.getStarPushDouyinLink(req)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, model: StarMapTaskModel?) = StarPushTaskDetailActivity.start(context, StarPushDouyinDetailActivity::class.java, model)
    }
}
