/*
 * Shows one creator's home page with the profile header and two tabs: a two-column grid of video
 * posts and a single-column list of short dramas, both requested 10 per page through
 * PlayletViewModel. Requests are sent from initData, onResume and the refresh layout, and the
 * LiveData observers in initObserver either replace or append rows depending on that list's page
 * counter. The shared index field decides which list pull-to-refresh and load-more act on. Follow
 * and unfollow send a request, flip isFans locally on success, broadcast a FollowEvent on the Bus
 * and then reload the profile.
 */
package com.alralin.mvvm.ui.theatre

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.lib_core.base.activity.ActivityStackManager
import com.calrolix.lib_core.base.activity.BaseMvvmDBActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.calrolix.lib_core.util.KLog
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alralin.view.TabEntity
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.FollowEvent
import com.alralin.mvvm.adapter.theatre.AuthorHomeDynamicAdapter
import com.alralin.mvvm.adapter.theatre.AuthorHomePlayletAdapter
import com.alralin.mvvm.dialog.MsgAlertDialog
import com.alralin.mvvm.model.request.GetPlayletExploreListReq
import com.alralin.mvvm.model.request.PlayletLikeReq
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.alralin.utils.ToastUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R
import com.normedex.gxsewl.databinding.ActivityAuthorHomeBinding

//作者首页||创作者首页
class AuthorHomeActivity : BaseMvvmDBActivity<PlayletViewModel, ActivityAuthorHomeBinding>() {
    /**
     * Set in initView from the "id" extra; getLongExtra gives -1 when the extra is absent, so
     * after initView this holds -1 rather than null.
     */
    private var creatorId: Long? = null

    // 1 动态  2 短剧
    private var index = 1
    private var authorDynamicAdapter: AuthorHomeDynamicAdapter? = null
    /**
     * Page the next dynamic request asks for; the observer replaces the list when it is 1 and
     * appends otherwise.
     */
    private var dynamicNum = 1 //页码
    private var authorPlayletAdapter: AuthorHomePlayletAdapter? = null
    /**
     * Page for the drama list, with the same replace-on-1 and append-otherwise rule as dynamicNum.
     */
    private var playletNum = 1 //页码

    companion object {
        @JvmStatic
        fun start(context: Context, id: Long?) {
            val intent = Intent(context, AuthorHomeActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_author_home
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun initView() {
        setStatusBar(true)
        Bus.getInstance().addListener(function)
        creatorId = intent?.getLongExtra("id", -1)
        KLog.i("创作者详情，ID：$creatorId")
    }

    override fun initBinding() {
        val tabEntity = ArrayList<CustomTabEntity>()
        tabEntity.add(TabEntity("视频动态"))
        tabEntity.add(TabEntity("短剧列表"))
        mBinding.listTab.setTabData(tabEntity)
        mBinding.listTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tab 0 maps to index 1 (dynamics) and any other tab maps to index 2 (dramas);
                // only visibility changes here, and no request is sent.
                if (position == 0){
                    index = 1
                    mBinding.authorRv.visibility = View.VISIBLE
                    mBinding.authorPlayletRv.visibility = View.GONE
                }else{
                    index = 2
                    mBinding.authorRv.visibility = View.GONE
                    mBinding.authorPlayletRv.visibility = View.VISIBLE
                }
                KLog.i("下标：$index")
            }
            override fun onTabReselect(position: Int) {}
        })
        authorDynamicAdapter = AuthorHomeDynamicAdapter(null)
        mBinding.authorRv.adapter = authorDynamicAdapter
        // Two columns; setLyaoutManagerSpanSize later decides how many columns the first item
        // spans.
        mBinding.authorRv.layoutManager = GridLayoutManager(mContext, 2)


        authorPlayletAdapter = AuthorHomePlayletAdapter(null)
        mBinding.authorPlayletRv.adapter = authorPlayletAdapter
        mBinding.authorPlayletRv.layoutManager = LinearLayoutManager(mContext)
        initRefreshLayout()
        initViewListener()
    }

    /**
     * Sends the first requests; playletNum and dynamicNum still hold their initial value of 1, so
     * both observers replace their lists.
     */
    override fun initData() {
        getHomePlayletAuthorInfo()
        getAuthorHomePlayletList()
        getHomePlayletExplore()
    }

    /**
     * onResume also runs after initData on first show, so the info and dynamic list are requested
     * from both at start. The dynamic list is reloaded from page 1.
     */
    override fun onResume() {
        super.onResume()
        getHomePlayletAuthorInfo()
        // Resetting to page 1 makes the observer replace the grid instead of appending a duplicate
        // first page.
        dynamicNum = 1
        getHomePlayletExplore()
    }

    private fun initRefreshLayout() {
        findViewById<CustomRefreshLayout>(R.id.layout_refresh)?.setRefreshFooter(ClassicsFooter(mContext))
        // Only the active tab's list is reset to page 1 and reloaded.
        findViewById<CustomRefreshLayout>(R.id.layout_refresh)?.setOnRefreshListener {
            KLog.i("setOnRefreshListener  下标：$index")
            if (index == 1){
                dynamicNum = 1
                getHomePlayletExplore()
            }else if (index == 2){
                playletNum = 1
                getAuthorHomePlayletList()
            }
            // Ends the refresh animation right after the request is sent, not when the result
            // arrives.
            findViewById<CustomRefreshLayout>(R.id.layout_refresh)?.finishRefresh()
        }
        findViewById<CustomRefreshLayout>(R.id.layout_refresh)?.setOnLoadMoreListener {
            if (index == 1){
                // Increments the page so the observer appends the new rows; for example, after
                // pages 1 and 2 are loaded, the next load-more asks for page 3.
                dynamicNum += 1
                getHomePlayletExplore()
            }else if (index == 2){
                playletNum += 1
                getAuthorHomePlayletList()
            }
            findViewById<CustomRefreshLayout>(R.id.layout_refresh)?.finishLoadMore()
        }
    }

    private fun initViewListener() {
        mBinding.imgBack.setOnClickListener {
            ActivityStackManager.getInstance().finishActivity(this)
            finish()
        }

        // When isFans is 0 the follow request (type 1) is sent at once; any other value, including
        // null, asks for confirmation before sending type 2.
        mBinding.topInfo.onClickFollowListener = {
            val status = if (mBinding.info?.isFans == 0) 1 else 2
            if (status == 1) {
                playletLike(status)
            } else {
                val dialog =
                    MsgAlertDialog.newInstance("确认取消关注", "狠心取消", "再想想")
                dialog.onClickSureListener = {
                    playletLike(status)
                }
                dialog.show(supportFragmentManager, "")
            }
        }

        // Opens the dynamic detail screen with this creator and the tapped item's id.
        authorDynamicAdapter?.onClickPlayListener = { item ->
            AuthorHomeDynamicActivity.start(mContext, creatorId, item?.id)
        }


    }

    // 获取创作者主页信息
    private fun getHomePlayletAuthorInfo() {
        val bean = GetPlayletExploreListReq()
        // The profile request sets id, while both list requests set creatorId.
        bean.id = creatorId
         mViewModel?.getHomePlayletAuthorInfo(bean)
    }

    // 动态列表
    private fun getHomePlayletExplore() {
        val bean = GetPlayletExploreListReq()
        bean.creatorId = creatorId
        bean.pageNo = dynamicNum
        bean.pageSize = 10
         mViewModel?.getHomePlayletExplore(bean)
    }

    // 获取创作者主页短剧列表
    private fun getAuthorHomePlayletList() {
        val bean = GetPlayletExploreListReq()
        bean.creatorId = creatorId
        bean.pageNo = playletNum
        bean.pageSize = 10
        mViewModel?.getAuthorHomePlayletList(bean)

    }

    fun playletLike(type: Int) {
        val bean = PlayletLikeReq()
        bean.relationId = creatorId
        // relationType is always 3 here, and type is the 1 or 2 chosen by the follow listener.
        bean.relationType = 3
        bean.type = type
         mViewModel?.homePlayletExploreLike(bean)
    }

    /**
     * Kept as a property so that onDestroy removes the same instance that initView added; it only
     * reacts to FollowEvent, updating the header's follow state.
     */
    private val function = IBusListener { event ->
        if (event is FollowEvent) {
            mBinding.topInfo.setFollowStatus(event.isFollow)
        }
    }


    override fun initObserver() {
        mViewModel?.apply {
            getAuthorHomeInfoResult.observe(this@AuthorHomeActivity) {
                KLog.i("创作者信息")
                KLog.json(GsonUtils.toJson(it))
                mBinding.info = it
                mBinding.topInfo.setDataInit(it)
            }

            getHomePlayletExploreResult.observe(this@AuthorHomeActivity) {
                KLog.i("视频动态")
                // On page 1 the first item goes back to spanning one column, in case an earlier
                // empty result had widened it.
                if (dynamicNum == 1) {
                    setLyaoutManagerSpanSize(1)
                    authorDynamicAdapter?.setList(it.rows)
                } else {
                    authorDynamicAdapter?.addData(it.rows)
                }
                // With no rows the empty view sits at position 0, so giving that position 2 spans
                // lets it fill the whole row.
                if (authorDynamicAdapter?.data?.size ?: 0 < 1) {
                    setLyaoutManagerSpanSize(2)
                    authorDynamicAdapter?.setEmptyView(R.layout.layout_list_empty)
                }
            }

            getAuthorHomePlayletListResult.observe(this@AuthorHomeActivity) {
                KLog.i("获取创作者短剧列表")
                if (playletNum == 1){
                    authorPlayletAdapter?.setList(it.rows)
                }else{
                    authorPlayletAdapter?.addData(it.rows!!)
                }
                // Sets the empty view when the drama list holds no rows.
                if (authorPlayletAdapter?.data?.size ?: 0 < 1) {
                    authorPlayletAdapter?.setEmptyView(R.layout.layout_list_empty)
                }
            }

            homePlayletExploreLikeResult.observe(this@AuthorHomeActivity) {
                KLog.i("回调")
                // Flips the flag locally: 0 becomes 1, and any other value becomes 0.
                mBinding.info?.isFans = if (mBinding.info?.isFans == 0) 1 else 0
                mBinding.topInfo.setDataInit(mBinding.info)

                if (mBinding.info?.isFans == 1) {
                    ToastUtils.showCenter("关注成功!")
                }

                // Broadcasts the new state with this creator's id so that other listeners on the
                // Bus can update.
                mBinding.info?.isFans?.let { Bus.getInstance().sendEvent(FollowEvent(creatorId, it)) }

                // Reloads the profile so the header matches the server after the local flip.
                getHomePlayletAuthorInfo()
            }

        }
    }

    /**
     * 第一项占 size 个跨度，其余各占 1 个
     */
    private fun setLyaoutManagerSpanSize(size: Int) {
        (mBinding.authorRv.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // For example, with size 2 in the two-column grid, position 0 fills the row and
                // each later item takes half of a row.
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) size else 1
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the listener added in initView.
        Bus.getInstance().removeListener(function)
    }
}
