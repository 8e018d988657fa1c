/*
 * Shows the summary strip under a vertical video: the playlet cover, name and update status, plus
 * the uploader nickname and a title-and-synopsis line. setPlayletInfo fills the widgets from an
 * ExploreBean and keeps it, so the click handler can read its playletId later. Tapping the playlet
 * block ignores fast repeat taps. When the user is not logged in, it sends a LoginEvent(false) on
 * the event bus; otherwise it opens MhxqLookPlayletActivity for that playlet.
 */
package com.alralin.mvvm.ui.theatre.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.normedex.gxsewl.R

/**
 * 播放竖视频 底部状态view
 * */
class TheatreVideoBottomToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // 声明各种可能的控件
    private var rootView: View? = null

    private var layoutPlayletInfo: ConstraintLayout? = null
    private var layoutUserInfo: LinearLayout? = null
    private var ivCover: ImageView? = null
    private var tvPlayletName: TextView? = null
    private var tvPlayletDetail: TextView? = null
    private var tvNickname: TextView? = null
    private var tvUserDesc: TextView? = null

    /**
     * Set only by setPlayletInfo; while it is null, a tap starts playback with a null id.
     */
    private var playletInfo: ExploreBean? = null
    private var itemModel: VideoInfoModel? = null

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_theatre_video_bottom_tool_view, this, false)
        addView(rootView)
        // 初始化控件引用
        initView(rootView)
        // 初始化控件监听
        initListener()
    }

    // 初始化控件
    private fun initView(rootView: View?) {
        layoutPlayletInfo = rootView?.findViewById(R.id.layout_playlet_info)
        layoutUserInfo = rootView?.findViewById(R.id.layout_user)
        ivCover = rootView?.findViewById(R.id.ivCover)
        tvPlayletName = rootView?.findViewById(R.id.tv_playlet_name)
        tvPlayletDetail = rootView?.findViewById(R.id.tv_playlet_detail)
        tvNickname = rootView?.findViewById(com.bytedance.sdk.djx.djxsdk_lite.R.id.tv_nickname)
        tvUserDesc = rootView?.findViewById(R.id.tv_user_desc)
    }

    // 初始化控件监听
    private fun initListener() {
        layoutPlayletInfo?.setOnClickListener {
            // 处理剧集信息点击事件
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // A logged-out user gets the login event instead of playback, so the bus listener
            // handles the login flow.
            if (MyApplication.isNotLogin()) {
                //发送未登录标识
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                //免费短剧开始播放
                MhxqLookPlayletActivity.start(context, playletInfo?.playletId)
            }
        }
    }

    var onClickShareListener: (() -> Unit)? = null
    var onClickXuanJiListener: (() -> Unit)? = null
    var onClickZhuiJuListener: (() -> Unit)? = null
    var onClickCollectListener: (() -> Unit)? = null
    var onClickHistoryListener: (() -> Unit)? = null

    fun setPlayletInfo(playletInfo: ExploreBean?) {
        this.playletInfo = playletInfo
        if (playletInfo != null) {
            // A cover that contains "http" is used as the full URL; any other value is passed
            // through CoverImgUtil.getUrlByMhxq. A null cover skips loading, and the image view
            // keeps its previous picture.
            if (playletInfo.playetCover != null) {
                val cover =
                    if (playletInfo.playetCover?.contains("http") == true) playletInfo.playetCover else
                        CoverImgUtil.getUrlByMhxq(playletInfo.playetCover)
                ImageManager.getInstance().load(context, cover, ivCover)
            }
            tvPlayletName?.text = playletInfo.playletName
            // With playletNum 20, a null status shows "更新中...", status 1 or 2 shows "更新至20集", and
            // status 3 shows "20集全 | 已完结". Any status above 3 leaves the previous text in place.
            if (playletInfo.playletAlbumStatus == null) {
                tvPlayletDetail?.text = "更新中..."
            } else if (playletInfo.playletAlbumStatus!! <= 2) {
                tvPlayletDetail?.text = "更新至${playletInfo.playletNum}集"
            } else if (playletInfo.playletAlbumStatus == 3) {
                tvPlayletDetail?.text = "${playletInfo.playletNum}集全 | 已完结"
            }
            tvNickname?.text = "@${playletInfo.exploringDramaUser?.nickName}"
            tvUserDesc?.text = "${playletInfo.title} |  ${playletInfo.synopsis}"
        }
    }
}
