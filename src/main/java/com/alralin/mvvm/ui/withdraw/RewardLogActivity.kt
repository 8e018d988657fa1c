/*
 * Shows the reward log as one unpaged list. initData asks WithdrawViewModel for it, and the
 * observer set up in initObserver fills the adapter each time rewardLogResult changes. initView
 * attaches the adapter to the RecyclerView first, so the list is ready when a result arrives. An
 * empty result shows the recharge-log empty view instead of rows.
 */
package com.alralin.mvvm.ui.withdraw

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.alralin.mvvm.adapter.RewardLogAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.normedex.gxsewl.R

/**
 * 收益明细: the rewards behind the withdraw entrance's today / frozen / total amounts.
 */
class RewardLogActivity : BaseMvvmActivity<WithdrawViewModel>() {

    /**
     * Starts empty and is replaced whole by setList, so it always holds exactly the last result.
     */
    private val adapter = RewardLogAdapter(arrayListOf())

    override fun getLayoutId(): Int = R.layout.activity_reward_log

    override fun initView() {
        setTitle("收益明细")
        findViewById<RecyclerView>(R.id.rv_reward_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            // The labelled this is needed because inside apply a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@RewardLogActivity.adapter
        }
    }

    override fun initData() {
        mViewModel.getRewardLog()
    }

    override fun initObserver() {
        mViewModel.rewardLogResult.observe(this) {
            // A null result counts as an empty list, so the empty-view check below still runs.
            adapter.setList(it ?: arrayListOf())
            if (adapter.data.isEmpty()) {
                adapter.setEmptyView(EmptyDataView(mContext).apply { setEmptyType(EmptyDataView.rechargeLog) })
            }
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write RewardLogActivity.start(context).
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, RewardLogActivity::class.java))
        }
    }
}
