/*
 * Checks the explore feed on the main screen, where the right-hand tool column acts on the video
 * being shown. The first test likes, collects and follows, opens the share dialog and copies the
 * link, opens the pet chat, and runs the watch-reward countdown until its hint shows and a
 * task-done request reaches StandInServer. The second taps the WeChat and Moments share items
 * while their thumbnail downloads fail, and records any uncaught exception. Both wait for the
 * explore title before touching a tool, and both find the share dialog by searching fragment
 * managers recursively.
 */
package com.alralin.mvvm.ui.theatre

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.JdrMainActivity
import com.alralin.mvvm.dialog.playlet_self.PlayletShareDialog
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.my.settle
import com.alralin.mvvm.ui.my.touch
import com.alralin.shown
import com.dalvoza.pet.ui.PetChatActivity
import com.normedex.gxsewl.R
import com.normedex.gxsewl.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class ExploreFeedTest {

    @Test
    fun feedVideoIsLikedFollowedCollectedSharedAndItsWatchRewardIsClaimed() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // The title being filled shows the feed's first video has loaded before its tools are
        // used.
        waitFor { main.findViewById<TextView>(R.id.exploreTitle)?.text?.isNotEmpty() == true }
        val tool = main.shown<View>(R.id.video_right_tool)

        // like 1286 → 1287, collect 3056 → 3057, follow hides the follow button
        tool.findViewById<View>(R.id.ll_zhuiju).performClick()
        waitFor { tool.findViewById<TextView>(R.id.tv_like_num).text == "1287" }
        val likeNum = tool.findViewById<TextView>(R.id.tv_like_num)
        assertEquals("1287", likeNum.text.toString())
        // the count is laid out as wide as its number
        assertTrue(likeNum.width >= likeNum.totalPaddingLeft + likeNum.totalPaddingRight + likeNum.paint.measureText("1287"))
        tool.findViewById<View>(R.id.layout_collect).performClick()
        waitFor { tool.findViewById<TextView>(R.id.tv_collect_num).text == "3057" }
        assertEquals("3057", tool.findViewById<TextView>(R.id.tv_collect_num).text.toString())
        assertEquals(View.VISIBLE, tool.findViewById<View>(R.id.iv_follow).visibility)
        // The follow button is checked as visible first, so its turning GONE proves the click took
        // effect.
        tool.findViewById<View>(R.id.iv_follow).performClick()
        waitFor { tool.findViewById<View>(R.id.iv_follow).visibility == View.GONE }
        assertEquals(View.GONE, tool.findViewById<View>(R.id.iv_follow).visibility)

        // share: the poster names the playlet, 复制链接 copies the video's share link
        tool.findViewById<View>(R.id.ll_fenxiang).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects every fragment under a manager and, depth first, under each child's manager,
        // since fm.fragments alone lists only the top level.
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val share = all(main.supportFragmentManager).filterIsInstance<PlayletShareDialog>().single()
        // The dialog's views live in the dialog's own window, so lookups start at its decor view,
        // not the activity's.
        val dialogView = share.dialog!!.window!!.decorView
        assertEquals("重生之我在豪门当保姆", dialogView.findViewById<TextView>(R.id.tv_playlet_name).text.toString())
        val tools = dialogView.findViewById<RecyclerView>(R.id.rv_share_tool)
        assertEquals(listOf("微信", "朋友圈", "复制链接", "保存海报"), texts(tools))
        // Position 2 is 复制链接 in the order asserted above.
        tools.findViewHolderForAdapterPosition(2)!!.itemView.touch()
        val clip = (main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        // Any port number is accepted; the link must end with the video id 501.
        assertTrue(clip.getItemAt(0).text.toString().matches(Regex("打开示例剧场查看探剧，http://127.0.0.1:\\d+/share/explore/501")))

        // the AI pet avatar opens the pet chat
        main.shown<View>(R.id.home_ai_avater).performClick()
        assertEquals(PetChatActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // watch reward: the countdown shows +10, runs out, the task is done and the reward shown
        val reward = main.shown<View>(R.id.watch_video_reward)
        assertEquals(View.VISIBLE, reward.visibility)
        // The hint stays hidden while the countdown for the +10 reward runs.
        assertEquals("+10", reward.findViewById<TextView>(R.id.reward_info_integral).text.toString())
        assertEquals(View.GONE, reward.findViewById<View>(R.id.reward_hint_ll).visibility)
        // Requests already received are drained, so the check below sees only those sent during
        // the countdown.
        while (StandInServer.takeRequest(10) != null) Unit
        // The countdown pauses and starts again as the player reports; the clock moves a second at a time.
        waitFor(60_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            reward.findViewById<View>(R.id.reward_hint_ll).visibility == View.VISIBLE
        }
        assertEquals(View.VISIBLE, reward.findViewById<View>(R.id.reward_hint_ll).visibility)
        // generateSequence stops at the first null, so this drains every received request, waiting
        // up to 100 for each.
        val paths = generateSequence { StandInServer.takeRequest(100)?.path }.toList()
        // The path list is the failure message, so a failing run shows what was requested.
        assertTrue(paths.toString(), paths.any { it.contains("dPUserTask/video/done") })
    }

    @Test
    fun sharingToWeChatAndMomentsWhenTheThumbnailFailsToLoadLeavesTheAppRunning() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        waitFor { main.findViewById<TextView>(R.id.exploreTitle)?.text?.isNotEmpty() == true }
        main.shown<View>(R.id.video_right_tool).findViewById<View>(R.id.ll_fenxiang).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val share = all(main.supportFragmentManager).filterIsInstance<PlayletShareDialog>().single()
        val tools = share.dialog!!.window!!.decorView.findViewById<RecyclerView>(R.id.rv_share_tool)
        assertEquals(listOf("微信", "朋友圈"), texts(tools).take(2))

        // the stand-in has no res/share_thumb.png: both downloads get 404
        val crashes = Collections.synchronizedList(mutableListOf<Throwable>())
        // The previous handler is put back in finally, so the collector is removed even when an
        // assertion fails.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // An exception thrown on another thread would not fail the test by itself; here it is
        // collected, and the list must stay empty.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        try {
            // Earlier requests are drained, so only thumbnail downloads caused by the two taps are
            // counted.
            while (StandInServer.takeRequest(10) != null) Unit
            tools.findViewHolderForAdapterPosition(0)!!.itemView.touch()
            tools.findViewHolderForAdapterPosition(1)!!.itemView.touch()
            var thumbs = 0
            // One share_thumb request is expected for each tapped item, two in all.
            waitFor {
                if (StandInServer.takeRequest(10)?.path?.contains("share_thumb") == true) thumbs++
                thumbs == 2
            }
            // settle gives both failed downloads time to be handled before crashes is read.
            settle(500)
            assertEquals(2, thumbs)
            assertEquals(listOf<Throwable>(), crashes.toList())
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
    }
}
