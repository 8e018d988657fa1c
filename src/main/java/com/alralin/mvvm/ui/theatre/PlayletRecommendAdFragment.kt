/*
 * Loads one draw-style video feed ad through the ad SDK, shows its rendered view in a container,
 * and reports the ad video's play state on the app event bus. initView registers the bus listener,
 * binds the views and starts a load. The load builds a screen-sized AdSlot and asks TTAdNative for
 * the ad. On success the first ad gets video and render listeners and is rendered, and a
 * successful render swaps its view into flContainer. A failed load clears isLoadResult, and
 * onResume retries only when the caller has set the slide flag since the last pause.
 */
package com.alralin.mvvm.ui.theatre

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.BusEvent
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.common.utility.bus.event.VideoPlayRepeatEvent
import com.alralin.common.utility.bus.event.VideoPlayingChangedEvent
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.calrolix.lib_core.util.LogUtil as LogUtils
import com.normedex.gxsewl.R

/**
 * 探剧-推荐广告fragment
 *
 */
class PlayletRecommendAdFragment :
    BaseMvvmFragment<PlayletViewModel>() {

    /**
     * Prefix for every log line written by this fragment.
     */
    private val TAG = "请求--探剧广告-PlayletRecommendAdFragment--"
    private var flContainer: FrameLayout? = null

    /**
     * Set by the caller through setIsSlide and cleared in onPause, so it only covers the current
     * resumed period.
     */
    private var isSlide = false
    /**
     * Holds the single loaded ad, a TTDrawFeedAd kept as its TTFeedAd supertype; it is released in
     * onDestroy.
     */
    private var mTTRewardVideoAd: TTFeedAd? = null
    var onVideoComplete: (() -> Unit)? = null

    private var tvAdFailed: TextView? = null
    private var status: Int? = 0
    // 加载结果
    private var isLoadResult = true

    companion object {
        /**
         * Bundles the given ExploreBean under the "playletInfo" key, so the bean must be
         * Serializable.
         */
        @JvmStatic
        fun newInstance(playletInfo: ExploreBean?) =
            PlayletRecommendAdFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("playletInfo", playletInfo)
                }
            }
    }

    override fun initObserver() {

    }

    /**
     * Kept in a field so the same listener instance is passed to addListener and later to
     * removeListener; a fresh lambda would not match on removal.
     */
    private val function = IBusListener { event ->
        handleBusEvent(event)
    }

    private var mMediaId = "YOUR_DRAW_AD_CODE_ID"

    private fun handleBusEvent(event: BusEvent) {
        if (event is LoginEvent) {
           event.isSuccess
        }else if (event is AppEvent) {

        }
    }

    override fun initView(mRootView: View?) {
        // Registration is paired with removeListener in onDestroy.
        Bus.getInstance().addListener(function)

        initDataViewById(mRootView)

        // The first load starts as soon as the views exist, using the base class's mActivity.
        loadCsjDrawVideoAd(mActivity)
    }

    private fun initDataViewById(view: View?) {
        flContainer = view?.findViewById(R.id.fl_container)
        tvAdFailed = view?.findViewById(R.id.tv_ad_failed)
    }

    /**
     * The caller marks this page as the one slid to; the next onResume reads the flag.
     */
    fun setIsSlide(slideStatus: Boolean){
        isSlide = slideStatus
    }

    override fun onResume() {
        super.onResume()
        LogUtil.e("请求广告视频播放--onResume")
        // Hides any earlier failure text before a possible retry.
        tvAdFailed?.visibility = View.GONE
        // isLoadResult starts true, so the first resume after initView's load does not send a
        // second request. Example: the load fails and sets isLoadResult to false; the caller calls
        // setIsSlide(true); the next resume shows the dialog and loads again.
        if(isSlide && !isLoadResult){
            showLoadingDialog()
            loadCsjDrawVideoAd(mActivity)
        }
    }

    override fun onPause() {
        super.onPause()
        // After a pause, a later resume does not retry unless setIsSlide(true) is called again.
        isSlide = false
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
        // Destroys the ad so its SDK resources are freed with the fragment.
        mTTRewardVideoAd?.destroy()
        mTTRewardVideoAd = null
    }

    private fun loadCsjDrawVideoAd(activity: Activity) {
        // With no ad code id the toast is shown and the whole host activity is finished, not just
        // this fragment.
        if (mMediaId.isEmpty()) {
            ToastUtils.normal("穿山甲draw视频广告位ID为空")
            activity.finish()
            return
        }
        // Requests exactly one ad, with the accepted express size set to the full screen in dp,
        // using the PRELOAD load type.
        val adslot = AdSlot.Builder()
            .setCodeId(mMediaId)
            .setSupportDeepLink(true)
            .setAdCount(1)
            .setExpressViewAcceptedSize(DipUtil.getScreenWidthDp(), DipUtil.getScreenHeightDp())
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()

        val adNativeLoader: TTAdNative? = TTAdSdk.getAdManager().createAdNative(activity)
        loadExpressDrawFeedAd(adNativeLoader, adslot)
    }

    /**
     * 加载draw信息流广告
     */
    private fun loadExpressDrawFeedAd(adNativeLoader: TTAdNative?, adslot: AdSlot?) {
        adNativeLoader?.loadDrawFeedAd(adslot, object : TTAdNative.DrawFeedAdListener {
            // Shows the failure text and clears isLoadResult so that a slid-to resume retries,
            // then dismisses any loading dialog opened by onResume.
            override fun onError(code: Int, message: String) {
                LogUtils.i("${TAG}穿山甲广告加载失败 draw load fail: errCode: $code, errMsg: $message")
                tvAdFailed?.visibility = View.VISIBLE
                isLoadResult = false
                hideLoadingDialog()
            }

            override fun onDrawFeedAdLoad(ads: List<TTDrawFeedAd?>?) {
                LogUtil.i("${TAG} draw onNativeExpressAdLoad：${ads?.size}")
                LogUtil.i("${TAG}广告加载成功 draw onNativeExpressAdLoad")
                // An empty result leaves isLoadResult unchanged, so it alone triggers no retry.
                if (ads == null || ads.isEmpty()) {
                    ToastUtils.normal("广告数据为空")
                    hideLoadingDialog()
                    return
                }
                // The list is known to be non-empty here; element 0 is taken through safeGet.
                mTTRewardVideoAd = ads.safeGet(0)
                // Both listeners are attached before render() so the render callbacks that place
                // the view are not missed.
                mTTRewardVideoAd?.let { setVideoAdListener(it) }
                mTTRewardVideoAd?.let { setExpressInteractionListener(it) }
                mTTRewardVideoAd?.render()
                // Set as soon as render starts; a later render failure does not clear it, so only
                // load errors lead to a retry.
                isLoadResult = true
            }

        })
    }

    /**
     * A render failure only dismisses the dialog, while a render success places the ad view.
     */
    private fun setExpressInteractionListener(rewardVideoAd: TTFeedAd) {
        rewardVideoAd.setExpressRenderListener(object :
            MediationExpressRenderListener {
            override fun onRenderFail(view: View?, msg: String?, code: Int) {
                LogUtils.i("${TAG}draw onRenderFail")
                hideLoadingDialog()
            }

            override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
                LogUtil.i("${TAG}广告渲染成功 draw onRenderSuccess：$width--$height")
                // Clears the container first so it holds only the newest ad view, for example
                // after a retry.
                flContainer?.removeAllViews()
                // Takes the view from the ad object, not from the callback's view parameter.
                var adView = rewardVideoAd.adView
                flContainer?.addView(adView)
                hideLoadingDialog()
            }

            override fun onAdShow() {

                LogUtil.i("${TAG}draw onAdShow")
            }

            override fun onAdClick() {

                LogUtil.i("${TAG}draw onAdClicked")
            }
        })
    }

    /**
     * Maps the ad video's playback to VideoPlayingChangedEvent on the bus: true on start and on
     * continue, false on pause.
     */
    private fun setVideoAdListener(ttFeedAd: TTFeedAd) {
        ttFeedAd.setVideoAdListener(object : TTFeedAd.VideoAdListener {
            override fun onVideoLoad(ad: TTFeedAd?) {
                //视频加载完成回调
                LogUtil.i("${TAG}视频广告加载成功 draw onVideoLoad")
            }

            override fun onVideoError(errorCode: Int, extraCode: Int) {

                LogUtils.i("${TAG}视频广告加载失败 draw onVideoError")
            }

            override fun onVideoAdStartPlay(ad: TTFeedAd?) {
                //视频开始播放
                LogUtil.i("${TAG}draw onVideoAdStartPlay")
                Bus.getInstance().sendEvent(VideoPlayingChangedEvent(true))
            }

            override fun onVideoAdPaused(ad: TTFeedAd?) {
                //视频暂停
                LogUtil.i("${TAG}draw onVideoAdPaused")
                Bus.getInstance().sendEvent(VideoPlayingChangedEvent(false))
            }

            override fun onVideoAdContinuePlay(ad: TTFeedAd?) {
                //视频恢复播放
                LogUtil.i("${TAG}draw onVideoAdContinuePlay")
                Bus.getInstance().sendEvent(VideoPlayingChangedEvent(true))
            }

            override fun onProgressUpdate(current: Long, duration: Long) {
            }

            // On completion, posts VideoPlayRepeatEvent(-1L) on the bus for other listeners.
            override fun onVideoAdComplete(ad: TTFeedAd?) {
                //视频播放完成回调
                LogUtil.i("${TAG}视频广告播放完成回调 draw onVideoAdComplete")
                // 通知视频播放完成
                Bus.getInstance().sendEvent(VideoPlayRepeatEvent(-1L))
            }
        })
    }

    private fun initViewListener() {

    }

    /**
     * The layout must contain fl_container and tv_ad_failed; otherwise those fields stay null and
     * their safe calls do nothing.
     */
    override fun getLayoutRes(): Int {
        return R.layout.fragment_playlet_recommend_ad
    }



}
