/*
 * Shows the user's bound bank cards in a pull-to-refresh list and lets them unbind a card or open
 * a dialog to add one. Every load goes through WithdrawViewModel.getBindBankCardList, and the
 * result LiveData replaces the adapter's list. A load is requested on resume, on pull-to-refresh,
 * after a successful unbind, and when the bus delivers a SIGN AppEvent. Unbinding passes through a
 * confirm dialog that stores the chosen card in fields before unbindBankCard builds the request.
 * The bus listener is registered in initView and removed in onDestroy.
 */
package com.alralin.mvvm.ui.my.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.calrolix.lib_core.dialog.CommonNoticeDialog
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.mvvm.adapter.my.PayBankCardAdapter
import com.alralin.mvvm.dialog.SelectBindingDialog
import com.alralin.mvvm.model.request.UserBindBankCardReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.alralin.utils.ShapeUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R

class BankCardListActivity : BaseMvvmActivity<WithdrawViewModel>() {

    private var rvData: RecyclerView? = null
    private var layoutRefresh: CustomRefreshLayout? = null
    private var dataAdapter: PayBankCardAdapter? = null
    private var layoutBankAdd: LinearLayout? = null
    private var tvConfirm: TextView? = null
    private var bankCardId: String? = null //绑定解绑id
    private var unbindBankInfo: BindBankCardInfoModel? = null  //解绑时 需要返回后台的信息
    override fun getLayoutId(): Int {
        return R.layout.activity_bank_card_list
    }

    override fun initView() {
        // busListener is a property created at construction, so it already exists here. This same
        // instance must be the one removed in onDestroy.
        Bus.getInstance().addListener(busListener)
        setTitle("银行卡")
        initDataView()
        initRefreshLayout()
        initRecycle()
    }

    private fun initDataView() {
        rvData = findViewById(R.id.rv_data)
        layoutRefresh = findViewById(R.id.layout_refresh)
        layoutBankAdd = findViewById(R.id.layout_bank_add)
        tvConfirm = findViewById(com.bytedance.im.app.R.id.tv_confirm)
        val colors = intArrayOf(Color.parseColor("#33F29F5A"), Color.parseColor("#33F29F5A"))
        layoutBankAdd?.background = ShapeUtils.commonShadeShape(colors, 24f)
    }

    private fun initRefreshLayout() {
        //设置 Footer
        layoutRefresh?.setRefreshFooter(ClassicsFooter(this))
        //禁止加载更多
        layoutRefresh?.setEnableLoadMore(false)
        //设置刷新监听
        layoutRefresh?.setOnRefreshListener {
            // The refresh indicator is closed right after the request is issued, without waiting
            // for the result. The list changes later, when the observer receives data.
            getBindBankCardList()
            layoutRefresh?.finishRefresh()
        }
        //设置加载更多监听
        layoutRefresh?.setOnLoadMoreListener {
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initRecycle() {
        // The adapter starts with an empty list and is filled only through the
        // getBindBankCardListResult observer.
        dataAdapter = PayBankCardAdapter(arrayListOf())
        val manager = LinearLayoutManager(mContext)
        rvData?.layoutManager = manager
        rvData?.adapter = dataAdapter
        dataAdapter?.onClickUnbindBankCard = {
            //打开弹框 确认 解绑
            val dialog = CommonNoticeDialog.newInstance()
            dialog.setContent("确定要解绑吗？")
            dialog.showNow(supportFragmentManager,"")
            dialog.setOnClickRightBtn {
                // The card is saved into fields before unbindBankCard runs, because unbindBankCard
                // takes no parameter and reads bankCardId. A null card, or a card with no id,
                // leaves the request id null.
                unbindBankInfo = it
                bankCardId = it?.id
                unbindBankCard()
            }
        }

        dataAdapter?.onClickSignBankCard = {
        }

    }

    override fun initData() {
        layoutBankAdd?.setOnClickListener {
            //打开弹框 选择银行卡类型
            SelectBindingDialog.newInstance().showNow(supportFragmentManager,"")

        }

    }

    override fun onResume() {
        super.onResume()
        // The list is reloaded every time the activity returns to the foreground, including its
        // first start, so initData does not need to load it.
        getBindBankCardList()
    }

    private fun getBindBankCardList(){
        mViewModel?.getBindBankCardList()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(busListener)
    }

    override fun initObserver() {
        mViewModel?.getBindBankCardListResult?.observe(this) {
            // setList replaces the whole list rather than appending, so repeated loads never
            // duplicate cards.
            dataAdapter?.setList(it)
        }

        mViewModel?.userUnbindBankCardResult?.observe(this){
            ToastUtils.normal("解绑成功")
            // After a successful unbind the list is fetched again, so the removed card disappears
            // from the screen.
            mViewModel?.getBindBankCardList()
        }
    }

    private fun showTestData() {
        val testData = mutableListOf<BindBankCardInfoModel>()
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        testData.add(BindBankCardInfoModel())
        dataAdapter?.setList(testData)
    }


    /**
     * Precondition: bankCardId must already be set by the confirm-dialog callback; this method
     * only wraps it in a UserBindBankCardReq.
     */
    fun unbindBankCard(){
        val req = UserBindBankCardReq()
        req.id = bankCardId
        mViewModel?.userUnbindBankCard(req)
    }

    //银行卡状态改变通知
    //更新页面
    private val busListener = IBusListener { event ->
        if (event is AppEvent) {
            val eventType = event.type
            when (eventType) {
                // A SIGN event triggers a reload. Every other AppEvent type, and any non-AppEvent
                // event, is ignored.
                AppEvent.EventTypeEnum.SIGN -> {
                    getBindBankCardList()
                }

                else -> {}
            }
        }
    }


    companion object{

        @JvmStatic
        fun start(context: Context){
            // No extras are passed, because the activity loads all of its data itself.
            val intent = Intent(context, BankCardListActivity::class.java)
            context.startActivity(intent)
        }
    }
}
