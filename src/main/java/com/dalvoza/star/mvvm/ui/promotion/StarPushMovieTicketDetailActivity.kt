/*
 * Lists films and turns a tapped film into a ticket link. initData asks for the first page of
 * films and the observer fills the adapter. A tap stores the film's name and asks for its link,
 * and the link observer opens that link in a web page titled with the stored name.
 */
package com.dalvoza.star.mvvm.ui.promotion

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.model.request.StarMovieTicketLinkReq
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.model.StarMovieTicketModel
import com.dalvoza.star.mvvm.model.StarMovieTicketReq
import com.dalvoza.star.mvvm.ui.WebActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.LocalCacheUtil
import com.dalvoza.star.storage.UserInfoUtil

/** 电影票推广: the films on show, with the stored rebate rate; a film opens its ticket page. */
class StarPushMovieTicketDetailActivity : BaseMvvmActivity<StarPushViewModel>() {
    /**
     * Set on each tap and read when a link arrives, so the title is the film tapped last.
     */
    private var movieName: String? = null
    private val movieAdapter = object : BaseAdapter<StarMovieTicketModel>(R.layout.item_star_push_hot_movie, null) {
        override fun convert(holder: BaseViewHolder, item: StarMovieTicketModel) {
            holder.setText(R.id.tv_name, item.movieName)
            holder.setText(R.id.tv_score, item.score)
            ImageManager.getInstance().loadImgWithRadius(context, item.cover, holder.getView(R.id.iv_cover), 6)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_star_push_movie_ticket_detail

    override fun initView() {
        setTitle("电影票推广")
        // One decimal place; for example a rate of 12 shows as 购票返利 12.0%, with %% printing the
        // percent sign.
        findViewById<TextView>(R.id.tv_rate).text = "购票返利 %.1f%%".format(UserInfoUtil.getMovieTicketRate())
        findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = movieAdapter
        }
        movieAdapter.setOnItemClickListener { _, _, position ->
            val movie = movieAdapter.data[position]
            movieName = movie.movieName
            // The link request carries the film id and the agent code from the cached config.
            mViewModel?.getStarMovieLink(StarMovieTicketLinkReq(1, movie.movieId, LocalCacheUtil.getConfigInfo().agentCode))
        }
    }

    override fun initData() {
        // The default request asks for page 1 with ten films, so at most ten films are listed.
        mViewModel?.getStarMovieTicket(StarMovieTicketReq())
    }

    override fun initObserver() {
        mViewModel?.getStarMovieTicketResult?.observe(this) { movieAdapter.setList(it?.list) }
        // Each link result opens a web page, titled with the name saved by the latest tap.
        mViewModel?.getStarPushLinkResult?.observe(this) { WebActivity.start(mContext, it, movieName) }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StarPushMovieTicketDetailActivity::class.java))
        }
    }
}
