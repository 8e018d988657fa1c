/*
 * Builds the right-hand tool column of a short-drama video page, with follow, history, share,
 * like, collect and episode controls. Every tap goes through the same gate: a fast repeat tap is
 * dropped, a logged-out user triggers a LoginEvent on the Bus, and otherwise the host's callback
 * runs. setInit copies an ExploreBean into the icons, avatar and counters. likeNum and collectNum
 * keep the parsed counts, which the two update methods then step by one, so setInit (or
 * setLikeNum/setCollectNum) should run before any update call.
 */
package com.alralin.mvvm.ui.theatre.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.base.activity.ActivityStackManager
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.ui.theatre.AuthorHomeActivity
import com.normedex.gxsewl.R

/**
 *- 类说明:短剧右侧工具功能视图
 */
class TheatreVideoRightToolView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var llPromotion: LinearLayout? = null //推广
    private var llHistory: LinearLayout? = null //历史
    private var llShare: LinearLayout? = null //分享
    private var llZhuiju: LinearLayout? = null //追剧，点赞
    private var llCollect: LinearLayout? = null //收藏
    private var llXuanji: LinearLayout? = null //选集
    private var ivZhuiju: ImageView? = null //追剧 图标
    private var ivCollect: ImageView? = null //收藏 图标
    private var ivHead: ImageView? = null //头像
    private var ivFollow: ImageView? = null //加关注
    /**
     * The bean last given to setInit; the avatar tap opens the author page only when this is
     * non-null.
     */
    private var playletInfo: ExploreBean? = null
    /**
     * Each callback runs only after the double-tap and login checks pass; if it is left null, a
     * valid tap does nothing.
     */
    var onClickHistoryListener: ((() -> Unit)?) = null  //观看历史
    var onClickFollowListener: ((() -> Unit)?) = null //加关注
    var onClickShareListener: ((() -> Unit)?) = null //分享
    var onClickZhuiJuListener: ((() -> Unit)?) = null //点赞
    var onClickXuanJiListener: ((() -> Unit)?) = null //选集
    var onClickCollectListener: (() -> Unit)? = null//收藏
    private var itemModel: VideoInfoModel? = null
    /**
     * Last parsed like count; -1 means the last input to setLikeNum was not an integer, and later
     * updates then leave the label as it is.
     */
    private var likeNum = 0
    private var collectNum = 0

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so it becomes a child
     * of this LinearLayout; initView must run before initListener because the listeners attach to
     * the views it finds.
     */
    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_theatre_video_right_tool_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        llPromotion = rootView?.findViewById(R.id.layout_promotion)
        llHistory = rootView?.findViewById(R.id.ll_history)
        llShare = rootView?.findViewById(R.id.ll_fenxiang)
        llZhuiju = rootView?.findViewById(R.id.ll_zhuiju)
        llCollect = rootView?.findViewById(R.id.layout_collect)
        llXuanji = rootView?.findViewById(R.id.ll_xuanji)
        ivCollect = rootView?.findViewById(R.id.iv_collect_default)
        ivZhuiju = rootView?.findViewById(R.id.iv_zhuiju_default)
        ivHead = rootView?.findViewById(R.id.iv_head)
        ivFollow = rootView?.findViewById(R.id.iv_follow)
        // Until setAvatar runs, the head shows the app logo as a circle with a white border of
        // width 1.
        val whiteColor = ColorUtils.getColor(com.tb.mob.R.color.white)
        ImageManager.getInstance().loadCircleImageWithBorder(context,R.drawable.logo, ivHead,1,whiteColor)

    }

    private fun initListener() {

        // Tapping the author avatar needs login and data from setInit; repeat taps go through
        // DoubleCLickUtils first.
        ivHead?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                if (playletInfo != null) {
                    // The author page is started only when checkActivity returns false for
                    // AuthorHomeActivity.
                    val checkActivity = ActivityStackManager.getInstance().checkActivity(AuthorHomeActivity::class.java)
                    if (!checkActivity) {
                        // The id passed here is null when the bean has no exploringDramaUser.
                        AuthorHomeActivity.start(context, playletInfo?.exploringDramaUser?.id)
                    }
                }
            }

        }
        // The remaining five listeners share one pattern and differ only in which callback they
        // call.
        ivFollow?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                onClickFollowListener?.invoke()
            }

        }
        llHistory?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                onClickHistoryListener?.invoke()
            }

        }
        llShare?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                onClickShareListener?.invoke()
            }

        }
        llCollect?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                onClickCollectListener?.invoke()
            }

        }
        llZhuiju?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                onClickZhuiJuListener?.invoke()
            }

        }
        llXuanji?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(finish = false))
            } else {
                onClickXuanJiListener?.invoke()
            }

        }

    }

    fun setInit(bean: ExploreBean?) {
        playletInfo = bean
        // Only isFans == 0 makes the follow icon visible; any other value, or a null bean, leaves
        // its visibility unchanged.
        if (bean?.isFans == 0) {
            ivFollow?.visibility = VISIBLE
        }
        // Any value other than 0, including null from a null bean, picks the checked collect icon;
        // the like check below behaves the same way.
        if (playletInfo?.ifCollection == 0) {
            setInitCollectStatus(false)
        } else {
            setInitCollectStatus(true)
        }
        if (playletInfo?.isLike == 0) {
            setInitLikeStatus(false)
        } else {
            setInitLikeStatus(true)
        }

        // A null avatar URL skips loading, so the logo from initView stays in place.
        if (playletInfo?.exploringDramaUser?.avatarUrl != null) {
            setAvatar(playletInfo!!.exploringDramaUser?.avatarUrl)
        }
        // These setters reparse the server strings, which resets likeNum and collectNum for the
        // new bean.
        setLikeNum(playletInfo?.goodNum)
        setShareNum(playletInfo?.shareNum)
        setCollectNum(playletInfo?.collectionNum)
    }

    fun setFollow(isVisible: Boolean) {
        ivFollow?.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setAvatar(cover: String?) {
        val imgUrl = CoverImgUtil.getUrl(cover)
        ImageManager.getInstance().loadCircle(context, imgUrl, ivHead)
    }


    /**
     * Parses the count and picks the label: "12" sets likeNum 12 and shows "12"; null or "0" gives
     * 0 and the placeholder text; "1k" throws, so likeNum becomes -1 and the raw string is shown.
     */
    fun setLikeNum(num: String?) {
        try {
            likeNum = num?.toInt() ?: 0
            if (likeNum > 0) {
                findViewById<TextView>(R.id.tv_like_num)?.text = "$likeNum"
            } else {
                findViewById<TextView>(R.id.tv_like_num)?.text = "点赞"
            }

        } catch (e: NumberFormatException) {
            LogUtil.e(e.toString())
            likeNum = -1
            // An empty string also throws; in that case the label keeps whatever text it had
            // before.
            if (num != null && num.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_like_num)?.text = num
            }
        }

    }

    /**
     * Works like setLikeNum, but for collectNum and tv_collect_num, with -1 again marking input
     * that is not an integer.
     */
    fun setCollectNum(num: String?) {
        try {
            collectNum = num?.toInt() ?: 0
            if (collectNum > 0) {
                findViewById<TextView>(R.id.tv_collect_num)?.text = "$collectNum"
            } else {
                findViewById<TextView>(R.id.tv_collect_num)?.text = "收藏"
            }

        } catch (e: NumberFormatException) {
            LogUtil.e(e.toString())
            collectNum = -1
            if (num != null && num.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_collect_num)?.text = num
            }
        }
    }

    fun setShareNum(num: String?) {
        // Share keeps no counter: null, empty or "0" shows the placeholder, and any other string
        // is shown as it is, without parsing.
        if (num == null || num.isEmpty() || num == "0") {
            findViewById<TextView>(R.id.tv_share_num)?.text = "分享"
        } else {
            findViewById<TextView>(R.id.tv_share_num)?.text = num
        }
    }

    /**
     * Despite its parameter name, this sets the like icon only; both null and false select the
     * normal icon, and the counter is left alone.
     */
    fun setInitLikeStatus(isCollect: Boolean?) {
        if (isCollect == true) {
            ivZhuiju?.setImageResource(R.drawable.ic_video_tool_zan_checked)
        } else {
            ivZhuiju?.setImageResource(R.drawable.ic_video_tool_zan_normal)
        }

    }

    /**
     * 1：点赞 0：取消点赞
     */
    fun setUpdateLikeStatus(like:Int) {
        // Steps the stored count and swaps the icon: with likeNum 5, like=1 gives 6 and shows "6",
        // and like=0 gives 4. When likeNum is -1, only the icon changes and the label keeps its
        // raw text.
        if (like == 0) {
            if (likeNum != -1) {
                likeNum -= 1
            }
            ivZhuiju?.setImageResource(R.drawable.ic_video_tool_zan_normal)
        } else {
            if (likeNum != -1) {
                likeNum += 1
            }
            ivZhuiju?.setImageResource(R.drawable.ic_video_tool_zan_checked)
        }
        if (likeNum != -1) {
            // A count that drops to 0 shows the placeholder text again instead of "0".
            if (likeNum > 0) {
                findViewById<TextView>(R.id.tv_like_num)?.text = "$likeNum"
            } else {
                findViewById<TextView>(R.id.tv_like_num)?.text = "点赞"
            }

        }

    }

    /**
     * Sets the collect icon only; null counts as not collected, and collectNum is left alone.
     */
    fun setInitCollectStatus(isCollect: Boolean?) {
        if (isCollect == true) {
            ivCollect?.setImageResource(R.drawable.ic_video_tool_collect_checked)
        } else {
            ivCollect?.setImageResource(R.drawable.ic_video_tool_collect_normal)
        }

    }

    /**
     * 是否收藏 0 表示未收藏 1表示收藏
     */
    fun setUpdateCollectStatus(ifCollection: Int) {
        // Mirrors setUpdateLikeStatus for collecting: with collectNum 3, ifCollection=1 gives 4
        // and the checked icon, and 0 gives 2 and the normal icon. A -1 count leaves the label
        // unchanged.
        if (ifCollection == 0) {
            if (collectNum != -1) {
                collectNum -= 1
            }
            ivCollect?.setImageResource(R.drawable.ic_video_tool_collect_normal)
        } else {
            if (collectNum != -1) {
                collectNum += 1
            }
            ivCollect?.setImageResource(R.drawable.ic_video_tool_collect_checked)
        }
        if (collectNum != -1) {
            if (collectNum > 0) {
                findViewById<TextView>(R.id.tv_collect_num)?.text = "$collectNum"
            } else {
                findViewById<TextView>(R.id.tv_collect_num)?.text = "收藏"
            }

        }

    }

}
