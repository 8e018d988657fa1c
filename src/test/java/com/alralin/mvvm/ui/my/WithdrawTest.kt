/*
 * Exercises withdrawing the balance through BalanceWithdrawActivity2, binding an Alipay account
 * and listing past withdrawals. Every test runs logged in and calls resetAnswers afterwards. Tests
 * that need a bound account set boundUser as the getUserInfo reply before calling openWithdraw,
 * because the activity reads the account while it is being set up. openWithdraw settles after
 * setup, so the screen's replies are in before the first tap.
 */
package com.alralin.mvvm.ui.my

import com.alralin.mvvm.ui.withdraw.BalanceWithdrawActivity2
import com.alralin.mvvm.ui.withdraw.BindAlipayActivity
import com.alralin.mvvm.ui.withdraw.WithdrawLogActivity
import com.normedex.gxsewl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithdrawTest {

    /**
     * Both alipay and alipayname are present. The screen shows the account masked, keeping its
     * first three and last four characters around four stars.
     */
    private val boundUser = """{"userId":"10086","alipay":"13800138000","alipayname":"张三"}"""

    @Before
    fun setUp() = logIn()

    @After
    fun tearDown() = resetAnswers()

    private fun openWithdraw(): BalanceWithdrawActivity2 {
        // setup runs create, start and resume; settle then lets the balance and account replies
        // fill the screen.
        val activity = Robolectric.buildActivity(BalanceWithdrawActivity2::class.java).setup().get()
        settle()
        return activity
    }

    @Test
    fun withdrawAllOfTheBalanceToTheBoundAlipay() {
        answer("applet/system/type/getUserInfo", boundUser)
        val withdraw = openWithdraw()
        assertEquals("138****8000 >", withdraw.text(R.id.tv_withdraw_method))
        assertEquals("提现将收取6%的手续费", withdraw.text(R.id.tv_tips3))
        withdraw.tap(R.id.tv_withdraw_all)
        // Withdraw all fills the field with the whole balance, 12.50 in the default reply, shown
        // with two decimals.
        assertEquals("12.50", withdraw.text(R.id.et_withdraw_money))
        withdraw.tap(R.id.tv_confirm)
        // The withdrawal is answered asynchronously, so the toast is awaited rather than read at
        // once.
        idleUntil { ShadowToast.getTextOfLatestToast() == "提现申请成功" }
        assertEquals("提现申请成功", ShadowToast.getTextOfLatestToast())

        withdraw.tap(R.id.tv_withdraw_log)
        val log = Robolectric.buildActivity(WithdrawLogActivity::class.java, shadowOf(withdraw).nextStartedActivity).setup().get()
        idleUntil { log.texts().contains("10元") }
        assertTrue(log.texts().contains("10元"))
    }

    @Test
    fun aRecordOfAnUnknownStateIsListedWithTheOthers() {
        // State 5 is not one the log knows, yet its row must be listed beside the state 0 record.
        // Each row's fee is 6% of the count: 7.00 gives 0.42, applied as 7.42, and 8.00 gives
        // 0.48, applied as 8.48.
        answer(
            "applet/mine/recommendation/task/get/withdraw/list",
            """{"current":1,"rowCount":20,"total":2,"rows":[""" +
                """{"state":5,"createTime":"2024-05-29 10:00:00","count":"7.00","serviceChargeMoney":"0.42","applyMoney":"7.42"},""" +
                """{"state":0,"createTime":"2024-05-28 10:00:00","count":"8.00","serviceChargeMoney":"0.48","applyMoney":"8.48"}]}"""
        )
        val log = Robolectric.buildActivity(WithdrawLogActivity::class.java).setup().get()
        // Counts such as "7.00" are shown as whole yuan, "7元".
        idleUntil { log.texts().containsAll(listOf("7元", "8元")) }
        // Only the known state's label, "审核中", is pinned; the unknown state's label is not
        // asserted.
        assertTrue(log.texts().containsAll(listOf("7元", "8元", "审核中")))
    }

    @Test
    fun bindingAlipayWantsAccountAndName() {
        val withdraw = openWithdraw()
        // With the default reply there is no Alipay account, so the method row asks for binding.
        assertEquals("您还未绑定支付宝 >", withdraw.text(R.id.tv_withdraw_method))
        withdraw.tap(R.id.ll_withdraw_method)
        val bind = Robolectric.buildActivity(BindAlipayActivity::class.java, shadowOf(withdraw).nextStartedActivity).setup().get()
        bind.type(R.id.et_ali_id, "13800138000")
        // An account without a name only toasts; both fields are required.
        bind.tap(R.id.tv_confirm)
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast())
        bind.type(R.id.et_ali_name, "张三")
        bind.tap(R.id.tv_confirm)
        idleUntil { bind.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noWithdrawalWithoutAlipayOrWithAnAmountThatIsNoNumber() {
        val unbound = openWithdraw()
        unbound.type(R.id.et_withdraw_money, "10")
        unbound.tap(R.id.tv_confirm)
        // Without a bound account the Alipay check fails first, even when the amount is valid.
        assertEquals("请绑定支付宝", ShadowToast.getTextOfLatestToast())

        answer("applet/system/type/getUserInfo", boundUser)
        val withdraw = openWithdraw()
        // The amount holds the letter O, not a zero, so it is no number, and the screen must treat
        // it as if no amount had been given.
        withdraw.type(R.id.et_withdraw_money, "1O")
        withdraw.tap(R.id.tv_confirm)
        settle()
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anAnswerWithoutTheRemainingBalanceLeavesNoNullToWithdraw() {
        answer("applet/system/type/getUserInfo", boundUser)
        // The invite info reply carries code 500 and null data, so no remaining balance is known;
        // the withdrawal itself is answered with an empty object.
        answer("applet/mine/recommendation/task/get/invite/info", """{"code":500,"msg":"服务繁忙","data":null}""")
        answer("applet/mine/recommendation/task/withdrawal", "{}")
        val withdraw = openWithdraw()
        withdraw.type(R.id.et_withdraw_money, "5")
        withdraw.tap(R.id.tv_confirm)
        idleUntil { ShadowToast.getTextOfLatestToast() == "提现申请成功" }
        settle()
        withdraw.tap(R.id.tv_withdraw_all)
        // After a withdrawal made with no known balance, withdraw all must leave the field empty
        // rather than fill it with a null value.
        assertEquals("", withdraw.text(R.id.et_withdraw_money))
    }
}
