/*
 * Uses the keyword from the intent as both the title and the query. It requests the first page of
 * up to 20 matching playlets and lists them with cover, name and synopsis. A tap plays the playlet
 * through MhxqLookPlayletActivity if the user is logged in; otherwise it posts LoginEvent(false).
 * An empty result shows the no-data empty view.
 */
package com.alralin.mvvm.ui.theatre

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.StarPushPlayletSearchReq
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

/**
 * 搜索结果: the playlets whose name matches the keyword; a tap plays one.
 */
class PlayletSearchResultActivity : BaseMvvmActivity<MhxqPlayletViewModel>() {

    private val resultAdapter = ResultAdapter()

    override fun getLayoutId() = R.layout.activity_playlet_search_result

    override fun initView() {
        setTitle(intent.getStringExtra("keyword"))
        findViewById<RecyclerView>(R.id.rv_data)?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = resultAdapter
        }
        // Login state is read on each tap, so after logging in, the next tap plays the playlet.
        resultAdapter.setOnItemClickListener { _, _, position ->
            if (MyApplication.isNotLogin()) Bus.getInstance().sendEvent(LoginEvent(false))
            else MhxqLookPlayletActivity.start(mContext, resultAdapter.data[position].playletId)
        }
    }

    override fun initData() {
        // Only page 1 with 20 rows is requested, and this screen has no load-more.
        mViewModel?.playletSearch(StarPushPlayletSearchReq(intent.getStringExtra("keyword"), 1, 20))
    }

    override fun initObserver() {
        // Each result replaces the whole list.
        mViewModel?.getPlayletSearchResult?.observe(this) { result ->
            resultAdapter.setList(result?.list)
            // The empty view is set only when no rows remain after setList.
            if (resultAdapter.data.isEmpty()) {
                resultAdapter.setEmptyView(EmptyDataView(mContext).apply { emptyType = EmptyDataView.noListData })
            }
        }
    }

    /**
     * Private adapter bound to item_theatre_search_playlet. It starts with no data and is filled
     * by setList.
     */
    private class ResultAdapter : BaseAdapter<PlayletInfoModel>(R.layout.item_theatre_search_playlet, null) {
        override fun convert(holder: BaseViewHolder, item: PlayletInfoModel) {
            holder.getView<TextView>(R.id.tv_name).text = item.playletName
            holder.getView<TextView>(R.id.tv_num).text = item.synopsis
            // The cover address is built by CoverImgUtil.getUrlByMhxq and loaded with a corner
            // radius of 6.
            ImageManager.getInstance().loadImgWithRadius(context, CoverImgUtil.getUrlByMhxq(item.cover), holder.getView<ImageView>(R.id.iv_cover), 6)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, keyword: String) {
            // The keyword goes in as the "keyword" extra, which both the title and the query read.
            context.startActivity(Intent(context, PlayletSearchResultActivity::class.java).putExtra("keyword", keyword))
        }
    }
}
