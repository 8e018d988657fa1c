/*
 * Walks through the pet module's jobs under Robolectric: the pet home, the sex picker and
 * real-name prompt, the dress-up shop, the backpack and trends, digital shows, diamond fragments,
 * score tasks and friends. Screens load their data from StandInServer. One test points the server
 * at its own files through a system property, and clearData removes that property after every
 * test. Most tests open PetMainActivity through startPetHome and wait for loaded text with
 * waitFor. Later activities are built from the intents the previous screen recorded, since
 * Robolectric does not start them.
 */
package com.dalvoza.pet

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.alralin.mvvm.ui.my.touch
import com.dalvoza.pet.dialog.BackPackDialog
import com.dalvoza.pet.dialog.DressUpDialog
import com.dalvoza.pet.dialog.ExchangeMethodDialog
import com.dalvoza.pet.dialog.ExchangeSkinDialog
import com.dalvoza.pet.dialog.ExchangeSkinSuccessDialog
import com.dalvoza.pet.dialog.ExchangeSuitDialog
import com.dalvoza.pet.dialog.MergeSuitSuccessDialog
import com.dalvoza.pet.dialog.RealNameDialog
import com.dalvoza.pet.dialog.ScoreTaskDialog
import com.dalvoza.pet.dialog.SelectSexDialog
import com.dalvoza.pet.dialog.SkinInfoDialog
import com.dalvoza.pet.dialog.TrendsDialog
import com.dalvoza.pet.dialog.UseDressUpDialog
import com.dalvoza.pet.ui.DiamondDebrisActivity
import com.dalvoza.pet.ui.DiamondDebrisRulesActivity
import com.dalvoza.pet.ui.DigitalShowDetailActivity
import com.dalvoza.pet.ui.FriendListActivity
import com.dalvoza.pet.ui.PetMainActivity
import com.dalvoza.pet.util.PetUserInfoUtil
import com.normedex.gxsewl.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PetJobsTest {

    @After
    fun clearData() {
        // Without this, the custom data directory of one test would be used by every test that
        // runs after it.
        System.clearProperty(StandInServer.DATA_PROPERTY)
    }

    /**
     * Taking a controller lets a caller keep it for lifecycle steps such as pause. The wait on the
     * score text means the pet data has arrived before anything is tapped.
     */
    private fun startPetHome(pet: ActivityController<PetMainActivity> = Robolectric.buildActivity(PetMainActivity::class.java)): PetMainActivity {
        val home = pet.setup().get()
        waitFor("the pet") { texts(home.window.decorView).contains("积分：1280") }
        return home
    }

    /** Taps as a user does, a moment after the last tap (the screens drop fast repeats). */
    private fun tap(view: View?) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // A null view fails with this message rather than with the NullPointerException the next
        // line would throw.
        assertTrue("nothing to tap", view != null)
        var v = view!!
        // A list row takes the tap on its item view.
        while (v.parent is View && v.parent !is RecyclerView && !v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tapText(root: View?, text: String) = tap(viewWithText(root, text))

    @Test
    fun petHomeShowsThePetItsOwnerContributionAndATalkBubble() {
        val pet = Robolectric.buildActivity(PetMainActivity::class.java)
        val home = startPetHome(pet)
        val shown = texts(home.window.decorView)
        // Level, diamonds and contribution come from the same loaded data as the score awaited in
        // startPetHome.
        assertTrue(shown.containsAll(listOf("Lv.3", "钻石：36", "星光贡献：520")))
        // A pet with sex 1 already exists, and no sex picker is shown, unlike the test below where
        // the pet record is null.
        assertEquals(1, PetUserInfoUtil.getPetUser()?.sex)
        assertNull(find<SelectSexDialog>(home.supportFragmentManager))
        // The bubble comes after 14 to 18 seconds of the screen in front. The main thread is kept
        // busy past that, so the countdown's ticks pile up and come all at once.
        Thread.sleep(20_000)
        shadowOf(Looper.getMainLooper()).idle()
        val bubble = home.findViewById<View>(R.id.ll_outer)
        assertTrue(texts(bubble).single().startsWith("主人"))
        // Leaving the screen stops its timers: the bubble, which hides after 10 seconds, stays.
        pet.pause()
        // Eleven seconds is past the 10 s hide delay, so a timer still running would have hidden
        // the bubble.
        Thread.sleep(11_000)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, bubble.visibility)
    }

    @Test
    fun withoutAPetTheSexPickerCreatesOneAndAnUnverifiedUserIsPromptedToVerify() {
        // A temporary directory of response files replaces the default server data for this test
        // only.
        val dir = Files.createTempDirectory("pet").toFile()
        File(dir, "applet/dPUser").mkdirs()
        // The pet record reads as null, which is what makes the home show the sex picker.
        File(dir, "applet/dPUser/info.json").writeText("null")
        File(dir, "applet/mine/info").mkdirs()
        File(dir, "applet/mine/info/getTheNumberOfRealNames.json").writeText("1")
        // Both files are written before the property is set and the home is built, so the first
        // requests already see them.
        System.setProperty(StandInServer.DATA_PROPERTY, dir.path)

        val home = Robolectric.buildActivity(PetMainActivity::class.java).setup().get()
        // The sex picker and the real-name prompt are both shown, and each is waited for on its
        // own.
        waitFor("the sex picker") { find<SelectSexDialog>(home.supportFragmentManager)?.isAdded == true }
        waitFor("the real-name prompt") { find<RealNameDialog>(home.supportFragmentManager) != null }
        assertTrue(texts(find<RealNameDialog>(home.supportFragmentManager)!!.view).contains("前往认证"))

        val picker = find<SelectSexDialog>(home.supportFragmentManager)!!
        // tv_girl picks sex 2, which the new pet record carries once it is saved.
        tap(picker.view!!.findViewById(R.id.tv_girl))
        waitFor("the new pet") { PetUserInfoUtil.getPetUser()?.sex == 2 }
        // The picker is removed asynchronously after the choice, so its closing is awaited
        // separately.
        waitFor("the picker to close") { !picker.isAdded }
    }

    @Test
    fun dressUpShopExchangesWithDiamondsOrBuysSkinsByCount() {
        val home = startPetHome()
        tap(home.findViewById(R.id.tv_dress_up))
        val shop = find<DressUpDialog>(home.supportFragmentManager)!!
        waitFor("the shop's first page") { viewWithText(shop.view, "星光发卡") != null }

        tapText(shop.view, "星光发卡")
        // Tapping a shop item shows its name in the detail area above the list.
        assertEquals("星光发卡", shop.view!!.findViewById<TextView>(R.id.tv_name).text.toString())
        tap(shop.view!!.findViewById(R.id.tv_exchange))
        val method = find<ExchangeMethodDialog>(home.supportFragmentManager)!!
        // Both balances must load before confirming; 36 matches the diamond count on the pet home.
        waitFor("the balances") { texts(method.view).contains("（余额：36）") && texts(method.view).contains("（余额：150）") }
        tap(method.view!!.findViewById(R.id.tv_confirm))
        // Confirming before a method is chosen gives a prompt toast. Choosing layout_diamond then
        // lets the same confirm go on.
        assertEquals("请选择兑换方式", ShadowToast.getTextOfLatestToast())
        tap(method.view!!.findViewById(R.id.layout_diamond))
        tap(method.view!!.findViewById(R.id.tv_confirm))
        waitFor("the use offer") { find<UseDressUpDialog>(home.supportFragmentManager)?.view != null }
        // The use offer is a separate dialog, and its tv_use puts the exchanged item on.
        tap(find<UseDressUpDialog>(home.supportFragmentManager)!!.view!!.findViewById(R.id.tv_use))
        waitFor("the item in use") { ShadowToast.getTextOfLatestToast() == "使用成功" }

        tapText(shop.view, "月影披风")
        assertEquals("1.5", shop.view!!.findViewById<TextView>(R.id.tv_diamond_count2).text.toString())
        tap(shop.view!!.findViewById(R.id.tv_exchange))
        val skin = find<ExchangeSkinDialog>(home.supportFragmentManager)!!
        tap(skin.view!!.findViewById(R.id.iv_plus))
        // After one plus tap the count reads 2 and the diamond total 60.0, both read right after
        // the tap's idle.
        assertEquals("2", skin.view!!.findViewById<TextView>(R.id.tv_count).text.toString())
        assertEquals("60.0", skin.view!!.findViewById<TextView>(R.id.tv_diamond_count).text.toString())
        tap(skin.view!!.findViewById(R.id.tv_exchange))
        waitFor("the bought skin") { find<ExchangeSkinSuccessDialog>(home.supportFragmentManager)?.view != null }
        tap(find<ExchangeSkinSuccessDialog>(home.supportFragmentManager)!!.view!!.findViewById(R.id.tv_use))
        waitFor("the skin put on") { ShadowToast.getTextOfLatestToast() == "穿戴成功" }
    }

    @Test
    fun backpackUsesOrPutsOnItemsAndATrendLeadsToTheShop() {
        val home = startPetHome()
        tap(home.findViewById(R.id.tv_knapsack))
        val bag = find<BackPackDialog>(home.supportFragmentManager)!!
        waitFor("the backpack's first page") { viewWithText(bag.view, "樱花发带") != null }

        tapText(bag.view, "樱花发带")
        val offer = find<UseDressUpDialog>(home.supportFragmentManager)!!
        assertEquals("等我想想", offer.view!!.findViewById<TextView>(R.id.tv_put_bag).text.toString())
        // Declining the offer leaves the backpack open for the next item tap.
        tap(offer.view!!.findViewById(R.id.tv_put_bag))

        tapText(bag.view, "星光发卡")
        assertEquals("星光发卡", bag.view!!.findViewById<TextView>(R.id.tv_name).text.toString())
        // tv_use in the backpack detail puts the chosen item on and ends in the same toast as the
        // shop's skin path.
        tap(bag.view!!.findViewById(R.id.tv_use))
        waitFor("the item put on") { ShadowToast.getTextOfLatestToast() == "穿戴成功" }
        // The backpack is dismissed so the home's trends button can take the next tap.
        bag.dismiss()

        tap(home.findViewById(R.id.tv_dynamic))
        val trends = find<TrendsDialog>(home.supportFragmentManager)!!
        waitFor("the dynamics") { viewWithText(trends.view, "换上了新的月影披风") != null }
        tapText(trends.view, "换上了新的月影披风")
        // Tapping a trend offers the suit, and its tv_use has to leave a DressUpDialog attached,
        // which the assertion checks.
        val suit = find<ExchangeSuitDialog>(home.supportFragmentManager)!!
        tap(suit.view!!.findViewById(R.id.tv_use))
        assertTrue(find<DressUpDialog>(home.supportFragmentManager) != null)
    }

    @Test
    fun digitalShowsShowTheirDetailAndMergeTheirSuit() {
        val home = startPetHome()
        tap(home.findViewById(R.id.tv_knapsack))
        val bag = find<BackPackDialog>(home.supportFragmentManager)!!
        // The 数字秀 tab switches the backpack to a second list that loads separately.
        tapText(bag.view, "数字秀")
        waitFor("the digital shows") { viewWithText(bag.view, "星河数字秀") != null }
        // 详情 opens SkinInfoDialog, which shows only the show's name, hence the one-element list.
        tapText(bag.view, "详情")
        waitFor("the detail") { find<SkinInfoDialog>(home.supportFragmentManager)?.view != null }
        assertEquals(listOf("星河数字秀"), texts(find<SkinInfoDialog>(home.supportFragmentManager)!!.view))

        tapText(bag.view, "星河数字秀")
        // Tapping the show's name records a start of DigitalShowDetailActivity, which is built
        // here from that intent.
        val detail = Robolectric.buildActivity(DigitalShowDetailActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The piece progress needs 3 and owns 1 before the merge.
        waitFor("the suit's pieces") { texts(detail.window.decorView).contains("需要3个，当前拥有1个") }
        tapText(detail.window.decorView, "星河头冠")
        tapText(detail.window.decorView, "合成")
        waitFor("the merged suit") { find<MergeSuitSuccessDialog>(detail.supportFragmentManager)?.view != null }
        val merged = find<MergeSuitSuccessDialog>(detail.supportFragmentManager)!!.view!!
        assertTrue(texts(merged).contains("星河头冠"))
        // Drains the requests recorded so far, so the search below sees only those caused by the
        // use touch.
        while (StandInServer.takeRequest(10) != null) Unit
        merged.findViewById<View>(R.id.tv_use).touch()
        waitFor("the suit used") { find<MergeSuitSuccessDialog>(detail.supportFragmentManager) == null }
        // generateSequence stops at the first null, when no request arrives within the wait, so
        // every pending path is scanned for the dress-up use call.
        assertTrue(generateSequence { StandInServer.takeRequest(100)?.path }.any { it.contains("dPUser/dress/up/use") })
    }

    @Test
    fun diamondFragmentsShowBalanceRecordsAndRules() {
        val home = startPetHome()
        tap(home.findViewById(R.id.tv_debris_door))
        val next = shadowOf(home).nextStartedActivity
        val debris = Robolectric.buildActivity(DiamondDebrisActivity::class.java, next).setup().get()
        // The balance 150, the pending 20 and the records +100 and -12 all have to be shown
        // together.
        waitFor("the records") { texts(debris.window.decorView).containsAll(listOf("150", "待释放：20", "+100", "-12")) }
        tap(debris.findViewById(R.id.iv_wenhao))
        // The question-mark icon opens the rules screen, checked through the started intent's
        // class name.
        assertEquals(DiamondDebrisRulesActivity::class.java.name, shadowOf(debris).nextStartedActivity.component?.className)
    }

    @Test
    fun scoreTasksShowTheSignWeekAndTasksRunTheAdTaskAndRuleAndFriendsListTheInvited() {
        val home = startPetHome()
        tap(home.findViewById(R.id.tv_get))
        val tasks = find<ScoreTaskDialog>(home.supportFragmentManager)!!
        waitFor("the tasks") { viewWithText(tasks.view, "去看剧") != null }
        val shown = texts(tasks.view)
        // Seven entries of 10 points make up the sign-in week.
        assertEquals(7, shown.count { it == "10积分" })
        assertTrue(shown.containsAll(listOf("今天", "观看广告(1/5)", "做任务", "去邀请")))
        // The task buttons navigate through ARouter, which the application has set up.
        tap(viewWithText(tasks.view, "去看剧")!!)
        // The help icon is looked up under the invite row's parent, so the icon of that row is the
        // one tapped. It shows an AlertDialog, whose message is checked.
        tap((viewWithText(tasks.view, "邀请好友(2/10)")!!.parent as View).findViewById(R.id.iv_wenhao))
        assertEquals("好友注册后领积分", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        // 做任务 starts MhxqRewardVideoActivity for the ad task; older requests are drained next so
        // that only later ones count.
        tapText(tasks.view, "做任务")
        while (StandInServer.takeRequest(10) != null) Unit
        Robolectric.buildActivity(MhxqRewardVideoActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val paths = mutableListOf<String>()
        // paths keeps growing across polls. The condition needs a task-list request after the
        // first ad-done report: [list, done, list] gives done 1 and a last list at 2, so it
        // passes, while [list, done] fails because the last list is at 0.
        waitFor("the ad task reported and the tasks read again") {
            paths += generateSequence { StandInServer.takeRequest(10)?.path }
            val done = paths.indexOfFirst { it.contains("dPUserTask/advertising/done") }
            done >= 0 && paths.indexOfLast { it.contains("dPUserTask/list") } > done
        }
        // The task dialog is dismissed so the friend button on the home can be tapped.
        tasks.dismiss()

        tap(home.findViewById(R.id.tv_friend))
        val friends = Robolectric.buildActivity(FriendListActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        waitFor("the friends") { texts(friends.window.decorView).contains("小星星") }
    }
}
