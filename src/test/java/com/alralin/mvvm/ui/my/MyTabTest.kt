/*
 * Tests the 我的 tab and the screens it opens. These cover the user's name, id and earnings, the
 * login prompt when logged out, the wallet and its ledger, withdraw and rewards, coin recharge and
 * its log, cards, cash history, the AI helper, and followed and watched playlets. openMyTab builds
 * the main screen on that tab. openFromMyTab taps an entry, checks which activity it started and
 * runs that activity. Checks read texts after idleUntil has let the replies arrive. answer
 * overrides one reply, and tearDown resets it for the next test.
 */
package com.alralin.mvvm.ui.my

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.ui.my.activity.MyPlayletCollectActivity
import com.alralin.mvvm.ui.my.activity.MyPlayletHistoryActivity
import com.alralin.mvvm.ui.playlet.CsjPlayletDetailActivityDark
import com.alralin.mvvm.ui.theatre.texts
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.dialog.AppLoginDialog
import com.calrolix.lib_core.storage.UserInfoUtil
import com.normedex.gxsewl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import com.alralin.mvvm.ui.home.AIHelperActivity
import com.alralin.mvvm.ui.home.ObtainCashListActivity
import com.alralin.mvvm.ui.my.wallet.BalanceLogActivity
import com.alralin.mvvm.ui.my.wallet.WalletDetailActivity
import com.alralin.mvvm.ui.withdraw.BalanceWithdrawActivity2
import com.alralin.mvvm.ui.withdraw.RewardLogActivity
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyTabTest {

    @After
    fun tearDown() = resetAnswers()

    @Test
    fun myTabShowsTheUserAndTheirEarnings() {
        logIn()
        val main = openMyTab()
        // Name and balance come from separate replies, so the test waits for both.
        idleUntil { main.text(R.id.tv_name).isNotEmpty() && main.text(R.id.tv_balance).isNotEmpty() }
        assertEquals("追剧小达人", main.text(R.id.tv_name))
        assertEquals("ID：10086", main.text(R.id.tv_user_id))
        assertEquals("12.5", main.text(R.id.tv_balance))
        // Amounts in the earnings row end in 元>, so the whole label is compared.
        assertTrue(main.texts().containsAll(listOf("1.5元>", "2元>", "36.8元>")))
    }

    @Test
    fun loggedOutTheTabAsksForALoginAndShowsTheUserAfterIt() {
        UserInfoUtil.logout()
        val main = openMyTab()
        // Logged out, the tab shows the login/register prompt where the name would be.
        assertTrue(main.texts().contains("登录/注册"))
        main.tap(R.id.tv_my_wallet)
        // A wallet tap while logged out starts nothing and opens AppLoginDialog instead. That
        // dialog is dismissed before the tab's own login entry is tried.
        assertNull(shadowOf(main).nextStartedActivity)
        val asked = main.supportFragmentManager.fragments.filterIsInstance<AppLoginDialog>().single()
        asked.dismissAllowingStateLoss()

        main.tap(R.id.tv_login)
        val login = main.supportFragmentManager.fragments.filterIsInstance<AppLoginDialog>().single().requireView()
        login.findViewById<EditText>(R.id.et_zhanghao_phone).setText("13800138000")
        login.findViewById<EditText>(R.id.et_password).setText("abc123")
        // Ticks the agreement, without which the login is refused.
        login.findViewById<View>(R.id.check_code).tap()
        login.findViewById<View>(R.id.tv_login).tap()
        // The tab shows the new name after login without being reopened.
        idleUntil { main.text(R.id.tv_name) == "追剧小达人" }
        assertEquals("追剧小达人", main.text(R.id.tv_name))
        assertTrue(main.supportFragmentManager.fragments.none { it is AppLoginDialog })
    }

    @Test
    fun theWalletShowsTheBalancesAndItsLedger() {
        logIn()
        // The values in this reply are distinct, so each one traces to a single field. balance
        // 12.5 goes to top_txt_balance and rechargeBalance 30 to the cumulative line. mbBalance
        // 300, diamondBalance 1, starLightBalance 0.5 and jdBalance 0 fill the four counters in
        // that order.
        answer("applet/mine/honey/balance/v2", """{"balance":12.5,"freezeMoney":2,"rechargeBalance":30,"diamondBalance":1,"starLightBalance":0.5,"mbBalance":300,"jdBalance":0}""")
        val wallet = openFromMyTab<WalletDetailActivity>(R.id.tv_my_wallet)
        idleUntil { wallet.text(R.id.top_txt_balance).isNotEmpty() }
        assertEquals("12.5", wallet.text(R.id.top_txt_balance))
        assertEquals("累计收益30元", wallet.text(R.id.top_money_count))
        assertEquals(listOf("300", "1", "0.5", "0"), listOf(R.id.wallet_coin_num, R.id.wallet_xing_zuan_num,
            R.id.wallet_starlight_num, R.id.wallet_drama_bean_num).map { wallet.text(it) })

        wallet.tap(R.id.balance_cl)
        // balance_cl starts the ledger. Its intent is replayed so the log screen runs and loads.
        val log = Robolectric.buildActivity(BalanceLogActivity::class.java, shadowOf(wallet).nextStartedActivity).setup().get()
        idleUntil { log.texts().contains("看剧奖励") }
        assertTrue(log.texts().containsAll(listOf("看剧奖励", "解锁短剧")))
    }

    @Test
    fun theWithdrawEntranceLeadsToWithdrawingAndTheRewards() {
        logIn()
        // Only checks that the withdraw entry starts BalanceWithdrawActivity2 and that it sets up.
        // The rewards list opens from ll_toady_balance.
        openFromMyTab<BalanceWithdrawActivity2>(R.id.tv_withdraw)
        val rewards = openFromMyTab<RewardLogActivity>(R.id.ll_toady_balance)
        idleUntil { rewards.texts().contains("邀请奖励") }
        assertTrue(rewards.texts().contains("+1.50元"))
    }

    @Test
    fun coinsAreBoughtByTierAndTheirLogShown() {
        logIn()
        val recharge = openFromMyTab<RechargeActivity>(R.id.tv_my_recharge)
        idleUntil { recharge.texts().contains("￥30") }
        // Tier rows show coins, price and bonus.
        assertTrue(recharge.texts().containsAll(listOf("60", "￥6", "300", "赠送30")))
        // No PayTask answer is queued, so the payment ends cancelled, as on the first buy tap in
        // GoodsTest.
        recharge.tap(R.id.tv_confirm)
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付已取消" }
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())

        recharge.tap(R.id.txt_recharge_record)
        val log = Robolectric.buildActivity(RechargeLogActivity::class.java, shadowOf(recharge).nextStartedActivity).setup().get()
        idleUntil { log.texts().contains("星币充值") }
        assertTrue(log.texts().contains("2024-06-02 20:15:00"))
    }

    @Test
    fun cardsCashHistoryAndTheAiHelperOpenFromTheTab() {
        logIn()
        // Each openFromMyTab builds a new main screen, so these three entries are opened
        // independently of each other.
        val cards = openFromMyTab<CardListActivity>(R.id.tv_my_card)
        idleUntil { cards.texts().contains("月卡会员兑换卡") }
        assertTrue(cards.texts().contains("月卡会员兑换卡"))
        val cash = openFromMyTab<ObtainCashListActivity>(R.id.tv_my_cash_history)
        idleUntil { cash.texts().contains("积分提现到支付宝") }
        assertTrue(cash.texts().contains("5.00元"))
        // The AI helper is only checked to start and set up.
        openFromMyTab<AIHelperActivity>(R.id.tv_my_ai_helper)
    }

    @Test
    fun followedAndWatchedPlayletsOpenTheirPlayer() {
        logIn()
        // the app's own playlets, then the drama SDK's (no record time), which open the SDK's player
        val collect = openFromMyTab<MyPlayletCollectActivity>(R.id.tv_my_collect)
        idleUntil { collect.texts().containsAll(listOf("重生之我在豪门当保姆", "闪婚后傅先生马甲藏不住了")) }
        // The rows exist as children because collect.texts() in the wait laid the window out at
        // phone size.
        val rows = collect.findViewById<RecyclerView>(R.id.rv_data)
        // Three rows, each a title followed by its progress line; the third row comes from the
        // drama SDK.
        assertEquals(listOf("重生之我在豪门当保姆", "看至12集/共80集", "战神归来", "看至3集/共100集", "闪婚后傅先生马甲藏不住了", "看至1集/共72集"),
            texts(rows))
        rows.getChildAt(0).tap()
        assertEquals(MhxqLookPlayletActivity::class.java.name, shadowOf(collect).nextStartedActivity.component?.className)
        // Row 2, the SDK's row, opens CsjPlayletDetailActivityDark rather than
        // MhxqLookPlayletActivity.
        rows.getChildAt(2).tap()
        assertEquals(CsjPlayletDetailActivityDark::class.java.name, shadowOf(collect).nextStartedActivity.component?.className)

        val history = openFromMyTab<MyPlayletHistoryActivity>(R.id.tv_my_history)
        // Waits for both titles in the history, then checks their progress lines.
        idleUntil { history.texts().containsAll(listOf("战神归来", "仙尊下山")) }
        assertTrue(history.texts().containsAll(listOf("看至3集/共100集", "看至5集/共90集")))
    }
}
