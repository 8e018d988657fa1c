/*
 * The account page. initView finds the header and withdraw views, wires each row through entry,
 * and registers a Bus listener that onDestroyView removes. refresh redraws the header and, when
 * logged in, asks MyViewModel for the user and withdraw info. The LiveData observers in
 * initObserver then store the user and fill both views. When logged out, refresh passes null to
 * both views instead of fetching.
 */
package com.alralin.mvvm.ui.my

import android.content.Intent
import android.view.View
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.common.WithdrawEntranceView
import com.alralin.mvvm.dialog.WithdrawFreezeDescDialog
import com.alralin.mvvm.ui.home.AIHelperActivity
import com.alralin.mvvm.ui.home.ObtainCashListActivity
import com.alralin.mvvm.ui.my.activity.BankCardListActivity
import com.alralin.mvvm.ui.my.activity.MyPlayletCollectActivity
import com.alralin.mvvm.ui.my.activity.MyPlayletHistoryActivity
import com.alralin.mvvm.ui.my.activity.PayBindBankCardActivity
import com.alralin.mvvm.ui.my.setting.SettingsActivity
import com.alralin.mvvm.ui.my.view.MyUserInfoView
import com.alralin.mvvm.ui.my.wallet.WalletDetailActivity
import com.alralin.mvvm.ui.order.GoodsOrderActivity
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 我的: the user's header card, the withdraw entrance and the rows to the account's pages. The
 * header and the amounts are fetched again whenever the page shows and after a login.
 */
class MyFragment : BaseMvvmFragment<MyViewModel>() {

    /**
     * Both are nullable and set in initView; every use goes through ?., so a call before initView
     * does nothing.
     */
    private var userInfoView: MyUserInfoView? = null
    private var withdrawEntranceView: WithdrawEntranceView? = null

    override fun getLayoutRes(): Int = R.layout.fragment_my3

    override fun initView(view: View) {
        userInfoView = view.findViewById(R.id.user_info)
        withdrawEntranceView = view.findViewById(R.id.withdrawEntranceView)
        // Opens WithdrawFreezeDescDialog in the child fragment manager; showNow commits the
        // transaction at once, with an empty tag.
        withdrawEntranceView?.onClickFreezeDescListener = {
            WithdrawFreezeDescDialog.newInstance().showNow(childFragmentManager, "")
        }
        // Settings and the AI helper pass needLogin false and open without a login; every other
        // row checks the login state first.
        entry(view, R.id.tv_my_settings, false) { SettingsActivity.start(mContext) }
        entry(view, R.id.tv_my_wallet) { WalletDetailActivity.start(mContext) }
        entry(view, R.id.tv_my_collect) { MyPlayletCollectActivity.start(mContext) }
        entry(view, R.id.tv_my_history) { MyPlayletHistoryActivity.start(mContext) }
        entry(view, R.id.tv_my_recharge) { RechargeActivity.start(mContext, 2) }
        entry(view, R.id.tv_my_bank_card) { BankCardListActivity.start(mContext) }
        entry(view, R.id.tv_my_bind_bank_card) { PayBindBankCardActivity.start(mContext) }
        entry(view, R.id.tv_my_card) { CardListActivity.start(mContext) }
        entry(view, R.id.tv_my_goods) { BuyPhoneActivity.start(mContext) }
        entry(view, R.id.tv_my_goods_order) { GoodsOrderActivity.start(mContext) }
        entry(view, R.id.tv_my_cash_history) { startActivity(Intent(mContext, ObtainCashListActivity::class.java)) }
        entry(view, R.id.tv_my_ai_helper, false) { AIHelperActivity.start(mContext) }
        // Added here and removed in onDestroyView, so it is registered only while the view exists;
        // any LoginEvent then triggers a refresh.
        Bus.getInstance().addListener(loginListener)
    }

    /** A row that opens a page; one of the user's own pages asks for a login first. */
    private fun entry(view: View, id: Int, needLogin: Boolean = true, open: () -> Unit) {
        // The view is not null-checked, so each id must exist in fragment_my3 or
        // setOnClickListener throws.
        view.findViewById<View>(id).setOnClickListener {
            // A tap that DoubleCLickUtils reports as too soon after the previous one is ignored.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // On a row that needs a login, a logged-out tap does not open the page; a
            // LoginEvent(false) is sent on the Bus instead.
            if (needLogin && MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                open()
            }
        }
    }

    /**
     * Declared below initView but initialized at construction, so it exists before initView
     * registers it; it reacts to any LoginEvent whatever its flag, and only while the fragment is
     * added.
     */
    private val loginListener = IBusListener { event ->
        if (event is LoginEvent && isAdded) refresh()
    }

    /**
     * Runs on every resume, so coming back from any page opened here fetches the data again.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Hiding and showing through a fragment transaction does not call onResume, so showing the
     * page refreshes it here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A page shown before it resumes (the VIP page popped while the screen is re-created) has no
        // view model yet; its onResume refreshes it.
        if (!hidden && isResumed) refresh()
    }

    /**
     * setUserInfo runs before the login check, so the header is redrawn in both cases.
     */
    private fun refresh() {
        userInfoView?.setUserInfo()
        if (MyApplication.isNotLogin()) {
            userInfoView?.showUserVipInfo(null)
            withdrawEntranceView?.setWithdrawInfo(null)
        } else {
            // Neither call returns a result here; the results arrive through the LiveData observed
            // in initObserver.
            mViewModel.getUserInfo()
            mViewModel.getInviteWithdrawInfo()
        }
    }

    override fun initObserver() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed and start
        // again with a new view.
        mViewModel.getUserInfoResult.observe(viewLifecycleOwner) {
            // The fetched user goes to UserInfoUtil first, before setUserInfo and showUserVipInfo
            // redraw the header.
            UserInfoUtil.updateUser(it)
            userInfoView?.setUserInfo()
            userInfoView?.showUserVipInfo(it)
        }
        mViewModel.getInviteWithdrawInfoResult.observe(viewLifecycleOwner) {
            withdrawEntranceView?.setWithdrawInfo(it)
        }
    }

    /**
     * Removes the listener added in initView before the base class tears the view down.
     */
    override fun onDestroyView() {
        Bus.getInstance().removeListener(loginListener)
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MyFragment()
    }
}
