/*
 * Plays one short drama full screen inside the DJX SDK's drama-detail widget and lays its own
 * title bar, tool views and golden-bean reward panel over it. initData reads the drama parked in
 * outerDrama, builds the widget and sends server requests. initObserver turns the LiveData answers
 * to those requests into flags and jumps between episodes. Widget callbacks keep curIndex, the
 * title and watch logs in step. The unlock listener either confirms unlocks or plays a reward ad
 * whose outcome goes back through the SDK's CustomAdCallback. Picture-in-picture registers a
 * broadcast receiver for its play/pause button and removes it again when the window closes.
 */
package com.alralin.mvvm.ui.playlet

import android.app.PendingIntent
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Rational
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXEpisodeStatus
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.MainThread
import com.calrolix.lib_core.config.AppConfig
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.Md5Util
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.BusEvent
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.TimerEvent
import com.alralin.common.utility.bus.event.VideoPlayCsjEvent
import com.alralin.common.utility.bus.event.VideoPlaySelfEvent
import com.alralin.contants.H5Contants
import com.alralin.countdown.CustomCountDownTimer
import com.alralin.mvvm.common.CheckUtil
import com.alralin.mvvm.dialog.playlet_csj.CsjPlayletHistoryDialogDark
import com.alralin.mvvm.dialog.playlet_csj.CsjPlayletXuanJiDialogDark
import com.alralin.mvvm.dialog.playlet_csj.PlayletLuckDrawTipsDialog
import com.alralin.mvvm.dialog.playlet_csj.UnlockCsjPlayletDialog
import com.alralin.mvvm.dialog.playlet_self.PlayletShareDialog
import com.alralin.mvvm.model.request.AddLookAdLogReq
import com.alralin.mvvm.model.request.CsjPlayletUnlockEpisodeReq
import com.alralin.mvvm.model.request.GetAdUnlockVideoReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.VideoGoldenBeanAddReq
import com.alralin.mvvm.model.response.AppShareInfo
import com.alralin.mvvm.ui.playlet.view.VideoDetailBottomToolView
import com.alralin.mvvm.ui.playlet.view.VideoDetailRightToolView
import com.alralin.mvvm.ui.playlet.view.WatchVideoLuckDrawView
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.calrolix.lib_core.util.LogUtil as LogUtils
import com.alralin.utils.ToastUtils
import com.alralin.webview.WebWelfareMallActivity
import com.normedex.gxsewl.R

/**
 * Names a callback type that takes one bus event and returns nothing.
 */
typealias OnSdkListener = (BusEvent) -> Unit

/**
 * 穿山甲短剧播放页（黑夜模式）
 */
class CsjPlayletDetailActivityDark : BaseMvvmActivity<PlayletViewModel>() {

    /**
     * Holds the intent keys and the static handoff fields that let callers pass a drama in before
     * this screen is started.
     */
    companion object {
        
        private const val TAG = "请求--穿山甲PlayletDetail--"

        /**
         * Of these keys, this class reads only KEY_DRAMA_CURRENT_DURATION, KEY_DRAMA_FREE_SET and
         * KEY_DRAMA_LOCK_SET, all in initDramaData.
         */
        const val KEY_DRAMA_MODE = "key_drama_mode"
        const val KEY_DRAMA_FREE_SET = "key_drama_free_set"
        const val KEY_DRAMA_LOCK_SET = "key_drama_lock_set"
        const val KEY_DRAMA_HISTORY = "drama_history"
        const val KEY_DRAMA_INFINITE_SCROLL_ENABLED = "key_drama_infinite_scroll_enabled"
        const val KEY_DRAMA_CUSTOM_REPORT_ENABLED = "key_drama_custom_report_enabled"
        const val KEY_DRAMA_HIDE_LEFT_TOP_TIPS = "key_drama_hide_left_top_tips"
        const val KEY_DRAMA_UNLOCK_INDEX = "key_drama_unlock_index"
        const val KEY_DRAMA_CURRENT_DURATION = "drama_current_duration"

        //穿山甲实例
        var csjPlayletInstance: CsjPlayletDetailActivityDark?=null
        /**
         * Must be set before start is called, because initDramaData copies it into drama. If it is
         * null, initWidget builds nothing and the server requests go out with a null drama id.
         */
        var outerDrama: DJXDrama?=null

        /**
         * Puts no extras on the intent, so freeSet and lockSet read back as -1 and currentDuration
         * as 0. The drama to show travels only through outerDrama.
         */
        @JvmStatic
        fun start(context: Context?) {
            Intent(context, CsjPlayletDetailActivityDark::class.java)
                .run { context?.startActivity(this) }
        }
    }

    /**
     * Created by initWidget, and its fragment is placed in fl_container by init. onResume and
     * onPause forward to that fragment, and onDestroy destroys the widget.
     */
    private var dpWidget: IDJXWidget? = null
    /**
     * Stops init from building and committing a second widget fragment. playletNumCheck sets it
     * back to false.
     */
    private var isInited = false

    private var tvPlayletTitle: TextView? = null
    private var ivBack : ImageView? = null

    private var videoToolView: VideoDetailRightToolView?=null
    private var bottomVideoToolView: VideoDetailBottomToolView?=null
    private var watchVideoRewardView: WatchVideoLuckDrawView?=null
    private var layoutLuckDoor: ConstraintLayout?=null
    private var layoutTitle: ConstraintLayout?=null

    private var isCollect = false //是否收藏
    private var isLike = false //是否点赞
    private var isBuyAll = false //是否整剧解锁
    private var isVipOpen : Boolean = false
    private var isClearScreen = false //是否清屏
    private var isCanAddGoldenBean = false //是否可以抽奖
    
    /**
     * The episode number is 1-based, while mAllList is 0-based, so the matching entry is always
     * read as mAllList.safeGet(curIndex - 1).
     */
    private var curIndex = 1 // 当前集数
    /**
     * Chooses the request in playletAction: 1 is the ZhuiJu/like action routed through
     * likeViewModel, and 2 is the collect action routed through mViewModel.
     */
    private var action = 2 //收藏或点赞
    // Like actions go through a view model of their own, so each answer toggles its own button.
    private val likeViewModel by lazy { ViewModelProvider(this).get("like", PlayletViewModel::class.java) }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Built lazily by updatePictureInPictureActions on Android O and above. It is reused there, so
     * each call overwrites the actions and aspect ratio on the same builder.
     */
    private var builder: PictureInPictureParams.Builder? = null
    private var isInPictureMode = false
    private var drama: DJXDrama? = null
    /**
     * Updated only from onDJXVideoPlay whenever the play event carries an integer index.
     */
    private var lastIndex = 1
    /**
     * The intent value, or -1 when absent, is replaced with 6 by initWidget whenever a drama is
     * present, and that 6 is what the SDK config receives.
     */
    private var freeSet = 5 // 免费的集数
    private var lockSet = 2 // 锁定的集数
    private var mode = DJXDramaUnlockAdMode.MODE_SPECIFIC //单集广告模式
    /**
     * Rebuilt on every onDJXRequestSuccess with one entry per episode. The history, episode-picker
     * and unlock-refresh jumps read their target drama from this list.
     */
    private var mAllList: ArrayList<DJXDrama> = ArrayList()
    /**
     * Set when the unlock dialog is shown and cleared by its dialogDismiss callback. This keeps
     * showUnlockDialog to one dialog at a time.
     */
    private var isShowUnlockDialog :Boolean = false
    private var hasCheckAd: Boolean? = false //是否查询过服务器解锁广告信息
    /**
     * Set true by either reward video's completion listener. onResume consumes it once and resets
     * it, so a reward is collected at most once per completion.
     */
    var isLookAdSuccess : Boolean = false
    var splashMaxCountDowmTime: Long = 13 * 1000 //开屏广告展示倒计时最大时间
    private var redPackMaxCountDowmTime: Long = 8 * 1000 //看广告获取红包倒计时最大时间
    private var todayLoginRedPacket: Int? = -1
    private var curTime = 0 //事件监听时间
    private var dialogRunnable: Runnable? = null

    private var splashAdCountDownTimer: CustomCountDownTimer? = null
    private var redPackCountDownTimer: CustomCountDownTimer? = null
    
    /**
     * Filled from getCashInfoResult.
     */
    private var unlockPayMoney: Double? = 0.0
    /**
     * A string flag compared against "1" in unlockFlowStart. The user-info observer and the
     * unlock-list observer force it to "1" when the whole drama is bought or VIP was opened during
     * this session.
     */
    private var vip_status: String = "0" //0-非会员，1-会员
    private var payingUser: Int? = 0

    private var isCheckPayResult: Boolean = false //是否查询了支付结果
    private var isFirstLastLog : Boolean = true // 第1次获取上次播放记录
    /**
     * Written from two sources: the server answer in the csjPlayletUnlockEpisodeResult observer
     * and the SDK answer in getUnlockStatus. Whichever answer arrives last wins, and the list is
     * then handed to the episode-picker dialog.
     */
    private var unlockEpisodeList = ArrayList<Int>()  //已解锁剧集的集数列表
    /**
     * Set just before getPlayletUnlockEpisode is re-requested. The next unlock-list answer then
     * reloads episode curIndex once and clears the flag.
     */
    private var isUpdateUnlockList = false //解锁集数数据更新后是否需要刷新当前剧集
    private var isToCharge: Boolean = false //是否去充值了
    private var rechargeUnlockNum = 0 //充值解锁数量
    /**
     * Follows the widget's play, pause and continue callbacks. enterPipModel refuses to enter
     * picture-in-picture while it is false, and the picture-in-picture receiver uses it to decide
     * whether a tap pauses or resumes.
     */
    private var videoIsPlay = true //视频是否在播放
    /**
     * Sent unchanged as the ad source in every addLookAdLog request.
     */
    private var source = 4 // 广告来源
    /**
     * Overwritten by the reward video's ad-type listener before addLookAdLog sends it.
     */
    var advertisingType = 1 // 广告类型

    /**
     * Used both to decide isCanAddGoldenBean and as the text of the reward dialog. It falls back
     * to 0 when the info answer is null.
     */
    private var maxGoldBeans = 1 //最大可抽奖数量

    /**
     * Assigned in showCustomAd before the reward ad is loaded. The ad's reward and error callbacks
     * and unlockFlowEnd report through whichever callback was stored last.
     */
    lateinit var callback: IDJXDramaUnlockListener.CustomAdCallback

    // 观察者监听
    private val listener = IBusListener {
        if (it is VideoPlaySelfEvent) {
            if (isInPictureMode) {
                finish()
            }
        } else if(it is AppEvent) {
            if (it.type == AppEvent.EventTypeEnum.VIP_OPEN) {
                isVipOpen = true
                vip_status = "1"
            }
        }
    }

    /**
     * initDataView has to run before initViewListener, because the listeners attach to the views
     * it looks up. Without that order, each safe call would quietly skip its view.
     */
    override fun initView() {
        setStatusBar(false)
        Bus.getInstance().sendEvent(VideoPlayCsjEvent(true))
        // The companion keeps this instance until onDestroy clears it. Listeners registered here
        // are removed in onDestroy.
        csjPlayletInstance = this
        Bus.getInstance().addListener(listener)
        keepScreenOn()
        initDataView()
        initViewListener()
        getGoldenBeanInfo()
    }

    /**
     * The top padding equals the status bar height, because isSetFitSystemWindow returns false and
     * the layout otherwise draws under the status bar.
     */
    private fun initDataView() {
        watchVideoRewardView = findViewById(R.id.watch_video_reward)
        layoutTitle = findViewById(R.id.layout_title)
        ivBack = findViewById(com.tb.mob.R.id.iv_back)
        tvPlayletTitle = findViewById(R.id.tv_playlet_title)
        layoutLuckDoor = findViewById(R.id.layout_luck_door)
        videoToolView = findViewById(com.dalvoza.star.R.id.videoToolView)
        bottomVideoToolView = findViewById(R.id.bottom_tool)
        layoutTitle?.setPadding(0,getStatusBarHeight(),0,0)
    }

    /**
     * initDramaData goes first because the three requests after it read drama?.id, which is only
     * set once outerDrama has been copied.
     */
    override fun initData() {
        initDramaData()
        getPlayletUnlockEpisode()
        getPlayletCollectInfo()
        getPlayletLikeInfo()
    }

    /**
     * 监听
     */
    private fun initViewListener() {
        // The reward panel's video sets isReward to true, so the next onResume also calls
        // goldenBeanReward when CheckUtil allows a reward to be collected.
        watchVideoRewardView?.onClickRewardListener = {
            MhxqRewardVideoActivity.start(mContext, 1)
            // 激励视频播放完成
            MhxqRewardVideoActivity.setVideoCompleteListener {
                isReward = true
                isLookAdSuccess = true
            }
        }
        // Re-reads the golden-bean info after the panel finishes its add animation, so the counts
        // and isCanAddGoldenBean follow the server.
        watchVideoRewardView?.onAddShowFinishListener = {
            getGoldenBeanInfo()
        }
        // The draw-record page URL is built by appending the session id and then a userId query
        // parameter to the base URL, and WebWelfareMallActivity receives it under the "data"
        // extra.
        layoutLuckDoor?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            val web =
                H5Contants.URL_GoldenBean_LuckDraw + UserInfoUtil.getSessionId() + "&userId=" + UserInfoUtil.getUserId() //黄金豆抽奖记录
            val intent = Intent(mContext, WebWelfareMallActivity::class.java)
            intent.putExtra("data", web)
            startActivity(intent)
        }
        ivBack?.setOnClickListener {
            finish()
        }
        videoToolView?.setOnClickHistoryListener {
            showPlayletHistoryDialog()
        }
        // Does nothing while drama is null, and shares the metadata of whichever drama object
        // playletNumCheck last stored.
        videoToolView?.setOnClickShareListener {
            drama?.let {
                val data = AppShareInfo()
                data.title = it.title
                data.desc = it.desc
                data.coverImage = it.coverImage
                data.episodeNum = it.total
                val appShareDialog = PlayletShareDialog.newInstance(data)
                appShareDialog.showNow(supportFragmentManager,"")
            }
        }
        videoToolView?.setOnClickCollectListener {
            action = 2
            playletAction()
        }
        videoToolView?.setOnClickZhuiJuListener {
            action = 1
            playletAction()
        }
        bottomVideoToolView?.setOnClickSelectListener {
            if (drama != null) {
                showPlayletXuanJiDialog()
            }
        }
        // Hides or shows the title bar, the right tool column and the luck-door entry, while the
        // bottom tool view stays visible so the same button can bring them back.
        bottomVideoToolView?.setOnClickClearScreentListener {
            if (isClearScreen) {
                isClearScreen = false
                layoutTitle?.visibility = View.VISIBLE
                videoToolView?.visibility = View.VISIBLE
                layoutLuckDoor?.visibility = View.VISIBLE
            } else {
                isClearScreen = true
                layoutTitle?.visibility = View.GONE
                videoToolView?.visibility = View.GONE
                layoutLuckDoor?.visibility = View.GONE
            }
        }
    }

    /**
     * 初始化短剧信息
     */
    private fun initDramaData() {
        // The copied drama supplies the starting episode; for example, a drama with index 3 sets
        // curIndex to 3 and the title to 第3集· followed by its title.
        drama = outerDrama
        drama?.let {
            curIndex = it.index
            LogUtil.e(TAG+"mInitUnlockIndex--$curIndex--$it")
            tvPlayletTitle?.text = String.format("第%d集·%s", it.index, it.title)
        }
        currentDuration = intent.getIntExtra(KEY_DRAMA_CURRENT_DURATION, 0)
        // Both fall back to -1 when the extra is missing. lockSet is not read again in this class,
        // and freeSet is overwritten in initWidget.
        freeSet = intent.getIntExtra(KEY_DRAMA_FREE_SET, -1)
        lockSet = intent.getIntExtra(KEY_DRAMA_LOCK_SET, -1)
        // init is private and called only from here, so the widget exists only if the SDK already
        // reported a successful start at this moment.
        if (DJXSdk.isStartSuccess()) {
            init()
        }
        getUserInfo()
        // Reports daily task type 3 once per creation of this screen.
        dayActivityAdd(3)  // 每日任务
    }

    override fun initObserver() {
        mViewModel?.run {
            // The server value sets vip_status, but a full purchase or a VIP opening seen in this
            // session forces it back to "1". A later user-info answer therefore cannot downgrade
            // the user.
            getUserInfoResult.observe(this@CsjPlayletDetailActivityDark) {
                vip_status = if (it?.vipStatus != null) it.vipStatus.toString() else "0"
                if (isBuyAll) vip_status = "1"
                if (isVipOpen) vip_status = "1"
            }
            //获取资金信息
            getCashInfoResult.observe(this@CsjPlayletDetailActivityDark) {
                unlockPayMoney = it?.unlockPayMoney
                payingUser = it?.payingUser
            }
            //穿山甲短剧已解锁列表
            getUnlockPlayListResult.observe(this@CsjPlayletDetailActivityDark) {
                // An entry whose playletId equals the current drama id as a string and whose
                // numList is null or empty counts as the whole drama being bought.
                it?.let { it1->
                    it1.forEach { data ->
                        if (data.playletId == drama?.id.toString()) {
                            if (data.numList.isNullOrEmpty()) {
                                isBuyAll = true
                                vip_status = "1"
                            }
                        }
                    }
                }
            }
            //已解锁剧集列表
            csjPlayletUnlockEpisodeResult.observe(this@CsjPlayletDetailActivityDark) {
                // The server's list replaces unlockEpisodeList. When a refresh was pending, the
                // episode at curIndex is reloaded; for example, curIndex 4 reads mAllList index 3,
                // and the let skips the jump when safeGet yields null.
                it?.let { it1 ->
                    unlockEpisodeList.clear()
                    unlockEpisodeList = it1 as ArrayList<Int>
                    if (isUpdateUnlockList) {
                        isUpdateUnlockList = false
                        val drama1 = mAllList.safeGet(curIndex -1)
                        drama1?.let { it2 ->
                            playletNumCheck(it2)
                        }
                    }
                }
            }
            //获取上次播放的剧集信息
            csjPlayletWatchLogGetResult.observe(this@CsjPlayletDetailActivityDark) {
                // Only the first element is used and missing data means episode 1. The jump is
                // skipped when mAllList has no entry at that position yet.
                isFirstLastLog = false
                val unlockIndex = it?.safeGet(0)?.num ?: 1 //解锁集数，默认1
                curIndex = unlockIndex
                val drama1 = mAllList.safeGet(curIndex -1)
                drama1?.let {
                    playletNumCheck(it)
                }
            }
            //穿山甲短剧收藏状态
            csjPlayletCollectStatusResult.observe(this@CsjPlayletDetailActivityDark) {
                // Any non-empty list counts as collected, and the same rule is used for the like
                // status below.
                isCollect = (it?.size ?: 0) > 0
                videoToolView?.setInitCollectStatus(isCollect)
            }
            //穿山甲短剧点赞状态
            csjPlayletLikeStatusResult.observe(this@CsjPlayletDetailActivityDark) {
                isLike = (it?.size ?: 0) > 0
                videoToolView?.setInitZhuiJuStatus(isLike)
            }
            //穿山甲点赞收藏操作结果
            csjPlayletActionResult.observe(this@CsjPlayletDetailActivityDark) {
                // This toggles the collect button locally instead of reloading the status. Like
                // actions answer through likeViewModel, so a pending one is never taken for this.
                videoToolView?.setUpdateCollectStatus()
            }
            // Answers to like actions arrive here only, because playletAction sends action 1
            // through likeViewModel.
            likeViewModel.csjPlayletActionResult.observe(this@CsjPlayletDetailActivityDark) {
                videoToolView?.setUpdateZhuiJuStatus()
            }
            // 添加看短剧广告记录
            addLookAdLogResult.observe(this@CsjPlayletDetailActivityDark) {
                // An empty or null log id ends the flow here and hides the loading dialog.
                // Otherwise the id is kept for adUnlockVideo.
                if (it.isNullOrEmpty()) {
                    hideLoadingDialog()
                    return@observe
                }
                adLogId = it
                if (isLookAdSuccess) {

                }
            }
            //领取广告短剧奖励
            getAdUnlockVideoResult.observe(this@CsjPlayletDetailActivityDark) {
                // On success, the flag makes the next unlock-list answer reload the current
                // episode. The loading dialog is hidden here only on failure.
                if (it.success) {
                    isUpdateUnlockList = true
                    getPlayletUnlockEpisode()
                } else {
                    hideLoadingDialog()
                }
            }
            //黄金豆抽奖详情
            getPlayletGoldenBeanInfoResult.observe(this@CsjPlayletDetailActivityDark) {
                maxGoldBeans = it?.maxGoldBeans?:0 // 最大可抽奖数量
                val meGoldBeans = it?.meGoldBeans?:0 //当前可抽奖数量
                // Only a response whose baseIsOn is 1 shows the panel; a null response hides it
                // and disables bean adding.
                val isOn = it != null && it.baseIsOn == 1// 是否开启看视频攒黄金豆开关
                if (isOn) {
                    watchVideoRewardView?.visibility = View.VISIBLE
                    layoutLuckDoor?.visibility = View.VISIBLE

                    // For example, with meGoldBeans 3 and maxGoldBeans 5, finished videos keep
                    // adding beans. At 5 of 5, onDJXVideoCompletion stops calling goldenBeanAdd.
                    isCanAddGoldenBean = meGoldBeans < maxGoldBeans
                    watchVideoRewardView?.setInfo(it)
                } else {
                    watchVideoRewardView?.visibility = View.GONE
                    layoutLuckDoor?.visibility = View.GONE
                    isCanAddGoldenBean = false
                }
            }
            //黄金豆添加结果
            playletGoldenBeanAddResult.observe(this@CsjPlayletDetailActivityDark) {
                watchVideoRewardView?.addGoldenBeanSuccess()
            }

            //领取奖励
            playletGoldenBeanRewardResult.observe(this@CsjPlayletDetailActivityDark) {
                // Shows the result dialog and then re-reads the info, so the panel's counts
                // reflect the reward just taken.
                showGoldenBeanRewardDialog()
                getPlayletGoldenBeanInfo()
            }
        }
    }

    /**
     * 黄金豆抽奖结果弹窗
     */
    private fun showGoldenBeanRewardDialog() {
        PlayletLuckDrawTipsDialog.newInstance(maxGoldBeans.toString()).showNow(supportFragmentManager,"")
    }

    override fun onResume() {
        super.onResume()
        val fragment = dpWidget?.getFragment()
        fragment?.onResume()
        // The flag is consumed before the 300 ms delayed call runs. The reward-panel path
        // (isReward true) also requests the golden-bean reward when CheckUtil agrees, while the
        // unlock-dialog path only runs the check.
        if (isLookAdSuccess) {
            isLookAdSuccess = false
            if (isReward) {
                //调接口，领取视频奖励 和 领取黄金豆奖励
                MainThread.postDelayed({
                    if (CheckUtil.isCanCollectReward(mContext)) {
                        goldenBeanReward()
                    }
                },300)
            } else {
                //调接口，领取视频奖励
                MainThread.postDelayed({
                    CheckUtil.isCanCollectReward(mContext)
                },300)
            }
        }
    }

    /**
     * Re-reads user info so the observer can recompute vip_status when the user comes back to this
     * screen, then resumes the watch-time tracking.
     */
    override fun onRestart() {
        super.onRestart()
        getUserInfo()
        Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.Watch_Time_Continue))
    }

    override fun onPause() {
        super.onPause()
        val fragment = dpWidget?.getFragment()
        fragment?.onPause()
    }

    /**
     * The static instance is cleared only if it still points here, so a newer instance's reference
     * survives this one's teardown. The receiver is unregistered only if picture-in-picture never
     * reported its exit.
     */
    override fun onDestroy() {
        Bus.getInstance().sendEvent(TimerEvent(true))
        super.onDestroy()
        dpWidget?.destroy()
        MainThread.remove {  }
        Bus.getInstance().removeListener(listener)
        if (csjPlayletInstance === this) {
            csjPlayletInstance = null
        }
        mReceiver?.let {
            unregisterReceiver(it) // 注销广播
            mReceiver = null // 清除广播实例
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_csj_playlet_detail_dark
    }

    /**
     * Returning false lets the layout draw under the status bar, which is why initDataView pads
     * the title bar.
     */
    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    // 初始化短剧组件
    private fun init() {
        // Without this guard a second call would create another widget and replace the fragment in
        // fl_container.
        if (isInited) {
            return
        }
        initWidget()
        val supportFragmentManager = this.supportFragmentManager
        // Replacing, instead of adding, means any fragment already in fl_container is swapped out
        // for this widget's fragment.
        dpWidget?.apply {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, getFragment()).commit()
        }
        isInited = true
    }

    /**
     * 创建短剧详情组件
     */
    private fun initWidget() {
        // Nothing is built without a drama, which leaves dpWidget null, so every later widget call
        // is skipped.
        drama?.let {
            freeSet = 6
            mode = DJXDramaUnlockAdMode.MODE_SPECIFIC
            // Specific-episode ad mode is configured with 6 free episodes; the listener passed
            // here decides how the SDK unlocks locked episodes.
            val config = DJXDramaDetailConfig.obtain(
                mode, freeSet, object : IDJXDramaUnlockListener {
                    // Resumes the widget fragment after the unlock flow. A null status code is
                    // taken as success and is reported to the stored CustomAdCallback as a
                    // verified reward.
                    override fun unlockFlowEnd(
                        drama: DJXDrama,
                        code: IDJXDramaUnlockListener.UnlockErrorStatus?,
                        map: Map<String, Any>?
                    ) {
                        LogUtil.d("${TAG}unlockFlowEnd: drama, code: $code, map: map")
                        dpWidget?.getFragment()?.onResume()
                        if (code == null) {
                            callback.onRewardVerify(DJXRewardAdResult(true))
                        }
                    }

                    // Stores the SDK's UnlockCallback and moves curIndex and the title to the
                    // episode being unlocked. It then confirms at once with METHOD_AD, passing 10
                    // for VIP or full-purchase users and 3 for everyone else, without showing any
                    // dialog here.
                    override fun unlockFlowStart(
                        drama: DJXDrama,
                        callback: IDJXDramaUnlockListener.UnlockCallback,
                        map: Map<String, Any>?
                    ) {
                        LogUtil.d("${TAG}unlockFlowStart: $drama, map: , curIndex：${drama.index}")

                        val title = drama.title
                        val index = drama.index
                        tvPlayletTitle?.text = String.format("第%d集·%s", index, title)
                        curIndex = drama.index
                        unlockCall = callback
                        if (vip_status == "1" || isBuyAll) {
                            drama.run {
                                val unlockInfo = DJXDramaUnlockInfo(
                                    id, 10, DJXDramaUnlockMethod.METHOD_AD, false
                                )
                                unlockCall?.onConfirm(unlockInfo)
                            }
                        } else {
                            drama.run {
                                val unlockInfo = DJXDramaUnlockInfo(
                                    id, 3, DJXDramaUnlockMethod.METHOD_AD, false
                                )
                                unlockCall?.onConfirm(unlockInfo)
                            }
                        }
                    }

                    // The SDK asks the host to play its own ad. The callback is stored first
                    // because showCustomAdVideo reports the outcome through that field.
                    override fun showCustomAd(
                        drama: DJXDrama,
                        callback: IDJXDramaUnlockListener.CustomAdCallback
                    ) {
                        LogUtil.d("${TAG}showCustomAd: ")
                        this@CsjPlayletDetailActivityDark.callback = callback
                        showCustomAdVideo()
                    }

                }
            )
            // 设置功能按钮显示开关
            config.hideLikeButton(true)   // 隐藏点赞和稍后看按钮
            config.hideFavorButton(true)   // 隐藏收藏按钮
            config.hideBack(true, null)    // 隐藏返回按钮
            config.hideBottomInfo(true)
            // The long-press speed hint is shown only in debug builds.
            if (AppConfig.isDebug) {
                config.hideLongClickSpeed(false)
            } else {
                config.hideLongClickSpeed(true)     // 隐藏长按倍速提醒
            }
            config.infiniteScrollEnabled(true)  //开启无限滚动
            config.hideTopInfo(true) //隐藏当前播放集数的标题
            config.hideMore(true)
            // 设置监听器
            config.listener(dramaListener)
            config.adListener(dramaAdListener)
            val paramObtain =
                DJXWidgetDramaDetailParams.obtain(drama!!.id, curIndex, config)
            dpWidget = DJXSdk.factory().createDramaDetail(paramObtain)
        }
    }

    // 获取穿山甲已解锁集数列表
    private fun getUnlockStatus() {
        drama?.let {
            DJXSdk.service()
                .getEpisodesStatus(it.id, 6,
                    object : IDJXService.IDJXCallback<List<DJXEpisodeStatus>> {
                        override fun onSuccess(
                            unlockList: List<DJXEpisodeStatus>?,
                            others: DJXOthers?
                        ) {
                            unlockEpisodeList.clear()
                            unlockList?.forEach {
                                if (!it.isLocked) {
                                    unlockEpisodeList.add(it.index)
                                }
                            }
                        }
                        override fun onError(err: DJXError) {
                        }
                    })
        }
    }

    /**
     * The loading dialog stays up until the ad actually shows or fails to load. The loaded ad is
     * shown right away instead of being cached for later.
     */
    private fun showCustomAdVideo() {
        showLoadingDialog()
        val slotId = "YOUR_REWARD_AD_CODE_ID"
        val slot = AdSlot.Builder()
            .setCodeId(slotId) //广告位id
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        TTAdSdk.getAdManager().createAdNative(mContext).loadRewardVideoAd(slot,
            object: TTAdNative.RewardVideoAdListener{
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                    ad?.run {
                        setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                            override fun onAdShow() {
                                hideLoadingDialog()
                            }

                            override fun onAdVideoBarClick() {
                            }

                            override fun onAdClose() {
                            }

                            override fun onVideoComplete() {
                            }

                            override fun onVideoError() {
                            }

                            override fun onRewardVerify(
                                rewardVerify: Boolean,
                                rewardAmount: Int,
                                rewardName: String?,
                                errorCode: Int,
                                errorMsg: String?
                            ) {
                            }

                            // Passes the ad's validity straight to the SDK, so the SDK alone
                            // decides whether the episode unlocks.
                            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                                // 通知短剧组件广告奖励结果
                                callback.onRewardVerify(DJXRewardAdResult(isRewardValid))
                            }

                            override fun onSkippedVideo() {
                            }
                        })
                        showRewardVideoAd(mContext)
                    }
                }

                override fun onRewardVideoCached() {

                }

                // A failed load reports an unverified reward, so the SDK's unlock flow ends
                // without unlocking the episode.
                override fun onError(errCode: Int, errMsg: String?) {
                    LogUtil.i("${TAG}reward load fail: " + "errCode: " + errCode +", errMsg: "+errMsg)
                    ToastUtils.show("广告展示失败，请稍后重试")
                    hideLoadingDialog()
                    callback.onRewardVerify(DJXRewardAdResult(false))
                }

                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                }
            })
    }

    private fun getGoldenBeanInfo() {
        mViewModel?.getPlayletGoldenBeanInfo()
    }

    /**
     * The request is signed with an MD5 over the timestamp, the value from getSessionId and a
     * fixed suffix, so the server can recompute the signature from the same fields.
     */
    private fun goldenBeanAdd() {
        val reqModel = VideoGoldenBeanAddReq()
        reqModel.playletId = drama?.id
        reqModel.num = curIndex
        reqModel.timestamp = System.currentTimeMillis()
        val userId = UserInfoUtil.getSessionId()
        reqModel.sign =
            Md5Util.md5("" + reqModel.timestamp + userId + "YOUR_SIGN_SALT")
        reqModel.scope = 2
        mViewModel?.playletGoldenBeanAdd(reqModel)
    }

    private fun goldenBeanReward() {
        mViewModel?.playletGoldenBeanReward()
    }

    private fun getUserInfo() {
        mViewModel?.getUserInfo()
    }

    private fun getCashInfoData() {
        mViewModel?.getCashInfo()
    }

    /**
     * Records which caller asked, so the answer can later be told apart as a payment-result check.
     */
    private fun getUnlockPlayletList(isCheckPayResult: Boolean) {
        this.isCheckPayResult = isCheckPayResult
        mViewModel?.unlockPlayList()
    }

    /**
     * The answer lands in the csjPlayletUnlockEpisodeResult observer, which replaces
     * unlockEpisodeList.
     */
    private fun getPlayletUnlockEpisode() {
        val reqModel = CsjPlayletUnlockEpisodeReq()
        reqModel.shortplayId = drama?.id
        mViewModel?.csjPlayletUnlockEpisode(reqModel)
    }

    private fun dayActivityAdd(type: Int) {
        mViewModel?.activityAdd(type)
    }

    /**
     * Runs on every onDJXVideoPlay that has an index. It saves both the resume position (episode
     * curIndex, progress fixed at 1) and a watch count.
     */
    private fun playletLogSave() {
        savePlayletLogInfo()
        savePlayletWatchCount()
    }

    private fun savePlayletLogInfo() {
        val reqModel = SaveAndGetPlayletLogReq()
        reqModel.playletId = drama?.id
        reqModel.playletName = drama?.title
        reqModel.cover = drama?.coverImage
        reqModel.num = curIndex
        reqModel.progressBar = 1
        reqModel.total = drama?.total
        reqModel.tenantId = "1"
        mViewModel?.csjPlayletWatchLogSave(reqModel)
    }

    private fun savePlayletWatchCount() {
        val reqModel = SaveAndGetPlayletLogReq()
        reqModel.playletId = drama?.id
        reqModel.num = curIndex
        reqModel.tenantId = "1"
        mViewModel?.csjPlayletWatchCountSave(reqModel)
    }

    /**
     * Asked only while isFirstLastLog is still true; the observer clears that flag when the answer
     * arrives.
     */
    private fun getPlayletLogInfo() {
        val reqModel = SaveAndGetPlayletLogReq()
        reqModel.playletId = drama?.id
        mViewModel?.csjPlayletWatchLogGet(reqModel)
    }

    private fun getPlayletCollectInfo() {
        val reqModel = PlayletActionReq()
        reqModel.playletId = drama?.id
        reqModel.action = 2
        mViewModel?.csjPlayletCollectStatus(reqModel)
    }

    private fun getPlayletLikeInfo() {
        val reqModel = PlayletActionReq()
        reqModel.playletId = drama?.id
        reqModel.action = 1
        mViewModel?.csjPlayletLikeStatus(reqModel)
    }

    /**
     * The request is routed by action, so like and collect answers reach separate observers and
     * each toggles only its own button.
     */
    private fun playletAction() {
        val reqModel = PlayletActionReq()
        reqModel.action = action
        reqModel.playletId = drama?.id
        reqModel.num = curIndex
        reqModel.total = drama?.total
        reqModel.cover = drama?.coverImage
        reqModel.playletName = drama?.title
        reqModel.tenantId = 1
        (if (action == 1) likeViewModel else mViewModel)?.csjPlayletAction(reqModel)
    }

    /**
     * Filled by the addLookAdLog observer and sent back in adUnlockVideo, tying the unlock claim
     * to the logged ad view.
     */
    var adLogId : String? = null

    /**
     * Called when the unlock dialog's reward video completes. The returned log id arrives in the
     * addLookAdLogResult observer.
     */
    fun addLookAdLog() {
        val reqModel = AddLookAdLogReq()
        reqModel.advertisingId = "app自营"
        reqModel.tenantId = 1
        reqModel.playletId = drama?.id
        reqModel.playletNum = curIndex
        reqModel.type  = 2 // 广告点类型
        reqModel.source = source // 广告来源
        reqModel.advertisingType = advertisingType //广告类型
        reqModel.playletType = 2 // 短剧类型
        reqModel.playletName = drama?.title
        mViewModel?.addLookAdLog(reqModel)
    }

    /**
     * Sends the stored adLogId with the current episode; a successful answer triggers the
     * unlock-list refresh and reload.
     */
    private fun adUnlockVideo() {
        val reqModel = GetAdUnlockVideoReq()
        reqModel.adLogId = adLogId
        reqModel.playletType = 2 //短剧类型
        reqModel.playletId = drama?.id
        reqModel.playletNum = curIndex
        reqModel.total = drama?.total
        mViewModel?.adUnlockVideo(reqModel)
    }

    // 历史剧集弹窗
    private fun showPlayletHistoryDialog() {
        // The pick listener is attached after showNow. A chosen history entry becomes the current
        // drama through playletNumCheck.
        val dialog = CsjPlayletHistoryDialogDark.newInstance()
        dialog.showNow(supportFragmentManager,"")
        dialog.setOnClickPlayletHistory { it ->
            it?.let {
                playletNumCheck(it)
            }
        }
    }

    // 选集弹窗
    private fun showPlayletXuanJiDialog() {
        val dialog = CsjPlayletXuanJiDialogDark.newInstance()
        // The dialog gets the current episode, the unlocked indexes, every episode and the VIP
        // flag, so it can mark each episode as locked or open.
        dialog.setPlayletData(curIndex,unlockEpisodeList, mAllList, vip_status)
        dialog.showNow(supportFragmentManager,"")
        // Taps on unlocked and locked episodes are handled the same way here: both jump via
        // playletNumCheck, and the SDK's unlock listener deals with locked ones.
        dialog.setOnClickUnlockListener { index, drama ->
            drama?.let {
                playletNumCheck(it)
            }
        }
        dialog.setOnClickLockListener{ index, drama ->
            drama?.let {
                playletNumCheck(it)
            }
        }
    }

    // 解锁弹窗
    private fun showUnlockDialog() {
        // Only one unlock dialog can be shown at a time; dialogDismiss clears the flag again.
        if (isShowUnlockDialog) return
        val dialog = UnlockCsjPlayletDialog.newInstance(drama?.id, drama?.title, drama?.total,tvPlayletTitle?.text.toString())
        dialog.showNow(supportFragmentManager,"")
        isShowUnlockDialog = true
        // 观看广告
        dialog.goLookAd = {
            drama?.let {
                MhxqRewardVideoActivity.start(mContext,1)
                // 激励视频播放完成
                MhxqRewardVideoActivity.setVideoCompleteListener {
                    isReward = false
                    isLookAdSuccess = true
                    addLookAdLog()
                }
                MhxqRewardVideoActivity.setVideoAdTypeListener { type ->
                    advertisingType = type
                }
            }
        }
        // 支付
        dialog.goRechargeUnlockAll = {
            LogUtils.e("请求----支付宝支付---短剧信息---" + drama?.id)
            isUpdateUnlockList = true
            getPlayletUnlockEpisode()
        }
        // 升级成为会员
        dialog.goRecharge = {
            isToCharge = it
        }
        //关闭弹窗
        dialog.dialogDismiss = {
            isShowUnlockDialog = false
        }
    }

    /**
     * Read from the intent with 0 as the default.
     */
    private var currentDuration = 0

    //创建监听器
    private var dramaListener: IDJXDramaListener = object : IDJXDramaListener() {

        override fun onDJXSeekTo(position: Int, time: Long) {
            super.onDJXSeekTo(position, time)
            Log.d(TAG, "onDPSeekTo:")
        }

        override fun onDJXPageChange(index: Int, data: Map<String?, Any?>?) {
            super.onDJXPageChange(index, data)
            Log.d(TAG, "onDPPageChange:$data")
        }

        // Only a play event with an integer "index" updates the episode, saves logs and resumes
        // watch-time tracking. The SDK unlock status is re-read after every play, with or without
        // an index.
        override fun onDJXVideoPlay(data: Map<String?, Any?>?) {
            super.onDJXVideoPlay(data)
            videoIsPlay = true
            Log.d(TAG, "onDPVideoPlay:$data")
            val index = data?.get("index") as? Int
            index?.let {
                lastIndex = it
                val title = data?.get("title") as? String
                val indexdata = (data?.get("index") as? Int)
                tvPlayletTitle?.text = String.format("第%d集·%s", indexdata, title)
                indexdata?.let {
                    curIndex = it
                }
                playletLogSave()
                // 每日观看视频
                Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.Watch_Time_Continue))
            }
            getUnlockStatus()
        }

        // Clearing videoIsPlay here stops enterPipModel from entering picture-in-picture and makes
        // the next picture-in-picture tap resume.
        override fun onDJXVideoPause(data: Map<String?, Any?>?) {
            super.onDJXVideoPause(data)
            videoIsPlay = false
            Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.Watch_Time_Pause))
            Log.d(TAG, "onDPVideoPause:$data")
        }

        override fun onDJXVideoContinue(data: Map<String?, Any?>?) {
            super.onDJXVideoContinue(data)
            videoIsPlay = true
            Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.Watch_Time_Continue))
            Log.d(TAG, "onDPVideoContinue:$data")
        }

        // Adds a golden bean only after a full episode finishes, and only while the panel is
        // enabled and under its maximum.
        override fun onDJXVideoCompletion(data: Map<String?, Any?>?) {
            super.onDJXVideoCompletion(data)
            Log.d(TAG, "onDPVideoCompletion:$data")
            if (isCanAddGoldenBean) {
                goldenBeanAdd()
            }
        }

        override fun onDJXVideoOver(data: Map<String?, Any?>?) {
            super.onDJXVideoOver(data)
            Log.d(TAG, "onDPVideoOver:$data")
        }

        override fun onDJXClose() {
            super.onDJXClose()
            Log.d(TAG, "onDPClose")
        }

        override fun onDJXRequestStart(data: Map<String?, Any?>?) {
            super.onDJXRequestStart(data)
            Log.d(TAG, "onDPRequestStart:$data")
            Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.Watch_Time_Continue))
        }

        override fun onDJXRequestFail(errorCode: Int, errorMsg: String?, data: Map<String?, Any?>?) {
            super.onDJXRequestFail(errorCode, errorMsg, data)
            Log.d(TAG, "onDPRequestFail:$data")
        }

        // Only the first map is read, and mAllList gets one copy of its metadata per episode. For
        // example, a total of 20 gives indexes 1 to 20, with episode 1 at list index 0 and one
        // shared timestamp.
        override fun onDJXRequestSuccess(data: List<Map<String?, Any?>?>?) {
            super.onDJXRequestSuccess(data)
            LogUtil.e("请求--剧集详情")
            mAllList.clear()
            data?.let {
                val time = System.currentTimeMillis()
                for (i in 1..it.first()?.get("total").toString().toInt()) {
                    val dra = DJXDrama()
                    dra.id = it.first()?.get("drama_id").toString().toLong()
                    dra.title = it.first()?.get("title").toString()
                    dra.coverImage = it.first()?.get("cover_image").toString()
                    dra.status = it.first()?.get("status").toString().toInt()
                    dra.total = it.first()?.get("total").toString().toInt()
                    dra.index = i
                    dra.type = it.first()?.get("type").toString()
                    dra.desc = it.first()?.get("desc").toString()
                    dra.scriptName = it.first()?.get("script_name").toString()
                    dra.scriptAuthor = it.first()?.get("script_author").toString()
                    dra.createTime = time
                    dra.actionTime = time
                    mAllList.add(dra)
                }
            }
            bottomVideoToolView?.setEpisodes(mAllList.size)
            // The flag is cleared only when the last-watched answer arrives, so further request
            // successes before then ask for it again.
            if (isFirstLastLog) {
                getPlayletLogInfo() //第1次获取上次播放记录
            }
        }

        override fun onDramaSwitch(data: Map<String?, Any?>?) {
            super.onDramaSwitch(data)
            Log.d(TAG, "onDramaSwitch:$data")
            showPageTitle(data)
        }

        override fun onDramaGalleryClick(data: Map<String?, Any?>?) {
            super.onDramaGalleryClick(data)
            data?.run {
                Log.d(TAG, "onDramaGalleryClick: $data")
            }
        }

        override fun onDramaGalleryShow(data: Map<String?, Any?>?) {
            super.onDramaGalleryShow(data)
            data?.run {
                Log.d(TAG, "onDramaGalleryShow: $data")
            }
        }

        override fun onRewardDialogShow(data: Map<String?, Any?>?) {
            super.onRewardDialogShow(data)
            data?.run {
                Log.d(TAG, "onRewardDialogShow: $data")
            }
        }

        override fun onUnlockDialogAction(action: String?, data: Map<String?, Any?>?) {
            super.onUnlockDialogAction(action, data)
            data?.run {
                Log.d(TAG, "onUnlockDialogAction: action=$action map=$data")
            }
        }
    }

    /**
     * true means the reward came from the golden-bean panel and false means it came from the
     * unlock dialog; onResume chooses its reward path from it.
     */
    var isReward = true

    /**
     * curIndex changes only when the switch data carries an integer index. A missing index or
     * title is formatted as "null" in the title text.
     */
    private fun showPageTitle(data: Map<String?, Any?>?) {
        val title = data?.get("title") as? String
        val index = data?.get("index") as? Int
        tvPlayletTitle?.text = String.format("第%d集·%s", index, title)
        index?.let {
            curIndex = it
        }
    }

    // 切换到指定剧集
    private fun playletNumCheck(drama: DJXDrama?) {
        isInited = false
        this.drama = drama
        drama?.let {
            curIndex = it.index
            LogUtil.e("mInitUnlockIndex===$curIndex====$it")
            tvPlayletTitle?.text = String.format("第%d集·%s", it.index, it.title)
        }
        dpWidget?.setCurrentDramaIndex(curIndex)
    }

    private var unlockCall: IDJXDramaUnlockListener.UnlockCallback? = null



    //创建监听器
    private val dramaAdListener: IDJXAdListener =object : IDJXAdListener() {
        override fun dataAdSkipEpisode(skipEpisode: Int, drama: DJXDrama?, map: HashMap<*, *>?) {
            super.dataAdSkipEpisode(skipEpisode, drama, map)
            Log.d(TAG, "dataAdSkipEpisode:")
        }

        override fun dataAdClicked(drama: DJXDrama?, map: HashMap<*, *>?) {
            super.dataAdClicked(drama, map)
            Log.d(TAG, "dataAdClicked:$drama")
        }

        override fun dataAdShow(drama: DJXDrama?, map: HashMap<*, *>?) {
            super.dataAdShow(drama, map)
            Log.d(TAG, "dataAdShow:$drama")
        }

        override fun dataAdClosed(drama: DJXDrama?, map: HashMap<*, *>?) {
            super.dataAdClosed(drama, map)
            Log.d(TAG, "dataAdClosed:$drama")
        }

        override fun dataAdReward(drama: DJXDrama?, adResult: DJXRewardAdResult?, map: HashMap<*, *>?) {
            super.dataAdReward(drama, adResult, map)
            Log.d(TAG, "dataAdReward:$adResult")
        }

        override fun dataAdError(drama: DJXDrama?, code: Int, message: String?, map: HashMap<*, *>?) {
            super.dataAdError(drama, code, message, map)
            Log.d(TAG, "dataAdError:code=$code, message=$message")
        }
        override fun dataAdVideoCached(drama: DJXDrama?, map: HashMap<*, *>?) {
            super.dataAdVideoCached(drama, map)
            Log.d(TAG, "dataAdVideoCached:")
        }
    }

    /**
     * Non-null only between entering picture-in-picture and leaving it, or until onDestroy
     * unregisters it.
     */
    private var mReceiver: BroadcastReceiver? = null

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * In picture-in-picture, onStop follows when the user dismisses the small window, so the
     * activity finishes instead of lingering stopped.
     */
    override fun onStop() {
        super.onStop()
        if (isInPictureMode) {
            finish()
        }
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        LogUtil.e("请求onUserLeaveHint==")
    }

    /**
     * Enters only while playing and only on devices that declare the picture-in-picture feature.
     * The first action shows the pause icon with request code 100, and entry itself needs Android
     * O or above.
     */
    private fun enterPipModel() {
        LogUtil.e("请求画中画模式==播放状态==$videoIsPlay")
        if (!videoIsPlay) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 检查设备是否支持画中画模式
            val isSupportPip = packageManager?.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
            LogUtil.e("请求是否可以进入画中画==$isSupportPip")
            if (isSupportPip == true) {
                // 设备支持画中画模式
                updatePictureInPictureActions(
                    cn.jzvd.R.drawable.jz_pause_normal, "画中画", CONTROL_TYPE_PLAY, 100)
                // 在Android 8.0及以上版本启动画中画模式
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder?.build()?.let { enterPictureInPictureMode(it) }
                }
            }
        }
    }

    /**
     * The same action string is used for the PendingIntent and for the receiver's IntentFilter, so
     * the two must stay equal for taps to arrive.
     */
    private val ACTION_MEDIA_CONTROL = "media_control"
    private val EXTRA_CONTROL_TYPE = "control_type"
    /**
     * Written into the broadcast as EXTRA_CONTROL_TYPE. The receiver reads it but decides between
     * pause and resume from videoIsPlay.
     */
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2

    // 更新画中画模式下的动作按钮
    private fun updatePictureInPictureActions(iconId: Int, title: String, controlType: Int, requestCode: Int) {
        // 检查Android版本Build.VERSION_CODES.O
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 初始化PictureInPictureParams.Builder对象
            if (builder == null) {
                // Created on first use, so the actions set by enterPipModel and by later toggles
                // all land on the same builder.
                builder = PictureInPictureParams.Builder()
            }
            // 如果Android版本为Build.VERSION_CODES.S或更高版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // 创建一个PendingIntent对象，用于广播媒体控制事件
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    requestCode,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    PendingIntent.FLAG_IMMUTABLE
                )
                // 创建一个RemoteAction对象，代表画中画模式下的动作按钮
                val remoteAction = RemoteAction(
                    Icon.createWithResource(this, iconId),
                    title,
                    "Media control",
                    pendingIntent
                )
                // On Android S and above, a PendingIntent must state its mutability, which is why
                // this branch passes FLAG_IMMUTABLE.
                builder?.setActions(arrayListOf(remoteAction))
            } else {
                // 如果Android版本为Build.VERSION_CODES.S之前的版本
                // 创建一个PendingIntent对象，用于广播媒体控制事件
                val pendingIntent = PendingIntent.getBroadcast(
                    this,
                    requestCode,
                    Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    PendingIntent.FLAG_ONE_SHOT
                )
                // 创建一个RemoteAction对象，代表画中画模式下的动作按钮
                val remoteAction = RemoteAction(
                    Icon.createWithResource(this, iconId),
                    title,
                    "Media control",
                    pendingIntent
                )
                // Before S, FLAG_ONE_SHOT makes the intent usable once, and each toggle builds a
                // fresh one through this method.
                builder?.setActions(arrayListOf(remoteAction))
            }
            // 设置画中画窗口的宽高比为竖向的3:5
            val aspectRatio = Rational(3, 5)  // 宽:高 = 3:5
            // A portrait window three units wide by five high, for example 300 by 500 pixels.
            builder?.setAspectRatio(aspectRatio)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                builder?.setSeamlessResizeEnabled(true)
                // Auto-enter stays off, so the window opens only when enterPipModel asks for it.
                builder?.setAutoEnterEnabled(false)
            }
            // 构建PictureInPictureParams对象
            builder?.build()?.let { setPictureInPictureParams(it) }
        } }

    /**
     * Tracks picture-in-picture state for onStop and the bus listener. On entry it hides the
     * overlays and registers the button receiver; on exit it restores them and unregisters it.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration?) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        LogUtil.e("请求画中画模式==$isInPictureInPictureMode")
        isInPictureMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            layoutTitle?.visibility = View.GONE
            videoToolView?.visibility = View.GONE
            bottomVideoToolView?.visibility = View.GONE
            watchVideoRewardView?.visibility = View.GONE
            LogUtil.e("请求画中画模式==初始播放状态==$videoIsPlay")
            // Entering picture-in-picture pauses the activity, and onPause pauses the widget
            // fragment, so it is resumed here to keep playback going in the small window.
            dpWidget?.getFragment()?.onResume()
            // 注册广播接收器以监听画中画窗口上的按钮点击
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // 当收到广播时执行的代码
                    if(intent != null && ACTION_MEDIA_CONTROL.equals(intent.action)){
                        val controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_PLAY)
                        // 切换播放状态并更新动作按钮
                        LogUtil.e("请求画中画模式==操作播放状态==$videoIsPlay")
                        // videoIsPlay is not changed here; it follows the widget's pause and
                        // continue callbacks. The button's icon and control type are swapped to
                        // offer the opposite action next time.
                        if (videoIsPlay) {
                            LogUtil.e("请求画中画模式==ON_CLICK_PAUSE")
                            dpWidget?.getFragment()?.onPause()
                            updatePictureInPictureActions(
                                cn.jzvd.R.drawable.jz_play_normal,
                                "画中画",
                                CONTROL_TYPE_PAUSE,
                                102)
                        } else if (!videoIsPlay) {
                            LogUtil.e("请求画中画模式==ON_CLICK_RESUME")
                            dpWidget?.getFragment()?.onResume()
                            updatePictureInPictureActions(
                                cn.jzvd.R.drawable.jz_pause_normal,
                                "画中画",
                                CONTROL_TYPE_PLAY,
                                101)
                        }
                    }
                } } // 注册广播接收器以监听画中画窗口上的按钮点击
            registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))

        } else {
            // The reward panel stays hidden after leaving picture-in-picture, and the title, tool
            // column and bottom bar become visible again.
            isInPictureMode = false
            // 当画中画窗口关闭时的处理逻辑
            layoutTitle?.visibility = View.VISIBLE
            videoToolView?.visibility = View.VISIBLE
            bottomVideoToolView?.visibility = View.VISIBLE
            watchVideoRewardView?.visibility = View.GONE
            Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.Watch_Time_Continue))
            // 移除广播接收器，停止接收按钮点击事件
            unregisterReceiver(mReceiver)
            mReceiver = null
        } }
}
