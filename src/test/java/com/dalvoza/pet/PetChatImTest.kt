/*
 * Drives the pet chat screen and the IM screens it leads to, end to end under Robolectric at a
 * fixed screen size. The tests cover tips, sending, buying chat counts, IM login, the official
 * groups, and the group and profile dialogs. startChat logs a user in through
 * MyApplication.handleLoginInfo, opens PetChatActivity and waits until the tip and remaining count
 * are shown; four of the five tests start from it. Taps go through tap, which idles the main
 * looper before and after. Started activities are built by hand from the intent the previous
 * screen recorded, because Robolectric only records them.
 */
package com.dalvoza.pet

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.app.MyApplication
import com.bytedance.im.app.main.VEIMMainActivity
import com.bytedance.im.app.network.dialog.EditGroupNameDialog
import com.bytedance.im.app.network.dialog.ExitGroupNoticeDialog
import com.bytedance.im.app.network.dialog.UserProfileMoreDialog
import com.bytedance.im.core.api.enums.BIMErrorCode
import com.bytedance.im.core.api.interfaces.BIMResultCallback
import com.bytedance.im.user.BIMContactExpandService
import com.bytedance.im.user.api.model.BIMUserFullInfo
import com.bytedance.im.core.api.BIMClient
import com.bytedance.im.ui.message.BIMMessageListActivity
import com.calrolix.lib_core.storage.UserInfo
import com.dalvoza.pet.dialog.PetChatCountBuyDialog
import com.dalvoza.pet.ui.PetChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The qualifiers give every test the same screen size in dp, so layouts do not depend on the
 * default test device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PetChatImTest {

    private fun tap(view: android.view.View?) {
        // Advancing the looper two seconds first keeps this tap from being treated as a fast
        // repeat of the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        var v = view!!
        // Walks up to the nearest ancestor with a click listener, as a real tap on a child text
        // would reach it. The walk stops once the parent is a RecyclerView, so a list row's item
        // view takes the click rather than the list.
        while (v.parent is android.view.View && v.parent !is RecyclerView && !v.hasOnClickListeners()) v = v.parent as android.view.View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startChat(): PetChatActivity {
        // The app user id 10086 set here is the value later expected as the current IM user id.
        MyApplication.handleLoginInfo(UserInfo(userId = "10086", sessionId = "standin-session-10086"))
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), PetChatActivity::class.java).putExtra("sex", 1)
        val chat = Robolectric.buildActivity(PetChatActivity::class.java, intent).setup().get()
        // Both the tip text and a remaining count of 3 must be on screen before the activity is
        // returned, so later taps find them.
        waitFor("the tips and count") {
            texts(chat.window.decorView).containsAll(listOf("给我讲个笑话吧", "剩余对话次数：3"))
        }
        return chat
    }

    @Test
    fun aTipAsksThePetWhichAnswersAndChatCountsCanBeBought() {
        val chat = startChat()
        tap(viewWithText(chat.window.decorView, "给我讲个笑话吧"))
        // Tapping a tip only fills the input; the send tap below is what sends it.
        assertEquals("给我讲个笑话吧", chat.findViewById<EditText>(R.id.et_input).text.toString())
        tap(chat.findViewById(R.id.iv_send))
        // The reply arrives asynchronously and is polled for; the sent tip stays in the list next
        // to it.
        waitFor("the pet's answer") { texts(chat.window.decorView).contains("主人好呀，今天也要开开心心的哦！") }
        assertTrue(texts(chat.window.decorView).contains("给我讲个笑话吧"))

        tap(chat.findViewById(R.id.tv_buy))
        // find also searches child fragment managers, so the buy dialog is found wherever it is
        // attached.
        val buy = find<PetChatCountBuyDialog>(chat.supportFragmentManager)!!
        waitFor("the packages") { viewWithText(buy.view, "60次") != null }
        tap(buy.view!!.findViewById(R.id.tv_confirm))
        // Confirming before any package is picked gives a prompt toast, not the success toast
        // awaited after a package is chosen.
        assertEquals("请选择购买次数", ShadowToast.getTextOfLatestToast())
        tap(viewWithText(buy.view, "60次"))
        tap(buy.view!!.findViewById(R.id.tv_confirm))
        // The purchase completes asynchronously, so the success toast is polled rather than read
        // at once.
        waitFor("the purchase") { ShadowToast.getTextOfLatestToast() == "购买成功" }
    }

    @Test
    fun theImDoorLogsInAfterSdkSetUpAndTheImHomeOpensAnOfficialGroup() {
        val chat = startChat()
        tap(chat.findViewById(R.id.tv_im_door))
        // The IM home is started only after asynchronous work. peekNextStartedActivity polls for
        // it without consuming it, and the next line then takes it.
        waitFor("the IM home") { shadowOf(chat).peekNextStartedActivity() != null }
        val next = shadowOf(chat).nextStartedActivity
        assertEquals(VEIMMainActivity::class.java.name, next.component?.className)
        // The IM user id is the numeric form of the app user id 10086 set in startChat.
        assertEquals(10086L, BIMClient.getInstance().currentUserID)

        // Robolectric does not launch started activities, so the IM home is built from the
        // recorded intent.
        val im = Robolectric.buildActivity(VEIMMainActivity::class.java, next).setup().get()
        waitFor("the official groups") { viewWithText(im.window.decorView, "星光追剧官方群") != null }
        assertTrue(texts(im.window.decorView).containsAll(listOf("消息", "群聊", "今晚八点新剧上线，记得来追哦")))
        // Tapping an official group records an intent on the IM home instead of opening a screen.
        tap(viewWithText(im.window.decorView, "星光追剧官方群"))
        val open = shadowOf(im).nextStartedActivity
        assertEquals("0_group_8801", open.getStringExtra("target_cid"))
        // resolveActivity finds the activity the intent would open, so the check holds even when
        // the intent names no component.
        val page = im.packageManager.resolveActivity(open, 0)
        assertEquals(BIMMessageListActivity::class.java.name, page?.activityInfo?.name)
    }

    @Test
    fun aRecreatedImHomeStaysLoggedInAndShowsOnePage() {
        val chat = startChat()
        tap(chat.findViewById(R.id.tv_im_door))
        waitFor("the IM home") { shadowOf(chat).peekNextStartedActivity() != null }
        val im = Robolectric.buildActivity(VEIMMainActivity::class.java, shadowOf(chat).nextStartedActivity).setup()
        // recreate runs the destroy-and-create path of a configuration change. The IM login has to
        // survive it, and exactly one visible fragment shows the restored page was not joined by a
        // second copy.
        im.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(10086L, BIMClient.getInstance().currentUserID)
        assertEquals(1, im.get().supportFragmentManager.fragments.count { it.isVisible })
    }

    @Test
    fun theImHomeShowsTheOfficialGroupsWhenImIsNotLoggedIn() {
        // The IM client is logged out while the app user stays logged in, so the IM home opens
        // with no IM session yet must still list the official groups.
        BIMClient.getInstance().logout()
        MyApplication.handleLoginInfo(UserInfo(userId = "10086", sessionId = "standin-session-10086"))
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), VEIMMainActivity::class.java)
        val im = Robolectric.buildActivity(VEIMMainActivity::class.java, intent).setup().get()
        waitFor("the official groups") { viewWithText(im.window.decorView, "星光追剧官方群") != null }
        assertTrue(texts(im.window.decorView).contains("数字人交流群"))
    }

    @Test
    fun groupDialogsRenameTheGroupAndConfirmLeaving() {
        val chat = startChat()
        tap(chat.findViewById(R.id.tv_im_door))
        waitFor("the IM home") { shadowOf(chat).peekNextStartedActivity() != null }
        val im = Robolectric.buildActivity(VEIMMainActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()

        var renamed = false
        val rename = EditGroupNameDialog.newInstance("0_group_8801", "星光追剧官方群")
        // The success listener is a plain property set before show; it flips renamed when the
        // rename succeeds.
        rename.updateGroupNameSuccessListener = { renamed = true }
        rename.show(im.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        val root = rename.dialog!!.window!!.decorView
        // （7/30） counts the seven characters of the initial name 星光追剧官方群 against a limit of 30.
        assertEquals("（7/30）", root.findViewById<TextView>(com.bytedance.im.app.member.R.id.tv_input_count).text.toString())
        root.findViewById<EditText>(com.bytedance.im.app.member.R.id.edit_text).setText("追剧交流群")
        tap(root.findViewById(com.bytedance.im.app.member.R.id.tv_confirm))
        // The toast is read right after tap, whose final idle has already run the rename's
        // main-thread work.
        assertEquals("名称修改成功", ShadowToast.getTextOfLatestToast())
        assertTrue(renamed)

        var left = false
        val exit = ExitGroupNoticeDialog.newInstance(true)
        exit.exitGroupListener = { left = true }
        exit.show(im.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(exit.view).contains("确认退出该群聊？"))
        tap(exit.view!!.findViewById(com.bytedance.im.app.member.R.id.tv_confirm))
        assertTrue(left)
    }

    @Test
    fun theProfileMenuAddsAFriendAndBlocksAUserOnceButNotOneself() {
        val chat = startChat()
        tap(chat.findViewById(R.id.tv_im_door))
        waitFor("the IM home") { shadowOf(chat).peekNextStartedActivity() != null }
        val im = Robolectric.buildActivity(VEIMMainActivity::class.java, shadowOf(chat).nextStartedActivity).setup().get()
        // Shows a fresh profile menu for the given user id under the tag "more" and idles so its
        // views exist.
        fun menu(uid: Long): UserProfileMoreDialog {
            val menu = UserProfileMoreDialog.newInstance(false, uid)
            menu.show(im.supportFragmentManager, "more")
            shadowOf(Looper.getMainLooper()).idle()
            return menu
        }
        // Opens the menu, taps its block entry and waits for the expected toast. The dialog is
        // returned so the caller can check whether it closed.
        fun block(uid: Long, toast: String): UserProfileMoreDialog {
            val menu = menu(uid)
            tap(menu.dialog!!.window!!.decorView.findViewById(com.bytedance.im.app.member.R.id.tv_black))
            waitFor(toast) { ShadowToast.getTextOfLatestToast() == toast }
            return menu
        }

        var add = false
        // 20001 is another user; 10086 further down is the logged-in user's own id.
        val friend = menu(20001)
        friend.addFriendListener = { add = true }
        val tvFriend = friend.dialog!!.window!!.decorView.findViewById<TextView>(com.bytedance.im.app.member.R.id.tv_friend)
        assertEquals("添加好友", tvFriend.text.toString())
        tap(tvFriend)
        assertTrue(add)

        // A successful block closes the menu, while the two refused attempts below leave it added.
        assertFalse(block(20001, "操作成功").isAdded)
        var full: BIMUserFullInfo? = null
        // The contact service is asked directly to confirm the block was stored, not only toasted;
        // the callback fills full while waitFor idles the looper.
        BIMClient.getInstance().getService(BIMContactExpandService::class.java).getUserFullInfo(20001, object : BIMResultCallback<BIMUserFullInfo>() {
            override fun onSuccess(result: BIMUserFullInfo) { full = result }
            override fun onFailed(code: BIMErrorCode) {}
        })
        waitFor("the stored entry") { full != null }
        assertTrue(full!!.isBlock)
        // Blocking the same user a second time is refused with its own toast.
        assertTrue(block(20001, "TA已经被你拉黑，请重新输入").isAdded)
        // Blocking the logged-in user's own id 10086 is refused as well.
        assertTrue(block(10086, "自己不能拉黑自己").isAdded)
    }
}
