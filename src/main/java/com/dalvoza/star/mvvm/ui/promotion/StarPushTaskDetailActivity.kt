package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.util.TextUtil
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.constant.Constant
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/**
 * A promotion task's page: the task, and its promotion link (fetched on request, then copied) by
 * the request of the task's kind.
 */
abstract class StarPushTaskDetailActivity : BaseMvvmActivity<StarPushViewModel>() {
    protected var model: StarMapTaskModel? = null
    private var link: String? = null

    /** Asks for the task's link; the answer arrives in getStarPushLinkResult. */
    protected abstract fun requestLink(req: StarPushDouyinLinkReq)

    override fun getLayoutId(): Int = R.layout.activity_star_push_task_detail

    override fun initView() {
        model = intent.getSerializableExtra("model") as StarMapTaskModel?
        setTitle(model?.demandName ?: "任务详情")
        findViewById<TextView>(R.id.tv_name).text = model?.demandName
        findViewById<TextView>(R.id.tv_commission).text = "佣金：${model?.commissionRate ?: "--"}    单价：${model?.price ?: "--"}"
        findViewById<TextView>(R.id.tv_time).text = "截止时间：${model?.expirationTime ?: "--"}"
        ImageManager.getInstance().loadImgWithRadius(mContext, model?.demandIcon, findViewById<ImageView>(R.id.iv_cover), 8)
        findViewById<View>(R.id.tv_get_link).setOnClickListener {
            requestLink(StarPushDouyinLinkReq(tenantId = Constant.TenantId, id = model?.id, appId = model?.appId, type = model?.type))
        }
        findViewById<View>(R.id.tv_copy).setOnClickListener { TextUtil.copyToClipboard(mContext, link) }
    }

    override fun initData() {}

    override fun initObserver() {
        mViewModel?.getStarPushLinkResult?.observe(this) {
            link = it
            findViewById<TextView>(R.id.tv_link).text = it
            findViewById<View>(R.id.tv_copy).visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    companion object {
        internal fun start(context: Context, page: Class<out StarPushTaskDetailActivity>, model: StarMapTaskModel?) {
            context.startActivity(Intent(context, page).putExtra("model", model))
        }

        /**
         * The page of a task's kind: mini program 1 is a drama theatre on Douyin (type 1), video
         * accounts (2) or Kuaishou (3); 2 is a novel; 3 an entertainment mini program; any other
         * task is a star-map task.
         */
        fun open(context: Context, model: StarMapTaskModel?) {
            when (model?.miniProgramType) {
                1 -> when (model.type) {
                    2 -> StarPushVideoIdDetailActivity.start(context, model)
                    3 -> StarPushKuaiShouDetailActivity.start(context, model)
                    else -> StarPushDouyinDetailActivity.start(context, model)
                }
                2 -> StarPushNovelDetailActivity.start(context, model)
                3 -> StarPushAppletTaskDetailActivity.start(context, model)
                else -> StarPushStarMapTaskDetailActivity.start(context, model)
            }
        }
    }
}
