/*
 * Task page whose link request goes to getStarPushDouyinLink, the same call the drama pages use;
 * the base class builds the page and shows the link.
 */
package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.response.StarMapTaskModel

/** A novel task: its promotion (agent) link. */
class StarPushNovelDetailActivity : StarPushTaskDetailActivity() {
    override fun requestLink(req: StarPushDouyinLinkReq) {
        mViewModel?.getStarPushDouyinLink(req)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, model: StarMapTaskModel?) = StarPushTaskDetailActivity.start(context, StarPushNovelDetailActivity::class.java, model)
    }
}
