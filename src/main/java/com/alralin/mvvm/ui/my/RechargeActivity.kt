/*
 * Loads the recharge tiers for the currency category passed in, lets the user pick one in a
 * three-column grid, and sends a recharge order for that tier. The order's response goes to
 * AlipayUtil to start payment. The chosen index lives in selectPosition, which the item click, the
 * list observer and the confirm button all share. When a new list arrives, the observer resets
 * that index to the tier the server marks as default.
 */
package com.alralin.mvvm.ui.my

import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.alipay.AlipayUtil
import com.alralin.mvvm.adapter.my.RechargeGoldAdapter
import com.alralin.mvvm.model.request.PlayletRechargeListReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 星币充值: the recharge tiers of one currency ("type": 2 = 星币), paid through Alipay.
 */
class RechargeActivity : BaseMvvmActivity<MyViewModel>() {

    private val adapter = RechargeGoldAdapter(arrayListOf())
    /**
     * Index into adapter.data of the tier to buy. It is 0 until the list arrives, and an index
     * with no item makes the confirm button do nothing.
     */
    private var selectPosition = 0
    /**
     * Read lazily so the intent is available, with 2 used when the caller passes no extra. The
     * same value is sent as the currency category and passed on to the log screen.
     */
    private val type by lazy { intent.getIntExtra("type", 2) }

    override fun getLayoutId(): Int = R.layout.activity_recharge

    override fun initView() {
        setTitle("星币充值")
        findViewById<RecyclerView>(R.id.rv_gold).apply {
            layoutManager = GridLayoutManager(mContext, 3)
            adapter = this@RechargeActivity.adapter
        }
        // Updates the field and the adapter's highlight together; if only one changed, the
        // highlighted tier would differ from the one paid for.
        adapter.setOnItemClickListener { _, _, position ->
            selectPosition = position
            adapter.setSelectPosition(position)
        }
        findViewById<TextView>(R.id.txt_recharge_record).setOnClickListener {
            RechargeLogActivity.start(mContext, type)
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // getOrNull covers the empty list before loading and any index past the end, in which
            // case no order is sent.
            val item = adapter.data.getOrNull(selectPosition) ?: return@setOnClickListener
            mViewModel.honeyRecharge(PlayletRechargeReq().apply {
                agentCode = "lFCavlHW"
                platform = "xgss"
                clientType = 2
                payType = 2
                // Amount and tier id both come from the selected item, so the order always matches
                // one listed tier.
                money = item.money
                mbrechargeId = item.id
            })
        }
    }

    override fun initData() {
        mViewModel.getHoneyRechargeList(PlayletRechargeListReq(agentCode = "lFCavlHW", tenantId = "1", currencyCategory = type.toString()))
    }

    override fun initObserver() {
        // Picks the first tier with isDefault == 1. indexOfFirst gives -1 when there is none, so
        // coerceAtLeast(0) falls back to the first tier; for example, flags [0,0,1] give 2 and
        // flags [0,0] give 0.
        mViewModel.getHoneyRechargeListResult.observe(this) { list ->
            selectPosition = list.indexOfFirst { it.isDefault == 1 }.coerceAtLeast(0)
            adapter.setList(list)
            // The highlight is applied after setList so that it refers to the new rows.
            adapter.setSelectPosition(selectPosition)
        }
        mViewModel.honeyRechargeResult.observe(this) {
            // The recharge result is passed on as the payment order; the success callback assigned
            // next only shows a toast.
            AlipayUtil.alipayPayTask(it, this)
            AlipayUtil.alipayPaySuccess = {
                ToastUtils.normal("充值成功")
            }
        }
    }

    companion object {
        /**
         * Opens the screen for one currency category, carried as the "type" extra.
         */
        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, RechargeActivity::class.java).putExtra("type", type))
        }
    }
}
