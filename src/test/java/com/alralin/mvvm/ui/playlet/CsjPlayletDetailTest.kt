/*
 * Plays an SDK drama in CsjPlayletDetailActivityDark and goes through its tools in one test:
 * picking an episode, the viewing history, the collect and 追剧 toggles, and the golden bean reward.
 * The setup order matters. The user logs in, the SIM is set ready and initDP runs. Only then is
 * the drama registered with DJXSdk and placed in outerDrama, and the activity is started from a
 * plain caller so that its Intent is the one start builds. Each step then clicks a view and waits
 * with waitFor until the screen shows the result before asserting.
 */
package com.alralin.mvvm.ui.playlet

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.alralin.app.InitApplication
import com.alralin.mvvm.dialog.playlet_csj.CsjPlayletHistoryDialogDark
import com.alralin.mvvm.dialog.playlet_csj.CsjPlayletXuanJiDialogDark
import com.alralin.mvvm.dialog.playlet_csj.PlayletLuckDrawTipsDialog
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.theatre.texts
import com.alralin.mvvm.ui.theatre.waitFor
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CsjPlayletDetailTest {

    @Test
    fun sdkDramaEpisodesHistoryCollectLockedEpisodeAndGoldenBeans() {
        val app = RuntimeEnvironment.getApplication()
        logIn()
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setSimState(TelephonyManager.SIM_STATE_READY)
        InitApplication.initDP()
        // The drama is given index 1, yet the title is awaited at episode 5, so the opening
        // episode does not come from this index.
        val drama = DJXDrama().apply { id = 9001; title = "逆袭人生"; type = "都市"; total = 30; index = 1 }
        DJXSdk.putDrama(drama)
        // outerDrama is set before start so the activity built below finds the drama when it is
        // created.
        CsjPlayletDetailActivityDark.outerDrama = drama
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        CsjPlayletDetailActivityDark.start(caller)
        // The Intent that start fired from the caller is replayed into buildActivity, so the
        // player gets the same extras; the controller is kept to drive its lifecycle later.
        val controller = Robolectric.buildActivity(CsjPlayletDetailActivityDark::class.java, shadowOf(caller).nextStartedActivity).setup()
        val player = controller.get()
        val title = player.findViewById<TextView>(R.id.tv_playlet_title)
        waitFor { title.text.startsWith("第5集") }
        // Returns the one attached dialog of the given type; single throws if there is none or
        // more than one.
        fun dialog(type: Class<out DialogFragment>) = player.supportFragmentManager.fragments.single { type.isInstance(it) } as DialogFragment

        // 选集: six free episodes, later ones locked; a locked one asks for the reward ad, which has no fill
        player.findViewById<View>(R.id.bottom_tool).findViewById<View>(R.id.tv_episodes).performClick()
        val episodes = dialog(CsjPlayletXuanJiDialogDark::class.java).requireView().findViewById<RecyclerView>(R.id.rv_data)
        // Episodes 1 to 6 are free and from 7 on they carry the lock; only the first eight rows of
        // the 30 are compared.
        assertEquals(listOf("1", "2", "3", "4", "5", "6", "7🔒", "8🔒"), texts(episodes).take(8))
        // Position 7 is episode 8, a locked one. The title still moves to episode 8, and the toast
        // reports that the reward ad could not be shown.
        episodes.findViewHolderForAdapterPosition(7)!!.itemView.performClick()
        waitFor { title.text.startsWith("第8集") }
        assertEquals("第8集·逆袭人生", title.text.toString())
        assertEquals("广告展示失败，请稍后重试", ShadowToast.getTextOfLatestToast())

        // history dialog lists the server's last watched drama
        val tools = player.findViewById<View>(R.id.videoToolView)
        tools.findViewById<View>(R.id.ll_history).performClick()
        val history = dialog(CsjPlayletHistoryDialogDark::class.java).requireView().findViewById<RecyclerView>(R.id.rv_data)
        waitFor { texts(history).isNotEmpty() }
        // The row holds the title, then a line with the last episode watched and the total.
        assertEquals(listOf("仙尊下山", "观看至第5集 · 共90集"), texts(history))
        dialog(CsjPlayletHistoryDialogDark::class.java).dismissAllowingStateLoss()
        // Dismissing and idling removes the history dialog before the tool views are used again.
        shadowOf(Looper.getMainLooper()).idle()

        // collect and 追剧: the server has both on, a tap turns each off
        val zhuiju = tools.findViewById<ImageView>(R.id.iv_zhuiju)
        // Drawables are compared by the resource they were created from; both toggles start on,
        // and each click turns its toggle off once the reply arrives.
        assertEquals(R.drawable.ic_theatre_collect_yes, shadowOf(zhuiju.drawable).createdFromResId)
        tools.findViewById<View>(R.id.ll_zhuiju).performClick()
        waitFor { shadowOf(zhuiju.drawable).createdFromResId == R.drawable.ic_theatre_collect_no }
        assertEquals(R.drawable.ic_theatre_collect_no, shadowOf(zhuiju.drawable).createdFromResId)
        val collect = tools.findViewById<ImageView>(R.id.iv_collect)
        assertEquals(R.drawable.ic_video_tool_collect_checked, shadowOf(collect.drawable).createdFromResId)
        tools.findViewById<View>(R.id.ll_collect).performClick()
        waitFor { shadowOf(collect.drawable).createdFromResId == R.drawable.ic_video_tool_collect_normal }
        assertEquals(R.drawable.ic_video_tool_collect_normal, shadowOf(collect.drawable).createdFromResId)

        // golden beans: 立即领取 plays the reward video, back on the page the beans are claimed
        val beans = player.findViewById<View>(R.id.watch_video_reward)
        assertEquals(View.VISIBLE, beans.visibility)
        assertEquals("立即领取", beans.findViewById<TextView>(R.id.tvLingQu).text.toString())
        // Clicking the reward starts MhxqRewardVideoActivity instead of claiming at once.
        beans.findViewById<View>(R.id.layoutReward).performClick()
        val ad = shadowOf(player).nextStartedActivity
        assertEquals(MhxqRewardVideoActivity::class.java.name, ad.component!!.className)
        // The player is paused while the ad activity is set up and resumed afterwards, as when the
        // user leaves the page and comes back. The ad activity must already be finishing right
        // after setup.
        controller.pause()
        assertTrue(Robolectric.buildActivity(MhxqRewardVideoActivity::class.java, ad).setup().get().isFinishing)
        controller.resume()
        // The clock is moved 300 ms past the resume before waiting for the tips dialog to be
        // attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        waitFor { player.supportFragmentManager.fragments.any { it is PlayletLuckDrawTipsDialog } }
        val tips = dialog(PlayletLuckDrawTipsDialog::class.java).requireView()
        // The tips text names the amount claimed, 100 beans.
        assertEquals("恭喜获得100颗黄金豆，快去抽奖吧", tips.findViewById<TextView>(R.id.tv_content).text.toString())
        // The controller is taken through pause, stop and destroy so the player is torn down at
        // the end.
        controller.pause().stop().destroy()
    }
}
