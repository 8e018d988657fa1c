/*
 * Shows one explore item on a full-screen page: its cover, title, video and a set of like, follow,
 * collect and share buttons. initView reads the serialized ExploreBean from the arguments, binds
 * the views, fills them, builds an ExoPlayer for the video and wires the click listeners. Each
 * button sets the shared `relationType` or `action` field, then sends a request through a view
 * model. initObserver flips the matching flag on `playletInfo` when a result arrives and
 * broadcasts it on Bus. The Bus listener applies events for the same item to the right tool view.
 * Lifecycle callbacks play, pause and release the player.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.KLog
import com.calrolix.lib_core.util.LogUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.CollectEvent
import com.alralin.common.utility.bus.event.FollowEvent
import com.alralin.common.utility.bus.event.LikeEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.common.utility.bus.event.VideoPlayRepeatEvent
import com.alralin.common.utility.bus.event.VideoPlayingChangedEvent
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.dialog.playlet_self.PlayletShareDialog
import com.alralin.mvvm.model.request.PlayletLikeReq
import com.alralin.mvvm.model.request.PlayletOperationReq
import com.alralin.mvvm.model.response.AppShareInfo
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.ui.theatre.view.TheatreVideoBottomToolView
import com.alralin.mvvm.ui.theatre.view.TheatreVideoRightToolView
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.alralin.utils.NetworkOnlineTestUtils
import com.alralin.utils.ToastUtils
import com.normedex.gxsewl.R

/**
 * Expected to be created through newInstance, so the arguments hold the bean under the
 * "playletInfo" key that initView reads.
 */
class TVExploreDetailFragment : BaseMvvmFragment<PlayletViewModel>() {

    /**
     * Shows the cover image; the player listener makes it visible in STATE_IDLE and hides it in
     * STATE_READY.
     */
    var lockImg: SimpleDraweeView? = null
    /**
     * Called each time playback reaches STATE_ENDED, after the player has been rewound to position
     * 0.
     */
    var onVideoComplete: (() -> Unit)? = null
    /**
     * Read from the arguments in initView. Its isLike and ifCollection fields are changed in place
     * by the observers and the Bus listener, so it holds the state the buttons display.
     */
    var playletInfo: ExploreBean? = null
    /**
     * Only written by setIsSlide and logged in onResume.
     */
    private var isSlide: Boolean = true

    private var videoPlayer: PlayerView? = null
    private var playView: LinearLayout? = null
    private var playButton: ImageView? = null
    private var llGoQuanju: LinearLayout? = null
    private var tvJuming: TextView? = null
    private var videoRightToolView: TheatreVideoRightToolView? = null
    private var videoBottomToolView: TheatreVideoBottomToolView? = null

    /**
     * Starts at 2; the collect click sets it to 3, and the operation observer only updates state
     * when it is 3.
     */
    private var action = 2
    /**
     * Written by the follow and like clicks just before their requests and copied into each
     * request, so it must be set before playletLike or playletFollow runs.
     */
    var relationType = 1  //喜欢1  关注3
    // Follow requests go through a view model of their own, so a follow result is never taken
    // for a like result (or the other way round) when both are pending.
    private val followViewModel by lazy { ViewModelProvider(this).get("follow", PlayletViewModel::class.java) }

    /**
     * The order matters: the Bus listener is registered first, and playletInfo is read before
     * setCoverImg and setExoplayer, which both depend on it.
     */
    override fun initView(mRootView: View) {
        Bus.getInstance().addListener(function)
        // A missing argument leaves playletInfo null, and every later read of it uses safe calls.
        playletInfo = arguments?.getSerializable("playletInfo") as ExploreBean?
        initDataViewById(mRootView)
        setCoverImg()
        setExoplayer()
        initViewListener()
    }

    /**
     * Any id not found in the layout leaves its field null, and all later uses of these fields are
     * null-safe.
     */
    private fun initDataViewById(mRootView: View?){
        videoPlayer = mRootView?.findViewById(R.id.exoplayer_videoView)
        playView = mRootView?.findViewById(R.id.play_view)
        playButton = mRootView?.findViewById(R.id.button_play)
        lockImg = mRootView?.findViewById(com.dalvoza.star.R.id.video_coverImg)
        tvJuming = mRootView?.findViewById(R.id.exploreTitle)
        llGoQuanju = mRootView?.findViewById(R.id.ll_go_quanju)
        videoRightToolView = mRootView?.findViewById(R.id.video_right_tool)
        videoBottomToolView = mRootView?.findViewById(R.id.video_bottom_tool)

        // Moves the hint text down by the status bar height so it sits below the bar.
        requireView().findViewById<TextView>(R.id.txt_hint)?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    //1 点赞 2 取消点赞
    private fun playletLike(type: Int) {
        val exploreLike = PlayletLikeReq().apply {
            relationId = playletInfo?.id
            relationType = this@TVExploreDetailFragment.relationType
            this.type = type
        }
        mViewModel?.homePlayletExploreLike(exploreLike)
    }

    /**
     * Builds the same request shape as playletLike, but keyed by the creator id. It goes through
     * followViewModel, so its result lands in that model's LiveData rather than the like
     * observer's.
     */
    private fun playletFollow(type: Int) {
        val exploreLike = PlayletLikeReq().apply {
            relationId = playletInfo?.exploringDramaUser?.id
            relationType = this@TVExploreDetailFragment.relationType
            this.type = type
        }
        followViewModel.homePlayletExploreLike(exploreLike)
    }

    /**
     * operationType follows the current collection flag. For example, ifCollection 1 gives 2,
     * while 0 or null gives 1. type carries the `action` field, which is 3 when called from the
     * collect click.
     */
    private fun playletAction() {
        val req = PlayletOperationReq().apply {
            id = playletInfo?.id
            type = action
            operationType = if (playletInfo?.ifCollection == 1) 2 else 1
        }
        mViewModel?.homePlayletExploreOperation(req)
    }

    private fun setCoverImg() {
        // A cover containing "http" is used as is; otherwise it is appended to the Mhxq CDN base.
        // For example, "a.jpg" becomes the base followed by "a.jpg".
        val imageUrl = if(playletInfo?.cover?.contains("http") == true) playletInfo?.cover else LocalCacheUtil.getMhxqCdnUrl() + playletInfo?.cover
        ImageManager.getInstance().load(imageUrl, lockImg)
        // The cover is loaded and then hidden; it only becomes visible when the player reports
        // STATE_IDLE.
        lockImg?.visibility = View.GONE

        // onResume later resets this, based on whether a video URL exists.
        videoPlayer?.useController = true

        tvJuming?.text = playletInfo?.playletName
        videoRightToolView?.setInit(playletInfo)
        videoBottomToolView?.setPlayletInfo(playletInfo)

    }

    /**
     * Creates a new player for each fragment instance; onDestroy releases it.
     */
    private fun setExoplayer() {
        val player = SimpleExoPlayer.Builder(mContext).build()
        videoPlayer?.player = player
        videoPlayer?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT

        //设置视频源
        if(!playletInfo?.videoUrl.isNullOrEmpty()){
            // Unlike the cover, the video path is always prefixed with the CDN base. With no URL,
            // no media item is set and the player is never prepared.
            val mediaItem = MediaItem.fromUri(LocalCacheUtil.getCdnUrl() + playletInfo?.videoUrl)
            player.setMediaItem(mediaItem)
            //播放器准备
            player.prepare()
        }
        //设置监听事件
        player.addListener(object: Player.EventListener{
            override fun onIsLoadingChanged(isLoading: Boolean) {
                super.onIsLoadingChanged(isLoading)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                KLog.e("qwer 请求视频播放--是否播放=$isPlaying")
                // Broadcasts every change of the playing state so other listeners on Bus can
                // react.
                Bus.getInstance().sendEvent(VideoPlayingChangedEvent(isPlaying))
            }

            override fun onPlaybackStateChanged(state: Int) {//播放器的状态变化
                super.onPlaybackStateChanged(state)
                KLog.e("qwer 请求视频播放--当前集播放状态=$state")
                when(state){
                    Player.STATE_IDLE -> {
                        lockImg?.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        lockImg?.visibility = View.GONE

                        requireView().findViewById<TextView>(R.id.txt_hint)?.visibility = View.GONE
                        requireView().findViewById<ImageView>(R.id.img_network_exception)?.visibility = View.GONE
                    }
                    Player.STATE_ENDED -> {
                        // Rewinds to the start before notifying onVideoComplete and sending
                        // VideoPlayRepeatEvent with the item's playletId.
                        player.seekTo(0)
                        onVideoComplete?.invoke()
                        KLog.e("播放完成:${playletInfo?.playletName}")
                        Bus.getInstance().sendEvent(VideoPlayRepeatEvent(playletInfo?.playletId))
                    }
                }
            }

            // Every error is logged. The network-error hint and image are shown only when the
            // device is offline, and STATE_READY hides them again.
            override fun onPlayerError(error: ExoPlaybackException) {
                val isNetworkOnline = NetworkOnlineTestUtils.isNetworkOnline()
                LogUtil.e("qwer  ExoPlaybackException: $error ,是否有网络：$isNetworkOnline")
                if(!isNetworkOnline){
                    requireView().findViewById<TextView>(R.id.txt_hint)?.visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.img_network_exception)?.visibility = View.VISIBLE
                }
            }
        })

        // Tapping the play area toggles playback. The play button is visible while paused and
        // hidden while playing.
        playView?.setOnClickListener {
            if (player.isPlaying) {
                player.pause()
                playButton?.visibility = View.VISIBLE
                playButton?.setImageResource(cn.jzvd.R.drawable.jz_play_normal)
            } else {
                player.play()
                playButton?.visibility = View.GONE
                playButton?.setImageResource(cn.jzvd.R.drawable.jz_pause_normal)
            }
        }
    }

    private fun initViewListener(){
        llGoQuanju?.setOnClickListener {
            // A user who is not logged in gets a LoginEvent instead of being taken to
            // MhxqLookPlayletActivity.
            if (MyApplication.isNotLogin()) Bus.getInstance().sendEvent(LoginEvent(false) )
            else {
                MhxqLookPlayletActivity.start(mContext, playletInfo?.playletId)
            }
        }

        videoRightToolView?.apply {
            // Sets relationType to 3 before the request and always sends type 1.
            onClickFollowListener = {  //关注
                relationType = 3
                playletFollow(1)
            }
            // Setting action to 3 lets the operation observer's check pass when the result comes
            // back.
            onClickCollectListener = {  //收藏
                action = 3
                playletAction()
            }
            // Resets relationType to 1, because an earlier follow click may have left it at 3.
            onClickZhuiJuListener = {  //点赞
                relationType = 1
                playletLike(if (playletInfo?.isLike == 0) 1 else 2 )
            }
            onClickShareListener = {  //分享
                PlayletShareDialog.newInstance(AppShareInfo().apply{
                    exploreId = playletInfo?.id
                    title = playletInfo?.playletName
                    desc = playletInfo?.title
                    coverImage = CoverImgUtil.getUrl(playletInfo?.cover)
                    episodeNum = 0
                    shareUrl = playletInfo?.shareUrl
                }).showNow(parentFragmentManager, "")
            }
        }

    }

    fun setIsSlide(slideStatus: Boolean) {
        isSlide = slideStatus
    }

    override fun initObserver() {
        mViewModel?.let {
            it.savePlayletLogResult.observe(this) {}
            // The result payload is not read. The local collection flag is flipped (0 becomes 1,
            // and anything else becomes 0), then sent on Bus so every fragment showing the same
            // playletId updates.
            it.homePlayletExploreOperationResult.observe(this) { data->//收藏
                if (action == 3) {
                    playletInfo?.apply {
                        ifCollection = if(ifCollection == 0) 1 else 0
                    }
                    Bus.getInstance().sendEvent(CollectEvent(playletInfo?.playletId, playletInfo?.ifCollection!!))
                }
            }
            // Flips isLike locally on every result; for example, 1 becomes 0. The new value is
            // broadcast so matching fragments refresh their like buttons.
            it.homePlayletExploreLikeResult.observe(this) { data->//点赞
                playletInfo?.apply {
                    isLike = if(isLike == 0) 1 else 0
                }
                Bus.getInstance().sendEvent(LikeEvent(playletInfo?.playletId, playletInfo?.isLike!!))
            }
            followViewModel.homePlayletExploreLikeResult.observe(this) { data->//关注
                videoRightToolView?.setFollow(false)
                ToastUtils.showCenter("关注成功!")
                Bus.getInstance().sendEvent(FollowEvent(playletInfo?.exploringDramaUser?.id, 1))
            }
        }
    }

    /**
     * Registered in initView and removed in onDestroy. It also receives the events this fragment
     * sends itself.
     */
    private val function: IBusListener = IBusListener { o->
        if (o is LoginEvent) {
            // login state is not used here
        } else if (o is AppEvent && (o.type == AppEvent.EventTypeEnum.PLAYLET_LIKE || o.type == AppEvent.EventTypeEnum.PLAYLET_COLLECT)) {
            // nothing to update for these app events
        } else if (o is FollowEvent && o.creatorId == playletInfo?.exploringDramaUser?.id) {//关注
            // The flag is negated: isFollow 1 calls setFollow(false), and any other value calls
            // setFollow(true).
            videoRightToolView?.setFollow(!(o.isFollow == 1))
        } else if (o is LikeEvent) {//点赞
            KLog.i("点赞，playletId：${playletInfo?.playletId}————————${o.id}")
            // The event's value is copied rather than flipped. So when the sending fragment
            // receives its own event, its state stays the same.
            if (playletInfo?.playletId == o.id) {
                playletInfo?.isLike = o.isLike
                videoRightToolView?.setUpdateLikeStatus(playletInfo?.isLike!!)
            }
        } else if (o is CollectEvent) {//收藏
            KLog.i("收藏，playletId：${playletInfo?.playletId}————————${o.id}")
            if (playletInfo?.playletId == o.id) {
                playletInfo?.ifCollection = o.isCollect
                videoRightToolView?.setUpdateCollectStatus(playletInfo?.ifCollection!!)
            }
        }
    }

    fun getShareLink(): String {
        // Returns an empty string when there is no item.
        return if(playletInfo == null) "" else playletInfo?.shareUrl!!
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_playlet_recommend_detail
    }

    /**
     * Resumes playback, hides the play button and enables the controller only when the item has a
     * video URL.
     */
    override fun onResume() {
        super.onResume()
        KLog.e("请求的关联短剧名称---${playletInfo?.playletName}")
        KLog.e("请求视频地址---${LocalCacheUtil.getCdnUrl()}${playletInfo?.videoUrl}")
        KLog.e("请求视频是否滑动---$isSlide")
        videoPlayer?.player?.play()
        playButton?.visibility = View.GONE
        playButton?.setImageResource(cn.jzvd.R.drawable.jz_pause_normal)

        videoPlayer?.useController = !playletInfo?.videoUrl.isNullOrEmpty()
    }

    /**
     * Pauses playback and shows the play button so a tap on the play area can resume.
     */
    override fun onPause() {
        super.onPause()
        LogUtil.e("请求的关联短剧名称---${playletInfo?.playletName}")
        videoPlayer?.player?.pause()
        playButton?.visibility = View.VISIBLE
        playButton?.setImageResource(cn.jzvd.R.drawable.jz_play_normal)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the Bus listener first, so a destroyed fragment no longer updates its views,
        // then releases the player.
        Bus.getInstance().removeListener(function)
        videoPlayer?.player?.release()
    }

    /**
     * newInstance stores the bean under the same "playletInfo" key that initView reads back.
     */
    companion object {
        private const val TAG = "PlayletDetailFragment"
        @JvmStatic
        fun newInstance(playletInfo: ExploreBean?) = TVExploreDetailFragment().apply {
            arguments = Bundle().apply { putSerializable("playletInfo", playletInfo) }
        }
    }
}
