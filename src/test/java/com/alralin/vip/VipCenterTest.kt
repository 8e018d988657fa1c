/*
 * Robolectric tests of the VIP centre, the recharge centre and the ledger screens, each run after
 * logIn against the app's server answers. A test can replace those answers through answer or
 * userWithVip, and tearDown resets them. vipCentre reaches the centre as a user does, through the
 * 我的 tab and a header row. The small Fragment extensions read views, texts and list rows from
 * whichever child page a test picks. Paying flows are checked from the outside: the request the
 * app sent, read with lastRequest, and the intent it started, taken with started.
 */
package com.alralin.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alralin.JdrMainActivity
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.alralin.mvvm.dialog.AdMaterialTipDialog
import com.alralin.mvvm.dialog.NewUserMaterialTipDialog
import com.alralin.mvvm.dialog.SelectBindingDialog
import com.alralin.mvvm.dialog.VipAgreementConfirmDialog
import com.alralin.mvvm.dialog.YearVipAlertDialog
import com.alralin.mvvm.dialog.my.ExchangeDiamondDebrisDialog
import com.alralin.mvvm.ui.my.answer
import com.alralin.mvvm.ui.my.idleUntil
import com.alralin.mvvm.ui.my.lastRequest
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.my.openMyTab
import com.alralin.mvvm.ui.my.resetAnswers
import com.alralin.mvvm.ui.my.settle
import com.alralin.mvvm.ui.my.tap
import com.alralin.shown
import com.alralin.mvvm.ui.theatre.texts
import com.alralin.mvvm.ui.vip.AIRechargeActivity
import com.alralin.mvvm.ui.vip.DramaBeanRecordActivity
import com.alralin.mvvm.ui.vip.ExchangeCamiActivity
import com.alralin.mvvm.ui.vip.GoldVipFragment
import com.alralin.mvvm.ui.vip.RechargeCenterActivity
import com.alralin.mvvm.ui.vip.RechargeCenterFragment
import com.alralin.mvvm.ui.vip.StarLightRecordActivity
import com.alralin.mvvm.ui.vip.VipCenterFragment
import com.alralin.mvvm.ui.vip.VipXingZuanRecordActivity
import com.alralin.mvvm.ui.vip.XingZuanVipFragment
import com.alralin.webview.WebActivity
import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VipCenterTest {

    /**
     * Runs after each test, so answers a test replaced do not carry into the next one.
     */
    @After
    fun tearDown() = resetAnswers()

    /** The VIP centre as the user opens it: 我的 tab, then the header's VIP row ([row] is the one shown). */
    private fun vipCentre(row: Int = R.id.layout_open_vip): Pair<JdrMainActivity, VipCenterFragment> {
        val main = openMyTab()
        main.tap(row)
        // The 1500 ms pause gives the centre time to attach; page throws if VipCenterFragment is
        // not yet among the activity's fragments.
        settle(1500)
        return main to main.page<VipCenterFragment>()
    }

    /**
     * Finds the first child fragment of type T; reified lets the is-check see the real class.
     * first throws NoSuchElementException when none is attached yet, which is why callers settle
     * or wait before using it.
     */
    private inline fun <reified T : Fragment> Fragment.page(): T = childFragmentManager.fragments.first { it is T } as T
    /**
     * Same lookup among the activity's top-level fragments, where dialogs shown by the activity
     * itself end up.
     */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T = supportFragmentManager.fragments.first { it is T } as T
    /**
     * requireView throws if the fragment's view has not been created.
     */
    private fun Fragment.view(id: Int): View = requireView().findViewById(id)
    private fun Fragment.text(id: Int) = (view(id) as TextView).text.toString()
    private fun Fragment.rowTexts(id: Int) = texts(view(id))
    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, and the !!
     * turns that into an immediate failure.
     */
    private fun Fragment.tapRow(id: Int, position: Int) =
        (view(id) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /**
     * Clicks tab view [position] inside the layout's first child and lets 300 ms pass for the page
     * switch.
     */
    private fun clickTab(tabs: CommonTabLayout, position: Int) {
        ((tabs.getChildAt(0) as ViewGroup).getChildAt(position)).performClick()
        settle(300)
    }

    /** The sample user with another VIP status and expiry, as the server answers getUserInfo. */
    private fun userWithVip(status: String, expires: String) = answer(
        "applet/system/type/getUserInfo",
        File("stubs/server/data/applet/system/type/getUserInfo.json").readText()
            .replace("\"vipStatus\":\"0\",\"vipExpiresTime\":\"\"", "\"vipStatus\":\"$status\",\"vipExpiresTime\":\"$expires\"")
    )

    /**
     * Takes the next recorded intent off the activity's queue, or returns null. Each call consumes
     * one intent, so a later call sees only what was started after it.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun vipCentreShowsTheMembersExpiryAndOpensCardRedeem() {
        // The getUserInfo answer is rewritten to status 1 with this expiry before logIn and the
        // centre read it.
        userWithVip("1", "2025-06-30 23:59:59")
        logIn()
        val (main, vip) = vipCentre(R.id.layout_vip_yes)
        idleUntil { vip.text(R.id.tv_vip_time).isNotEmpty() }
        assertEquals("追剧小达人", vip.text(R.id.tv_nickname))
        // Only the date part of 2025-06-30 23:59:59 is shown.
        assertEquals("VIP将于2025-06-30过期", vip.text(R.id.tv_vip_time))

        vip.view(R.id.iv_cami).performClick()
        assertEquals(ExchangeCamiActivity::class.java.name, started(main)?.component?.className)

        clickTab(vip.view(R.id.vip_top_tab) as CommonTabLayout, 1)
        assertEquals(1, (vip.view(R.id.viewPager) as ViewPager2).currentItem)
        // On page 1 the card-redeem icon is hidden.
        assertEquals(View.GONE, vip.view(R.id.iv_cami).visibility)

        // Back returns to the 我的 tab.
        main.onBackPressedDispatcher.onBackPressed()
        settle(300)
        // Back pops the centre off the activity's fragments; it does not finish the activity.
        assertFalse(main.supportFragmentManager.fragments.any { it is VipCenterFragment })
        assertTrue(main.shown<View>(R.id.layout_vip_yes).isShown)
    }

    @Test
    fun buyingAMembershipAsksForTheAgreementOrdersOnTheYeepayPageAndStaysUnpaid() {
        logIn()
        val (main, vip) = vipCentre()
        val gold = vip.page<GoldVipFragment>()
        idleUntil { gold.rowTexts(R.id.rv_recharge).isNotEmpty() }
        // The plan the server has taken off sale (周卡会员) is not offered.
        assertEquals(listOf("月卡会员", "￥19.9", "￥39.9", "年卡会员", "￥168", "￥398"), gold.rowTexts(R.id.rv_recharge))
        // rowTexts flattens three texts per plan, so the six texts make two rows and position 1 is
        // 年卡会员.
        gold.tapRow(R.id.rv_recharge, 1)
        // The result is dropped: this read clears any buyVip request recorded earlier, so the
        // assertNull below refers only to what happens after this point.
        lastRequest("buyVip")

        gold.view(R.id.tv_confirm).tap()
        settle(300)
        val agreement = gold.page<VipAgreementConfirmDialog>()
        // Tapping confirm without the agreement ticked opens the dialog and sends no order.
        assertNull(lastRequest("buyVip"))
        agreement.view(R.id.tv_confirm).performClick()

        // peek leaves the intent in the queue for started to take next.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val payPage = started(main)!!
        assertEquals(WebActivity::class.java.name, payPage.component?.className)
        assertEquals("易宝支付", payPage.getStringExtra("title"))
        assertEquals("standin-order-vip", payPage.getStringExtra("data"))
        val order = lastRequest("buyVip")!!.body.readUtf8()
        // The body is passed as the failure message, so a failing run prints the whole order.
        assertTrue(order, order.contains("\"typeId\":4") && order.contains("\"payType\":12") && order.contains("\"bankId\":\"31\""))

        // Back from the pay page the server still has no payment: nothing opens the membership.
        gold.onPause()
        gold.onResume()
        settle(1000)
        assertEquals("未开通", gold.text(R.id.vip_user_info_expire))
        assertEquals("立即开通", gold.text(R.id.tv_confirm))
        // No yearly notice is shown when nothing was paid.
        assertFalse(vip.childFragmentManager.fragments.any { it is YearVipAlertDialog })
    }

    @Test
    fun theCardListEndsInAnAddEntryThatOpensTheBindingChoice() {
        logIn()
        val gold = vipCentre().second.page<GoldVipFragment>()
        idleUntil { gold.rowTexts(R.id.rv_bank_card).isNotEmpty() }
        // With one bound card, the add entry is row 1, the last row.
        assertEquals(listOf("招商银行储蓄卡(****5678)", "添加银行卡"), gold.rowTexts(R.id.rv_bank_card))
        gold.tapRow(R.id.rv_bank_card, 1)
        // The binding dialog is shown through the fragment's parent manager, not its child
        // manager.
        assertTrue(gold.parentFragmentManager.fragments.any { it is SelectBindingDialog })
    }

    @Test
    fun alipayOrderGoesToAlipayWithoutACardAndARefusedOrderShowsItsMsg() {
        logIn()
        // RechargeCenterActivity hosts GoldVipFragment as a top-level fragment, so page is looked
        // up on the activity.
        val centre = Robolectric.buildActivity(RechargeCenterActivity::class.java).setup().get()
        val gold = centre.page<GoldVipFragment>()
        idleUntil { gold.rowTexts(R.id.rv_recharge).isNotEmpty() }
        gold.view(R.id.layout_alipay).performClick()
        // Ticking the agreement here makes the confirm tap place the order at once, with no
        // VipAgreementConfirmDialog.
        gold.view(R.id.iv_agreement_check).performClick()

        gold.view(R.id.tv_confirm).tap()
        idleUntil { shadowOf(centre).peekNextStartedActivity() != null }
        val alipay = started(centre)!!
        // For this pay method the order value is opened as the data of a VIEW intent instead of in
        // WebActivity.
        assertEquals(Intent.ACTION_VIEW, alipay.action)
        assertEquals("standin-order-vip", alipay.dataString)
        val order = lastRequest("buyVip")!!.body.readUtf8()
        // No bankId is sent for this method, unlike the card order in the previous test.
        assertTrue(order, order.contains("\"payType\":2") && !order.contains("bankId"))

        // A refused order shows the server's reason and opens no pay page.
        answer("applet/system/type/buyVip", """{"code":500,"msg":"该套餐暂不可购买","data":null}""")
        gold.view(R.id.tv_confirm).tap()
        idleUntil { ShadowToast.getTextOfLatestToast() == "该套餐暂不可购买" }
        assertEquals("该套餐暂不可购买", ShadowToast.getTextOfLatestToast())
        // started(centre) already took the first intent above, so null here means the refused
        // order started nothing.
        assertNull(started(centre))
    }

    @Test
    fun memberCardShowsTheExpiryOnlyWhileTheServerSaysTheMembershipRuns() {
        logIn()
        // The controller is kept so the activity can be paused and resumed, which makes the page
        // read the user info again.
        val controller: ActivityController<RechargeCenterActivity> =
            Robolectric.buildActivity(RechargeCenterActivity::class.java).setup()
        val gold = controller.get().page<GoldVipFragment>()
        // A fixed wait is used here because the list is not checked before tapping.
        settle(1500)
        // Row 1 is the yearly plan, as in the list checked earlier.
        gold.tapRow(R.id.rv_recharge, 1)
        gold.view(R.id.iv_agreement_check).performClick()
        gold.view(R.id.tv_confirm).tap()
        // Only the order request is awaited; no pay intent is taken.
        idleUntil { lastRequest("buyVip") != null }

        // The yearly plan was paid: the card shows the new expiry and the yearly-member notice opens.
        userWithVip("1", "2025-12-31 23:59:59")
        controller.pause().resume()
        idleUntil { gold.text(R.id.vip_user_info_expire) != "未开通" }
        // This card shows the full expiry time followed by 到期, while the VIP centre header showed
        // only the date.
        assertEquals("2025-12-31 23:59:59到期", gold.text(R.id.vip_user_info_expire))
        assertEquals("立即续费", gold.text(R.id.tv_confirm))
        // The yearly notice is among the activity's own fragments.
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is YearVipAlertDialog })

        // With status 2 and the same date, the card turns to 已到期 and the button still offers
        // renewal.
        userWithVip("2", "2025-12-31 23:59:59")
        controller.pause().resume()
        idleUntil { gold.text(R.id.vip_user_info_expire) == "已到期" }
        assertEquals("已到期", gold.text(R.id.vip_user_info_expire))
        assertEquals("立即续费", gold.text(R.id.tv_confirm))
    }

    @Test
    fun aiMaterialPackagesListTheMonthOfferClaimTheNewUserGiftAndBuyOnTheYeepayPage() {
        logIn()
        val (main, vip) = vipCentre()
        // Tab 1 of vip_top_tab holds XingZuanVipFragment.
        clickTab(vip.view(R.id.vip_top_tab) as CommonTabLayout, 1)
        val ai = vip.page<XingZuanVipFragment>()
        // The ad-claim row's text is taken as the sign that the list has loaded.
        idleUntil { ai.rowTexts(R.id.rv_data).contains("看广告领素材") }
        assertEquals("60条素材+赠送30条素材", ai.text(R.id.tv_sucai_count))
        assertEquals("您当前还剩5条AI优质素材", ai.text(R.id.tv_material_count))
        assertTrue(ai.rowTexts(R.id.rv_data).containsAll(listOf("10条", "50条", "单条素材", "新用户福利")))

        // Position 3 is the new-user gift row; its button reads 直接领取 instead of a pay label.
        ai.tapRow(R.id.rv_data, 3)
        assertEquals("直接领取", ai.text(R.id.tv_confirm))
        ai.view(R.id.tv_confirm).tap()
        idleUntil { ai.childFragmentManager.fragments.any { it is NewUserMaterialTipDialog } }
        assertTrue(ai.childFragmentManager.fragments.any { it is NewUserMaterialTipDialog })

        // Row 0 is a paid package, so the same button turns to 确认并支付 and the tap leads to the pay
        // page.
        ai.tapRow(R.id.rv_data, 0)
        assertEquals("确认并支付", ai.text(R.id.tv_confirm))
        ai.view(R.id.tv_confirm).tap()
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val payPage = started(main)!!
        assertEquals("易宝支付", payPage.getStringExtra("title"))
        // Only the end of the URL, with its order number, is checked.
        assertTrue(payPage.getStringExtra("data")!!.endsWith("h5/pay/material?orderNo=M2024060100001"))
    }

    @Test
    fun adMaterialIsClaimedOnlyForAVideoWatchedToTheEnd() {
        logIn()
        val (main, vip) = vipCentre()
        // Looked up without switching tabs, because the material page is already among the
        // centre's child fragments at this point.
        val ai = vip.page<XingZuanVipFragment>()
        idleUntil { ai.rowTexts(R.id.rv_data).contains("看广告领素材") }
        // Row 4 is the ad-claim row.
        ai.tapRow(R.id.rv_data, 4)
        // As above, reading it first clears any earlier claim request.
        lastRequest("advertisementReceive")

        ai.view(R.id.tv_confirm).tap()
        // The tap starts MhxqRewardVideoActivity for a result instead of claiming directly.
        val video = started(main)!!
        assertEquals(MhxqRewardVideoActivity::class.java.name, video.component?.className)
        // receiveResult hands main the result of that started activity; RESULT_CANCELED plays a
        // video left unfinished.
        shadowOf(main).receiveResult(video, Activity.RESULT_CANCELED, null)
        settle(500)
        // A cancelled result sends no claim request.
        assertNull(lastRequest("advertisementReceive"))

        ai.view(R.id.tv_confirm).tap()
        // A second tap starts a new video, and RESULT_OK for it leads to the claim and
        // AdMaterialTipDialog.
        shadowOf(main).receiveResult(started(main)!!, Activity.RESULT_OK, null)
        idleUntil { ai.childFragmentManager.fragments.any { it is AdMaterialTipDialog } }
        assertTrue(ai.childFragmentManager.fragments.any { it is AdMaterialTipDialog })

        // Re-created with the dialog open, as after a rotation, the screen comes back without a crash.
        main.recreate()
        // The test passes if the re-created activity and its dialog restore without throwing.
        settle()
    }

    @Test
    fun starLightRechargeShowsTheTiersAndItsRecordLink() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        val centre = RechargeCenterFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its view exists for the click below.
        main.supportFragmentManager.beginTransaction().add(R.id.fl_main, centre).commitNow()
        settle(1000)
        centre.view(R.id.tab_xingzuan).performClick()
        // Found by simple class name rather than by type.
        val star = centre.childFragmentManager.fragments.first { it.javaClass.simpleName == "StarLightRechargeFragment" }
        idleUntil { star.rowTexts(R.id.rv_recharge).isNotEmpty() }
        // Two tiers, each row giving the amount and then the price.
        assertEquals(listOf("60 星光", "￥6", "300 星光", "￥30"), star.rowTexts(R.id.rv_recharge))

        star.view(R.id.tv_confirm).tap()
        assertEquals("星光充值暂未开放", ShadowToast.getTextOfLatestToast())
        star.view(R.id.txt_recharge_record).performClick()
        // The record page is started from main, the fragment's host activity.
        assertEquals(StarLightRecordActivity::class.java.name, started(main)?.component?.className)
    }

    @Test
    fun rechargeCentreFromTheMyPageOpensOnTheMemberPage() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // start records its intent on main; the centre is built from that intent, so it receives
        // the 3 that was passed.
        RechargeCenterActivity.start(main, 3)
        val centre = Robolectric.buildActivity(RechargeCenterActivity::class.java, started(main)).setup().get()
        val gold = centre.page<GoldVipFragment>()
        idleUntil { gold.rowTexts(R.id.rv_recharge).isNotEmpty() }
        // Despite the 3 passed to start, the centre's pager is on item 0, the member page.
        assertEquals(0, centre.findViewById<ViewPager2>(R.id.vp_content).currentItem)
        assertEquals("兑换码 >", gold.text(R.id.vip_user_info_jump))
        gold.view(R.id.vip_user_info_jump).performClick()
        assertEquals(ExchangeCamiActivity::class.java.name, started(centre)?.component?.className)

        clickTab(centre.findViewById(R.id.tabs), 1)
        // Tab 1 of the centre's tabs moves vp_content to item 1.
        assertEquals(1, centre.findViewById<ViewPager2>(R.id.vp_content).currentItem)

        // The AI page loads its list on start and on resume: the two answers overlap, yet each
        // claim shows once.
        val ai = Robolectric.buildActivity(AIRechargeActivity::class.java).setup().get().page<XingZuanVipFragment>()
        idleUntil { ai.rowTexts(R.id.rv_data).contains("看广告领素材") }
        // An extra second lets the second load land before the counts are read.
        settle(1000)
        assertEquals("60条素材+赠送30条素材", ai.text(R.id.tv_sucai_count))
        // Counts each claim's title in the flattened rows; 1 and 1 means neither answer added a
        // duplicate.
        assertEquals(listOf(1, 1), listOf("新用户福利", "看广告领素材").map { c -> ai.rowTexts(R.id.rv_data).count { it == c } })
    }

    @Test
    fun recordsListTheLedgersAndExchangeDiamondDebris() {
        logIn()
        val star = Robolectric.buildActivity(StarLightRecordActivity::class.java).setup().get()
        idleUntil { texts(star.findViewById(R.id.rv_data)).isNotEmpty() }
        // Each record gives three texts (title, time and amount), so two records give six texts.
        assertEquals(listOf("看剧奖励", "2024-06-01 10:00:00", "+1.5星光", "解锁短剧", "2024-05-31 09:00:00", "-3.0星光"),
            texts(star.findViewById(R.id.rv_data)))
        assertEquals("12.5", star.findViewById<TextView>(R.id.top_txt_balance).text.toString())
        star.findViewById<View>(R.id.wallet_withdraw).performClick()
        // -1 is the default when the extra is missing, so a missing currentPage fails as -1 rather
        // than 0.
        assertEquals(3, started(star)?.getIntExtra("currentPage", -1))

        val beans = Robolectric.buildActivity(DramaBeanRecordActivity::class.java).setup().get()
        idleUntil { texts(beans.findViewById(R.id.rvData)).isNotEmpty() }
        assertEquals(listOf("分享得金豆", "2024-06-01 10:00:00", "+8.0"), texts(beans.findViewById(R.id.rvData)))

        val diamonds = Robolectric.buildActivity(VipXingZuanRecordActivity::class.java).setup().get()
        idleUntil { texts(diamonds.findViewById(R.id.rv_data)).isNotEmpty() }
        // Index 2 is the first record's amount, after its title and time.
        assertEquals("+1.5星钻", texts(diamonds.findViewById(R.id.rv_data))[2])
        diamonds.findViewById<View>(R.id.layout_recharge).performClick()
        // The exchange dialog is a top-level fragment of the record activity.
        val exchange = diamonds.page<ExchangeDiamondDebrisDialog>()
        idleUntil { exchange.text(R.id.tv_balance).isNotEmpty() }
        assertEquals(listOf("36", "150", "10%"), listOf(R.id.tv_balance, R.id.tv_use_balance, R.id.tv_use_percent).map { exchange.text(it) })
        // tv_confirm is referenced through com.bytedance.im.app.R, the R class this dialog's
        // button id comes from.
        exchange.view(com.bytedance.im.app.R.id.tv_confirm).tap()
        idleUntil { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        // The confirm label turns to 已兑换 once the exchange succeeds.
        assertEquals("已兑换", exchange.text(com.bytedance.im.app.R.id.tv_confirm))
    }

    @Test
    fun welfareMallTabListsTheGoodsAndOpensTheirH5Page() {
        logIn()
        val (main, vip) = vipCentre()
        clickTab(vip.view(R.id.vip_top_tab) as CommonTabLayout, 2)
        assertEquals(2, (vip.view(R.id.viewPager) as ViewPager2).currentItem)
        // Found by simple class name, like the star-light page.
        val mall = vip.childFragmentManager.fragments.first { it.javaClass.simpleName == "WelfareMallFragment" }
        idleUntil { mall.rowTexts(R.id.rv_data).isNotEmpty() }
        // Two goods, each giving its name and then its points price.
        assertEquals(listOf("品牌保温杯", "1200积分", "10元话费券", "1000积分"), mall.rowTexts(R.id.rv_data))

        mall.tapRow(R.id.rv_data, 0)
        val page = started(main)!!
        assertEquals(WebActivity::class.java.name, page.component?.className)
        // Only the goodsDetail path with a session id and an id parameter is checked, not the id's
        // value.
        assertTrue(page.getStringExtra("data")!!.contains("goodsDetail/goodsDetail?sessionId=standin-session-10086&id="))
    }
}
