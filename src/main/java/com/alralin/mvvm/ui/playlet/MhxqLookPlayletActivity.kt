/*
 * Plays the episodes of one playlet as a vertical ViewPager2 with one fragment page per episode,
 * and handles unlocking, sharing, following and picture-in-picture playback. initView reads the id
 * and fires two async requests. The detail result rebuilds the fragment list and adapter, and the
 * watch-log result moves to the last watched episode. Every jump goes through
 * scrollToCurrentVideo, which updates the title and, for episodes CheckUtil does not report as
 * unlocked, shows the unlock dialog after a short delay. Ad, purchase and recharge results write
 * new m3u8 urls into playletData and rebuild or refresh pages. Bus events advance to the next
 * episode when one ends, and picture-in-picture mode swaps the on-screen chrome for a
 * broadcast-driven play/pause action.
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
import android.os.Handler
import android.os.Looper
import android.util.Rational
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.MainThread
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.KLog
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.google.android.exoplayer2.ui.PlayerView
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.alralin.alipay.AlipayUtil
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.BusEvent
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppStatusEvent
import com.alralin.common.utility.bus.event.LookPlayletEvent
import com.alralin.common.utility.bus.event.VideoPlayCsjEvent
import com.alralin.common.utility.bus.event.VideoPlaySelfEvent
import com.alralin.mvvm.common.CheckUtil
import com.alralin.mvvm.common.VideoToolView
import com.alralin.mvvm.dialog.playlet_self.MhxqPlayletHistoryDialog
import com.alralin.mvvm.dialog.playlet_self.MhxqPlayletXuanJiDialog
import com.alralin.mvvm.dialog.playlet_self.MhxqSelfPlayletUnlockDialog
import com.alralin.mvvm.dialog.playlet_self.PlayletShareDialog
import com.alralin.mvvm.model.request.AddLookAdLogReq
import com.alralin.mvvm.model.request.GetAdUnlockVideoReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletAdvertisingTypReq
import com.alralin.mvvm.model.request.PlayletDetailReq
import com.alralin.mvvm.model.request.PlayletOperationReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.response.AppShareInfo
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

class MhxqLookPlayletActivity : BaseMvvmActivity<MhxqPlayletViewModel>() {
    /**
     * Zero-based index of the shown episode, shared by the pager, the fragment lookups and every
     * request. Requests send currentPosition + 1 as the episode number, so index 2 is sent as
     * episode 3.
     */
    private  var currentPosition: Int = 0
    /**
     * Stays 0 when the launching intent has no "playletId" extra.
     */
    private var playletId: Long = 0
    private var playletData: PlayletDetailByIdModel? = null
    /**
     * Episode model at currentPosition, reassigned on every scroll, page change and url update.
     */
    private var videoData: VideoInfoModel? = null

    //user数据
    private var vipNum: Int = 0

    //支付相关
    private var tradeNumber: Double = 0.0
    /**
     * Id returned by the ad-log request. It is reset to null before a new reward ad so a fresh log
     * is created, and unlockThreeEpisodesVideo chooses between logging and unlocking by whether it
     * is empty.
     */
    private var adLogId : String? = null
    private var source:Int = 4 //广告来源
    /**
     * Sent with the ad log; set to 2 when the advertising-type result reports type 2.
     */
    private var advertisingType = 1 //广告投放方式
    private var honeyBalanceNum  = 0.0

    /**
     * One fragment per entry of officialVideos, in the same order, so a page position is also an
     * index into both lists. Every rebuild clears and refills it in full.
     */
    val mFragments: ArrayList<Fragment> = ArrayList<Fragment>()
    /**
     * Only the first detail result calls initViewPager, so the page-change callback is registered
     * once. Later results just replace the adapter.
     */
    private var isFirstGetDetail: Boolean = true
    private var isToCharge: Boolean = false
    /**
     * Time of the last recharge dialog that was allowed through isShowRechargeDialog.
     */
    private var firstShowTime: Long = 0

    private var tvPlayletTitle: TextView? = null
    private var videoToolView: VideoToolView? = null
    private var viewPager: ViewPager2? = null
    private var ivBack: ImageView? =null

    private  var buyPlayletPrice:Double =9.9
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Empty until getShareGenerateResult arrives; the share dialog uses whatever value is stored
     * at click time.
     */
    private var shareUrl: String = ""




    companion object {
        /**
         * Static handle set in initView. onDestroy clears it only when it still points to this
         * instance, so a newer instance is not cleared by an older one being destroyed.
         */
        var  selfPlayletInstance : MhxqLookPlayletActivity? = null;
        @JvmStatic
        fun start(context: Context, playletId: Long?) {
            if (playletId==null){
                ToastUtils.normal("短剧id为空")
                return
            }
            Bus.getInstance().sendEvent(VideoPlaySelfEvent(true))
            val intent = Intent(context, MhxqLookPlayletActivity::class.java)
            intent.putExtra("playletId", playletId)
            context.startActivity(intent)
        }
    }


    /**
     * The bus listener is added before any request, so episode-end events are caught from the
     * start. The top padding equals the status bar height because isSetFitSystemWindow returns
     * false.
     */
    override fun initView() {
        selfPlayletInstance = this;
        keepScreenOn()
        Bus.getInstance().addListener(listener)
        val layout: ConstraintLayout? = findViewById(R.id.layout)
        if (layout != null) {
            layout.setPadding(0, getStatusBarHeight(), 0, 0)
        }
        setStatusBar(false)
        // The id must be read before the two requests below, since both send it.
        playletId = intent?.getLongExtra("playletId", 0) ?: 0
        initViewById();
        getPlayletDetailData()
        // The detail and log results can arrive in either order. The log observer only scrolls
        // when pages exist, and the detail observer scrolls to whatever currentPosition the log
        // has already set.
        getPlayletLogInfo()
    }

    private fun initViewById() {
         ivBack = findViewById<ImageView>(com.tb.mob.R.id.iv_back)
         tvPlayletTitle = findViewById<TextView>(R.id.tv_playlet_title)
         videoToolView = findViewById<VideoToolView>(com.dalvoza.star.R.id.videoToolView)
         viewPager = findViewById<ViewPager2>(R.id.viewPager)
    }

    /**
     * Called once, from the first detail result; later results only replace the adapter.
     */
    private fun initViewPager() {
        viewPager?.apply {
            adapter = MyPagerAdapter2(supportFragmentManager, lifecycle, mFragments)
            isUserInputEnabled = true //允许滑动
            orientation = ViewPager2.ORIENTATION_VERTICAL //垂直滚动
            isNestedScrollingEnabled = true
            // Keeps one neighbouring page on each side built, so the next episode's fragment
            // exists before the swipe.
            offscreenPageLimit = 1
            // 添加页面变化监听
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Runs for user swipes and for setCurrentItem calls alike. A scrollToCurrentVideo
                // call can therefore post the lock check twice, but the one-second window in
                // isShowRechargeDialog lets only the first dialog through.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentPosition = position
                    tvPlayletTitle?.setText(playletData?.playletName + "第${currentPosition + 1}集")
                    videoData = playletData?.officialVideos?.safeGet(currentPosition)
                    //画中画 不提示充值弹窗
                    if (!isInPictureMode) {
                        // The dialog is shown only when CheckUtil returns false for this episode.
                        val isLimited =CheckUtil.isUnlockVideo(position, vipNum, videoData?.m3u8url, playletData?.needVip)
                        if (!isLimited) {
                            MainThread.postDelayed({
                                if (isShowRechargeDialog()) {
                                    showRechargeDialog()
                                }
                            }, 250)
                        }
                    }

                    LogUtil.e("请求视频是否画中画---${isInPictureMode}")
                    LogUtil.e("请求视频地址---" + LocalCacheUtil.mhxqCdnUrl + videoData?.m3u8url)
                    LogUtil.e("请求视频封面---" + LocalCacheUtil.mhxqCdnUrl + videoData?.numCover)
                }
            })
        }
    }
    //快速屏蔽弹窗
    private fun isShowRechargeDialog():Boolean{
        if (System.currentTimeMillis()-firstShowTime>=1000){
            firstShowTime = System.currentTimeMillis()
            return true;
        }
        return false
    }


    /**
     * The result lands in the getPlayletDetailResult observer. This method is also reused after a
     * history switch, a new intent, a payment success and a buy-all to refresh unlock state.
     */
    private fun getPlayletDetailData() {
        val req = PlayletDetailReq()
        req.playletId = playletId
        req.show = "1"
        req.tenantId = "1"
        req.appid = "h5"
        mViewModel?.getMhxqPlayletDetail(req)
        LogUtil.e("请求短剧---sdk")
    }

    /**
     * Returns the last watched episode number, which the log observer turns into currentPosition.
     */
    private fun getPlayletLogInfo() {
        val req = SaveAndGetPlayletLogReq()
        req.playletId = playletId
        req.tenantId = "1"
        req.agentCode = "lFCavlHW"
        mViewModel?.getMhxqPlayletLog(req)
    }

    //追剧
    private fun playletAction() {
        var req = PlayletActionReq()
        req.action = 2
        req.playletId = playletId
        req.playletNum = currentPosition + 1
        req.tenantId = 1
        req.agentCode = "lFCavlHW"
        mViewModel?.mhxqPlayletAction(req)
    }
    //获得分享地址
    private fun getShareGenerate() {
        KLog.i("获取分享链接")
        val req = PlayletOperationReq()
        req.id = playletData?.playletId
        req.type = 2
        mViewModel?.getShareGenerate(req)
    }
    /**
     * 获取投放广告位类型
     */
    private fun getAdvertising() {
        var req = PlayletAdvertisingTypReq()
        req.appId = "h5";
        req.tenantId = 1
        mViewModel?.mhxqPlayletAdvertisingType(req)
    }

    /**
     * Records an ad view for the current episode with the current source and advertisingType. The
     * returned id goes to addLookAdLogResult.
     */
    private fun addLookAdLog() {
        var req = AddLookAdLogReq()
        req.advertisingId = "app自营"
        req.tenantId = 1
        req.playletId = playletId
        req.playletNum = currentPosition + 1
        req.type = 2
        req.source = source
        req.advertisingType = advertisingType
        mViewModel?.addMhxqLookAdLog(req)
    }

    /**
     * Sends only adLogId. On success the observer chains into getAdUnlockVideo.
     */
    private fun adUnlockVideo() {
        val req = GetAdUnlockVideoReq()
        req.adLogId = adLogId
        mViewModel?.adMhxqUnlockVideo(req)
    }

    /**
     * Second step of the ad unlock. It adds source and tenant and returns the new episode urls to
     * getAdUnlockVideoListResult.
     */
    private fun getAdUnlockVideo() {
        val req = GetAdUnlockVideoReq()
        req.adLogId = adLogId
        req.source = source
        req.tenantId = 1
        mViewModel?.getMhxqAdUnlockVideo(req)
    }
    /**
     * Only wires click handlers; all data loading starts in initView.
     */
    override fun initData() {
        ivBack?.setOnClickListener {
            finish()
        }
        videoToolView?.apply {
            setOnClickHistoryListener {
                val historyDialog = MhxqPlayletHistoryDialog.newInstance()
                historyDialog.showNow(supportFragmentManager, "")
                // Reloads only when the chosen id differs or is null; a null id becomes 0.
                // Fragments, position and playletData are reset first, so the next detail result
                // rebuilds from scratch and starts at index 0 until the log result arrives.
                historyDialog.setOnClickPlayletHistory { historyPlayletId ->
                    if (historyPlayletId == null || (historyPlayletId != playletId)) {
                        //清空子类 重新赋值
                        mFragments.clear()
                        //滑动重置为0
                        currentPosition = 0
                        playletData=null
                        //赋值新短剧Id 重刷
                        playletId = historyPlayletId ?: 0
                        getPlayletDetailData()
                        getPlayletLogInfo()
                    }

                }
            }

            // A cover containing "http" is used as is; otherwise it is prefixed with the CDN base
            // from LocalCacheUtil.
            setOnClickShareListener {
                val shareInfo = AppShareInfo()
                shareInfo.title = playletData?.playletName ?: ""
                shareInfo.desc = playletData?.synopsis ?: ""
                shareInfo.coverImage =
                    if (playletData?.cover?.contains("http") == true) playletData?.cover else LocalCacheUtil.mhxqCdnUrl+playletData?.cover
                shareInfo.episodeNum = 0
                shareInfo.shareUrl = shareUrl
                PlayletShareDialog.newInstance(shareInfo).showNow(supportFragmentManager,"")
            }
            setOnClickZhuiJuListener {
                playletAction()
            }
            setOnClickXuanJiListener {
                //选集弹窗
                showPlayletXuanJiDialog()
            }
        }
    }

    /**
     * Each observer handles one step of a request chain. Several of them start the next request,
     * so these handlers carry the control flow of the ad and purchase paths.
     */
    override fun initObserver() {
        mViewModel?.apply {
            // Rebuilds every page from the fresh episode list and vipNum, then requests the share
            // url, which needs playletData.
            getPlayletDetailResult.observe(this@MhxqLookPlayletActivity) { result ->
                playletData = result
                //获得分享地址
                getShareGenerate()
                vipNum = result?.vipNum ?: 0
                mFragments.clear()
                result?.officialVideos?.forEachIndexed { index, videoInfoModel ->
                    mFragments.add(
                        MhxqPlayletDetailFragment.newInstance(
                            videoInfoModel,
                            index,
                            vipNum,
                            result?.needVip
                        )
                    )
                }
                if (isFirstGetDetail) {
                    isFirstGetDetail = false
                    initViewPager()
                } else {
                    viewPager?.adapter = MyPagerAdapter2(supportFragmentManager, lifecycle, mFragments)
                }

                // Re-applies the stored position after the adapter swap, which may have been set
                // earlier by the log result.
                if (currentPosition > 0) {
                    scrollToCurrentVideo(currentPosition, false)
                } else {
                    scrollToCurrentVideo(0, false)
                }

                videoToolView?.setInitZhuiJuStatus(result?.isCollect)
                hideLoadingDialog()
                LogUtil.e("请求vipNum--${vipNum}---自动消耗mbAuto--${result?.mbAuto}")
            }
            // num is one-based, and a null num counts as 1, so num 5 gives index 4 and null gives
            // index 0. With no pages yet, only the index is stored and the detail observer scrolls
            // later.
            getPlayletLogResult.observe(this@MhxqLookPlayletActivity) { result ->
                currentPosition = (result?.num ?: 1) - 1
                //滑到指定位置
                if (mFragments.size > 0) {
                    scrollToCurrentVideo(currentPosition, false)
                }
            }
            // Writes the bought url into the current episode, re-runs the scroll and lock check,
            // then hands the data to the current fragment so it plays the new url.
            getBuyPlayletUrlResult.observe(this@MhxqLookPlayletActivity) { result ->
                videoData = playletData?.officialVideos?.safeGet(currentPosition)
                videoData?.m3u8url = result?.m3u8url
                videoData?.let { playletData?.officialVideos?.set(currentPosition, it) }
                scrollToCurrentVideo(currentPosition, false)
                //更新对应的视频地址 重新播放
                val fragment = mFragments.safeGet(currentPosition) as MhxqPlayletDetailFragment?
                fragment?.setVideoData(videoData)
            }
            playletActionResult.observe(this@MhxqLookPlayletActivity) { result ->
                videoToolView?.setUpdateZhuiJuStatus()
            }
            // For type 2 it opens the reward video, and the completion listener only raises
            // isLookAdSuccess. A new ad log is requested with adLogId cleared, so unlocking waits
            // for both the log id and the completed ad.
            getAdvertisingResult.observe(this@MhxqLookPlayletActivity) {
                if (it?.advertisementType == 2) {
                    advertisingType = 2
                    MhxqRewardVideoActivity.start(mContext, 2)
                    MhxqRewardVideoActivity.setVideoCompleteListener {
                        isLookAdSuccess = true
                    }
                    adLogId = null
                    addLookAdLog()
                }
            }
            // An empty id ends the flow. Otherwise the id is stored, and unlocking starts here
            // only if the ad already finished; if not, onResume starts it after returning from the
            // ad.
            addLookAdLogResult.observe(this@MhxqLookPlayletActivity) {
                if (it.isNullOrEmpty()) {
                    hideLoadingDialog()
                } else {
                    adLogId = it
                    if (isLookAdSuccess) {
                        adUnlockVideo()
                    }
                }

            }
            // A failed unlock only hides the loading dialog; adLogId is kept.
            getAdUnlockVideoResult.observe(this@MhxqLookPlayletActivity) { adResult ->
                if (adResult.success == true) {
                    getAdUnlockVideo()
                } else {
                    hideLoadingDialog()
                }

            }
            // Up to three returned urls are written into consecutive episodes starting at the
            // current one. With currentPosition 4, entries 0, 1 and 2 go to indices 4, 5 and 6.
            // All pages are then rebuilt so they pick up the new urls.
            getAdUnlockVideoListResult.observe(this@MhxqLookPlayletActivity) { result ->
                val newVideos = result.officialVideos
                if (newVideos.isNullOrEmpty()) {
                    hideLoadingDialog()
                } else {
                    hideLoadingDialog()
                    //更新当前及后两集的视频地址
                    val videos = playletData?.officialVideos
                    val firstVideo = videos?.safeGet(currentPosition)
                    val secondVideo = videos?.safeGet(currentPosition + 1)
                    val thirdVideo = videos?.safeGet(currentPosition + 2)
                    firstVideo?.m3u8url = newVideos.safeGet(0)?.m3u8url
                    secondVideo?.m3u8url = newVideos.safeGet(1)?.m3u8url
                    thirdVideo?.m3u8url = newVideos.safeGet(2)?.m3u8url
                    firstVideo?.let { videos?.set(currentPosition, it) }
                    secondVideo?.let { videos?.set(currentPosition + 1, it) }
                    thirdVideo?.let { videos?.set(currentPosition + 2, it) }

                    mFragments.clear()
                    videos?.forEachIndexed { index, videoInfoModel ->
                        mFragments.add(
                            MhxqPlayletDetailFragment.newInstance(
                                videoInfoModel,
                                index,
                                vipNum,
                                playletData?.needVip
                            )
                        )
                    }
                    viewPager?.adapter = MyPagerAdapter2(supportFragmentManager, lifecycle, mFragments)
                    if (currentPosition > 0) {
                        scrollToCurrentVideo(currentPosition, false)
                    } else {
                        scrollToCurrentVideo(0, false)
                    }
                }
            }
            // Starts the payment with the returned data; on success the detail is fetched again so
            // the unlock state refreshes.
            honeyRechargeResult.observe(this@MhxqLookPlayletActivity){
                AlipayUtil.alipayPayTask(it, mContext)
                AlipayUtil.setAlipayPaySuccess {
                    getPlayletDetailData()
                }
            }
            getShareGenerateResult.observe(this@MhxqLookPlayletActivity) {
                shareUrl=it
            }
        }
    }



    //广播监听
    private val listener = IBusListener { event: BusEvent ->
        //自动播放下一集
        when (event) {
            is AppStatusEvent -> {
               val isSuccess =  event.isSuccess
            }
            is LookPlayletEvent -> {
                // An episode ended. It advances only when a next page exists: with 10 pages, index
                // 9 stays where it is.
                LogUtil.e("请求视频播放---本集完")
                if (currentPosition < mFragments.size - 1) {

                    // In picture-in-picture the jump is instant, and the fragments' onPause and
                    // onResume are called by hand around it. The new page's player controls are
                    // hidden to match the small window.
                    if (isInPictureMode) {
                        //画中画状态播放下一集
                        val  curFragment = getCurrentVideoFragment();
                        curFragment?.onPause()
                        currentPosition++
                        scrollToCurrentVideo(currentPosition, false)
                        val  exoplayer= getCurrentVideoPlayer()
                        exoplayer?.setUseController(false)
                        val  curFragment1 = getCurrentVideoFragment();
                        curFragment1?.onResume()
                    } else {
                        currentPosition++
                        scrollToCurrentVideo(currentPosition, true)
                    }
                }
            }
            is VideoPlayCsjEvent -> {

                // In picture-in-picture this event closes the activity.
                if (isInPictureMode) {
                    //取消画中画
                    finish()
                }

            }
        }

    }


    /**
     * Set by the reward-video completion listener and read by onResume and the ad-log observer.
     */
    private var isLookAdSuccess: Boolean = false
    /**
     * Runs 300 ms later, and only if CheckUtil allows collecting the reward. With no log id it
     * logs the ad first; otherwise it unlocks directly. The flag is cleared inside that check, so
     * a refused check leaves it set for the next onResume.
     */
    private fun unlockThreeEpisodesVideo() {
        MainThread.postDelayed({
            if (CheckUtil.isCanCollectReward(mContext)) {
                if (adLogId.isNullOrEmpty()) {
                    addLookAdLog()
                } else {
                    adUnlockVideo()
                }
                isLookAdSuccess = false
            }

        }, 300)

    }




    override fun onPause() {
        super.onPause()
        LogUtil.e("请求onPause==")
    }

    override fun onResume() {
        super.onResume()
        // Returning from the reward video lands here, which starts the unlock once the ad is
        // reported complete.
        if (isLookAdSuccess) {
            unlockThreeEpisodesVideo()
        }
        LogUtil.e("请求onResume==")
    }


    override fun onStop() {
        super.onStop()
        LogUtil.e("请求onStop==")
        // Closing the picture-in-picture window stops the activity, and this ends the page instead
        // of leaving it in the background.
        if (isInPictureMode) {
            finish()
        }

    }

    /**
     * Removes the bus listener, clears the static handle and unregisters a receiver still left
     * from picture-in-picture. Nulling mReceiver keeps it from being unregistered twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(listener)
        if (selfPlayletInstance === this) {
            selfPlayletInstance = null
        }
        MainThread.remove {  }
        mReceiver?.let {
            unregisterReceiver(it)
            mReceiver = null // 置空，避免重复注销
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Central move: stores the index, refreshes videoData and the title, moves the pager, then
     * applies the same delayed, rate-limited lock check as onPageSelected.
     */
    private fun scrollToCurrentVideo(position: Int, isSmoothScroll: Boolean) {
        this.currentPosition = position;
        val videos = playletData?.officialVideos
        videoData = videos?.safeGet(position)
        tvPlayletTitle?.setText(playletData?.playletName + "第${currentPosition + 1}集")
        viewPager?.setCurrentItem(position, isSmoothScroll)
        val isLockedVideo =CheckUtil.isUnlockVideo(position, vipNum, videoData?.m3u8url, playletData?.needVip)
        if (!isLockedVideo) {
            //延时
            MainThread.postDelayed({
                if (isShowRechargeDialog()) {
                    showRechargeDialog()
                }
            }, 250)

        }
    }



    /**
     * The single-unlock callback requires a login. The free-unlock callback just jumps. The buy
     * callback copies the returned url into the episode before jumping, then makes the current
     * fragment reload it.
     */
    private fun showPlayletXuanJiDialog() {
        val selfPlayletDetailXuanJiDialog = MhxqPlayletXuanJiDialog.newInstance(currentPosition, playletData)
        selfPlayletDetailXuanJiDialog.showNow(supportFragmentManager, "")
        //单集解锁
        selfPlayletDetailXuanJiDialog.setOnClickLockListener { position, videoInfoModel ->
            if (MyApplication.isNotLogin()){
                ToastUtils.normal("请先登录")
            }else{
                scrollToCurrentVideo(position, false)
            }

        }
        //免费解锁
        selfPlayletDetailXuanJiDialog.setOnClickUnlockListener { position, videoInfoModel ->
            scrollToCurrentVideo(position, false)
        }
        //购买短剧
        selfPlayletDetailXuanJiDialog.setOnClickBuyPlayletListener { position, videoInfoModel ->
            val videos = playletData?.officialVideos
            videoData = videos?.safeGet(position)
            videoData?.m3u8url = videoInfoModel?.m3u8url
            videoData?.let { videos?.set(position, it) }
            scrollToCurrentVideo(position, false)
            //更新对应的视频地址 重新播放
            val fragment = getCurrentVideoFragment()
            fragment?.setVideoData(videoData)

        }
    }


    /**
     * Returns early once the fragment manager is destroyed, because this runs from delayed posts.
     * showAllowingStateLoss lets the dialog show even after state is saved.
     */
    private fun showRechargeDialog() {
        if (supportFragmentManager.isDestroyed){
            return
        }
        val mhxqSelfPlayletUnlockDialog = MhxqSelfPlayletUnlockDialog.newInstance(videoData, playletData)
        mhxqSelfPlayletUnlockDialog.showAllowingStateLoss(supportFragmentManager, "")

        mhxqSelfPlayletUnlockDialog.onAdUnlockListener = {
            ToastUtils.normal("暂无可观看的广告")
        }
        //购买整部：整部解锁
        mhxqSelfPlayletUnlockDialog.onBuyAllListener = {
            showLoadingDialog()
            MainThread.postDelayed({
                // The detail is fetched again one second after a buy-all, with a loading dialog
                // shown meanwhile.
                getPlayletDetailData()
            }, 1000)
        }
        mhxqSelfPlayletUnlockDialog.goRecharge = {
            isToCharge = it
        }
    }



    override fun getLayoutId(): Int = R.layout.activity_look_playlet2

    /**
     * False here is why initView pads the layout by the status bar height itself.
     */
    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }


    //以下代码是画中画核心代码
    private var mReceiver: BroadcastReceiver? = null
    private var isInPictureMode: Boolean = false
    private val ACTION_MEDIA_CONTROL = "media_control"
    private val EXTRA_CONTROL_TYPE = "control_type"
    private var builder: PictureInPictureParams.Builder? = null
    private val CONTROL_TYPE_PLAY = 1
    private val CONTROL_TYPE_PAUSE = 2
    /**
     * A new id reloads detail and log. The detail observer clears and refills mFragments, and
     * currentPosition is kept until the log result replaces it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.e("请求视频播放--onNewIntent")
        playletId = intent?.getLongExtra("playletId", 0) ?: 0
        getPlayletDetailData()
        getPlayletLogInfo()
    }


    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
    }

    /**
     * Picture-in-picture needs API 24 or later and the system feature.
     */
    private fun isCanPipModel(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        } else {
            false
        }
    }

    /**
     * Does nothing unless the current page's player is playing. It then sets the action with the
     * pause icon and enters on API 26 or later, returning if no builder was made.
     */
    private fun enterPipModel() {
        if (!videoIsPlay()) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && packageManager?.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            ) == true
        ) {
            updatePictureInPictureActions(
                cn.jzvd.R.drawable.jz_pause_normal,
                "画中画",
                CONTROL_TYPE_PLAY,
                100
            )
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                enterPictureInPictureMode(builder?.build() ?: return)
            }
        }
    }


    /**
     * Does nothing below API 26. The builder is created once and reused, and each call replaces
     * its single action. The request codes 100, 101 and 102 keep the PendingIntents distinct,
     * because extras alone do not make two broadcast PendingIntents different.
     */
    private fun updatePictureInPictureActions(
        iconId: Int, title: String, controlType: Int, requestCode: Int
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val actions = ArrayList<RemoteAction>()
        if (builder == null) builder = PictureInPictureParams.Builder()
        val intent = PendingIntent.getBroadcast(
            this,
            requestCode,
            Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
            0
        )
        val icon = Icon.createWithResource(this@MhxqLookPlayletActivity, iconId)
        actions.add(RemoteAction(icon, title, "Rowan", intent))
        builder!!.setActions(actions)
        // 3:5 is width to height, a portrait window, for example 300 by 500 pixels.
        val ratio = Rational(3, 5)//如果想要4：3的比例则是new Rational(4, 3)
        builder!!.setAspectRatio(ratio)

        // On API 31 and later, resizing is smooth and automatic entry stays off, so the window
        // opens only through an explicit enter call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder!!.setSeamlessResizeEnabled(true)
            builder!!.setAutoEnterEnabled(false)
        }
        setPictureInPictureParams(builder!!.build())
    }





    /**
     * Hides the back button, title and tool bar in the small window and shows them again on exit.
     * isInPictureMode is what the page callback, the bus listener and onStop check.
     */
    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        LogUtil.e("请求是否处于画中画模式==${isInPictureInPictureMode}")
        //进入画中画模式时
        isInPictureMode = isInPictureInPictureMode
        if (isInPictureInPictureMode) {
            videoToolView?.visibility = View.GONE
            ivBack?.visibility = View.GONE
            tvPlayletTitle?.visibility = View.GONE
            val  curFragment = getCurrentVideoFragment();
            curFragment?.onResume()
            //画中画下隐藏播放控制器
            val  exoplayer= getCurrentVideoPlayer()
            exoplayer?.setUseController(false)
            // The remote action broadcasts ACTION_MEDIA_CONTROL. The receiver reads the player's
            // live state rather than the extra, so each tap toggles, and a missing player leaves
            // isPlay null and does nothing.
            mReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent == null || ACTION_MEDIA_CONTROL != intent.action) {
                        return
                    }
                    //画中画 点击切换暂停播放
                    val isPlay= getCurrentVideoPlayer()?.player?.isPlaying
                    if (isPlay==true) {
                        //要暂停了，立即贴上开始图标
                        updatePlayStatus(false)
                        LogUtil.e("请求画中画模式==ON_CLICK_PAUSE")
                    } else if (isPlay==false) {
                        //要开始了，立即贴上暂停图标
                        updatePlayStatus(true)
                        LogUtil.e("请求画中画模式==ON_CLICK_RESUME")
                    }

                }
            }
            registerReceiver(mReceiver, IntentFilter(ACTION_MEDIA_CONTROL))
        } else {
            //退出画中画模式时
            isInPictureMode=false
            videoToolView?.visibility = View.VISIBLE
            ivBack?.visibility = View.VISIBLE
            tvPlayletTitle?.visibility = View.VISIBLE
            val  exoplayer= getCurrentVideoPlayer()
            exoplayer?.setUseController(true)
            // The receiver is registered only on the entering branch and nulled here, so the next
            // entry creates a fresh one.
            unregisterReceiver(mReceiver)
            mReceiver = null
        }

    }

    // 获取当前ViewPager2中对应的PlayerView
    private  fun getCurrentVideoPlayer(): PlayerView? {
        val  recyclerView = viewPager?.getChildAt(0) as RecyclerView?
        val layoutManager = recyclerView?.layoutManager

        return  layoutManager?.findViewByPosition(currentPosition)
            ?.findViewById<PlayerView>(R.id.exoplayer_videoView)
    }
    /**
     * The cast works because every entry of mFragments is built as MhxqPlayletDetailFragment.
     */
    private    fun getCurrentVideoFragment(): MhxqPlayletDetailFragment? {
        return mFragments.safeGet(currentPosition) as MhxqPlayletDetailFragment?
    }
    //当前页面视频是否播放
    private    fun videoIsPlay(): Boolean {
        val isPlaying=getCurrentVideoPlayer()?.player?.isPlaying ?:false
        LogUtil.e("请求视频播放状态--${currentPosition}==${isPlaying}")
        return isPlaying
    }
    // 更新播放状态
    private fun updatePlayStatus(isCurrentPlay: Boolean) {
        val  exoPlayer= getCurrentVideoPlayer()
        if(isCurrentPlay){
            exoPlayer?.player?.play()
            updatePictureInPictureActions(cn.jzvd.R.drawable.jz_pause_normal, "画中画", CONTROL_TYPE_PLAY, 101)
        }else{
            exoPlayer?.player?.pause()
            updatePictureInPictureActions(cn.jzvd.R.drawable.jz_play_normal, "画中画", CONTROL_TYPE_PAUSE, 102)
        }
    }


}
