/*
 * Star-map task page. Links come from getStarMapTaskLink, and initView adds a visible bind button
 * to the base page that opens the Douyin star-map binding dialog for this task's id.
 */
package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import android.view.View
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.dialog.StarPushBindDouyinStarMapDialog

/** A star-map task: its link, and the Douyin star-map accounts that take it on. */
class StarPushStarMapTaskDetailActivity : StarPushTaskDetailActivity() {
    override fun requestLink(req: StarPushDouyinLinkReq) {
        mViewModel?.getStarMapTaskLink(req)
    }

    override fun initView() {
        // The base setup runs first, since it reads model from the intent and lays out the page
        // this method adds to.
        super.initView()
        findViewById<View>(R.id.tv_bind).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                StarPushBindDouyinStarMapDialog.newInstance(model?.id).showNow(supportFragmentManager, "")
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, model: StarMapTaskModel?) = StarPushTaskDetailActivity.start(context, StarPushStarMapTaskDetailActivity::class.java, model)
    }
}
