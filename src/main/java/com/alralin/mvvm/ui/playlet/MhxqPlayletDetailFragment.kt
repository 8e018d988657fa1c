/*
 * Shows one episode of a playlet. It reads the episode, its index and the unlock parameters from
 * the arguments, then builds an ExoPlayer bound to the PlayerView. CheckUtil.isUnlockVideo decides
 * whether the stream plays or the cover stays up. Playback follows the fragment's lifecycle: play
 * on resume, pause on pause, release when the view is destroyed. When playback ends it posts a
 * LookPlayletEvent, and setVideoData can be called again from outside to refresh the same page.
 */
package com.alralin.mvvm.ui.playlet

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LookPlayletEvent
import com.alralin.mvvm.common.CheckUtil
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.normedex.gxsewl.R

/**
 * 短剧单集播放页: plays its episode while it is the page shown (a locked episode shows its cover
 * only) and tells the player activity when the episode ends.
 */
class MhxqPlayletDetailFragment : BaseMvvmFragment<MhxqPlayletViewModel>() {

    private var videoData: VideoInfoModel? = null
    private var index = 0
    private var vipNum = 0
    /**
     * Null means the argument was absent. It is kept apart from 0 because newInstance stores it
     * only when it is not null.
     */
    private var needVip: Int? = null
    private var videoPlayer: PlayerView? = null
    private var ivCover: ImageView? = null
    /**
     * Created in initView and released and cleared in onDestroyView; every use goes through a
     * null-safe call.
     */
    private var player: SimpleExoPlayer? = null

    companion object {
        @JvmStatic
        fun newInstance(video: VideoInfoModel, index: Int, vipNum: Int, needVip: Int?) = MhxqPlayletDetailFragment().apply {
            arguments = Bundle().apply {
                putSerializable("videoData", video)
                putInt("index", index)
                putInt("vipNum", vipNum)
                // A Bundle cannot hold a null int, so leaving the key out is what stands for null.
                if (needVip != null) putInt("needVip", needVip)
            }
        }
    }

    override fun getLayoutRes() = R.layout.fragment_playlet_detail

    override fun initView(view: View) {
        videoData = arguments?.getSerializable("videoData") as VideoInfoModel?
        index = arguments?.getInt("index") ?: 0
        vipNum = arguments?.getInt("vipNum") ?: 0
        // containsKey brings back the null that newInstance left out, because getInt alone would
        // return 0.
        needVip = if (arguments?.containsKey("needVip") == true) arguments?.getInt("needVip") else null
        videoPlayer = view.findViewById(R.id.exoplayer_videoView)
        ivCover = view.findViewById(R.id.iv_cover)
        // The player is attached to the view before any media is set, so setVideoData only has to
        // set and prepare the item.
        player = SimpleExoPlayer.Builder(mContext).build().also { exoPlayer ->
            videoPlayer?.player = exoPlayer
            exoPlayer.addListener(object : Player.EventListener {
                override fun onPlaybackStateChanged(state: Int) {
                    // Posted whenever playback reaches STATE_ENDED.
                    if (state == Player.STATE_ENDED) Bus.getInstance().sendEvent(LookPlayletEvent())
                }
            })
        }
        setVideoData(videoData)
    }

    /** Shows the episode (again, with a new address after an unlock). */
    fun setVideoData(video: VideoInfoModel?) {
        videoData = video
        // The cover is loaded every time, even for an episode that will play; it is hidden rather
        // than left unloaded.
        ImageManager.getInstance().load(mContext, toUrl(video?.numCover), ivCover)
        // The lock decision uses the episode index, vipNum, the stream address and needVip. The
        // cover is visible exactly when this is false.
        val unlocked = CheckUtil.isUnlockVideo(index, vipNum, video?.m3u8url, needVip)
        ivCover?.visibility = if (unlocked) View.GONE else View.VISIBLE
        // A locked episode, or one with no address, gets no media item, so its player stays idle.
        if (unlocked && !video?.m3u8url.isNullOrEmpty()) {
            // toUrl returns a non-null value for the non-empty address checked just above.
            player?.setMediaItem(MediaItem.fromUri(toUrl(video?.m3u8url)!!))
            player?.prepare()
            // Starts only if the fragment is already resumed; otherwise onResume starts playback
            // later.
            if (isResumed) player?.play()
        }
    }

    /**
     * Relative paths get the cached CDN prefix, so "a/b.m3u8" becomes that prefix followed by
     * "a/b.m3u8". Addresses starting with "http", and null, are returned unchanged.
     */
    private fun toUrl(path: String?) =
        if (path == null || path.startsWith("http")) path else LocalCacheUtil.getMhxqCdnUrl() + path

    override fun initObserver() {}

    override fun onResume() {
        super.onResume()
        player?.play()
    }

    override fun onPause() {
        super.onPause()
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing here ties the player's resources to the view; after the null is set, later
        // calls through player do nothing.
        player?.release()
        player = null
    }
}
