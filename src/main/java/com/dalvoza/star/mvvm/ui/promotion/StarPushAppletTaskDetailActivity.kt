/*
 * Task page whose link request goes to the view model's getStarPushAppletLink; the base class
 * builds the page and shows the link that comes back.
 */
package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.response.StarMapTaskModel

/** An entertainment mini program's task: its promotion link. */
class StarPushAppletTaskDetailActivity : StarPushTaskDetailActivity() {
    override fun requestLink(req: StarPushDouyinLinkReq) {
        mViewModel?.getStarPushAppletLink(req)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, model: StarMapTaskModel?) = StarPushTaskDetailActivity.start(context, StarPushAppletTaskDetailActivity::class.java, model)
    }
}
