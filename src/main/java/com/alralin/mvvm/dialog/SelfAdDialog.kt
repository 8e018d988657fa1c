/*
 * Shows a self-served ad. It loads the ad detail and a CDN base URL from MainViewModel, picks one
 * random material of type 1, and loops that material's video, whose path joins the CDN URL to the
 * material's imageUrl. initData starts both requests together. isFirstRequestCdn and cdnUrl decide
 * which response starts playback, so playback waits until both have arrived. An exposure log is
 * sent when the ad detail arrives and a click log when the ad link is opened. The host learns of
 * every dismissal through dialogDismiss.
 */
package com.alralin.mvvm.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.request.DspLogInfoReq
import com.alralin.mvvm.model.response.GetSelfAdDetailModel
import com.alralin.mvvm.model.response.MaterialsModel
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R
import java.util.ArrayList
import kotlin.jvm.JvmStatic
import kotlin.random.Random

class SelfAdDialog : BaseMvvmDialogFragment<MainViewModel>() {

    private var adInfo: GetSelfAdDetailModel? = null
    private var adItemInfo: MaterialsModel? = null
    private var unlockPayMoney: Double? = 0.0
    private var cdnUrl: String? = ""
    /**
     * This stays true until an ad result finds no CDN URL; while it is true, a CDN response is
     * only stored and does not start the video.
     */
    private var isFirstRequestCdn = true

    override fun initView(view: View?) {
        this.view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        this.view?.findViewById<TextView>(R.id.tv_click)?.setOnClickListener {
            // If there is no link, including before the ad detail arrives, the tap opens nothing
            // and logs nothing.
            if (adInfo?.jumpLink.isNullOrEmpty()) return@setOnClickListener
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(adInfo?.jumpLink))
            startActivity(intent)
            // The click log is sent only after the link activity has been started.
            dspAdLog(2)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, whether from the close icon or from the system.
        dialogDismiss?.invoke()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_self_ad
    }

    override fun initData() {
        // Both requests start at once; their responses can arrive in either order, and the
        // observers reconcile them.
        requestCdnUrl()
        mViewModel?.getSelfAdInfo()
    }

    private fun requestCdnUrl() {
        mViewModel?.getCdnUrl()
    }

    /**
     * type 1：曝光  2：点击
     */
    private fun dspAdLog(type: Int) {
        val dspLogInfoReq = DspLogInfoReq()
        dspLogInfoReq.mfAdvertisingId = adInfo?.mfAdvertisingCreativity?.mfAdvertisingId
        dspLogInfoReq.mfAdvertisingCreativityId = adItemInfo?.mfAdvertisingCreativityId
        dspLogInfoReq.type = type
        dspLogInfoReq.tenantId = adInfo?.tenantId
        mViewModel?.dspLogInfo(dspLogInfoReq)
    }

    override fun initObserver() {
        mViewModel?.getSelfAdInfoResult?.observe(this) {
            // The result is stored even when it is null, so a null result clears the ad and turns
            // off the click handler.
            adInfo = it
            if (it != null) {
                val list: ArrayList<MaterialsModel> = arrayListOf()
                // Only materials whose type is 1 are kept; those with a null type or any other
                // type are skipped.
                it.mfAdvertisingCreativity?.materials?.forEach { item ->
                    if (item.type != null) {
                        if (item.type == 1) {
                            list.add(item)
                        }
                    }
                }
                // With 3 matches the index is 0, 1 or 2; with none the index is 0, and safeGet is
                // given an empty list.
                adItemInfo = list.safeGet(getRandomNumber(0, list.size))
                // If the CDN URL has not arrived yet, clearing the flag lets the next CDN response
                // start playback, and a fresh request makes sure one comes.
                if (cdnUrl.isNullOrEmpty()) {
                    isFirstRequestCdn = false
                    requestCdnUrl()
                } else {
                    setVideoView()
                }
                // Exposure is logged once for each non-null ad result, whether or not playback has
                // started.
                dspAdLog(1)
            }
        }
        mViewModel?.getCdnUrlResult?.observe(this) {
            cdnUrl = it
            if (!isFirstRequestCdn) {
                setVideoView()
            }
        }
    }

    private fun setVideoView() {
        view?.findViewById<VideoView>(R.id.video_view)?.visibility = View.VISIBLE
        // The path is plain concatenation with no separator added, so cdnUrl and imageUrl must
        // join into a complete URL.
        view?.findViewById<VideoView>(R.id.video_view)?.setVideoPath("$cdnUrl${adItemInfo?.imageUrl}")
        view?.findViewById<VideoView>(R.id.video_view)?.start()
        LogUtil.e("请求---自营---$cdnUrl${adItemInfo?.imageUrl}")
        // Once the video is prepared, looping is switched on and playback starts again, so the ad
        // repeats until the dialog closes.
        view?.findViewById<VideoView>(R.id.video_view)?.setOnPreparedListener {
            it?.isLooping = true //循环播放
            it?.start()
        }
    }

    override fun initAction() {
    }

    /**
     * Returns a value in [min, max), because nextInt excludes max; for example, (0, 3) gives 0, 1
     * or 2.
     */
    private fun getRandomNumber(min: Int, max: Int): Int {
        // An empty range (e.g. no matching materials) has no random value to pick
        if (max <= min) return min
        return Random.nextInt(min, max)
    }

    /**
     * The host sets this to hear about any dismissal; the dialog itself never clears it.
     */
    var dialogDismiss: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): SelfAdDialog {
            val args = Bundle()
            val fragment = SelfAdDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
