/*
 * Plays the video at the "url" extra in an ExoPlayer bound to the layout's PlayerView. The player
 * is built in initView, paused in onPause, resumed in onResume only if it was playing before, and
 * released in onDestroy.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/** Plays a course or material video (url) with the player's own controls. */
class LookStarCourseVideoActivity : BaseMvvmActivity<StarPushViewModel>() {
    private var player: SimpleExoPlayer? = null
    private var resumeOnReturn = false

    override fun getLayoutId(): Int = R.layout.activity_star_look_course_video

    override fun initView() {
        setTitle("视频")
        keepScreenOn()
        // Without a url no player is built, and the later lifecycle calls then do nothing through
        // the null player.
        val url = intent.getStringExtra("url") ?: return
        player = SimpleExoPlayer.Builder(mContext).build().also {
            findViewById<PlayerView>(R.id.player_view).player = it
            it.setMediaItem(MediaItem.fromUri(url))
            it.prepare()
            it.playWhenReady = true
        }
    }

    override fun initData() {}

    override fun initObserver() {}

    override fun onPause() {
        // Remembering whether it was playing keeps a video the user had paused from restarting on
        // return.
        resumeOnReturn = player?.playWhenReady == true
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (resumeOnReturn) player?.playWhenReady = true
    }

    override fun onDestroy() {
        // Release frees the player's resources, and nulling the field keeps later calls from
        // reaching a released player.
        player?.release()
        player = null
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, LookStarCourseVideoActivity::class.java).putExtra("url", url))
        }
    }
}
