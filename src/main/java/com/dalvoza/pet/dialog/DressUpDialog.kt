/*
 * Builds a bottom-anchored dialog for browsing dress-up items across six tabbed pages and
 * exchanging the one selected. Tapping a tab in the horizontal RecyclerView moves a ViewPager2 of
 * DressUpFragment pages, and swiping is turned off so the tab row alone changes the page. A
 * selection arrives through the Bus as an ExchangeEvent, which fills the exchange bar and sets
 * currentDress. The exchange button then opens a skin dialog for type 2 and a method dialog for
 * any other type. An exchange id from either the method dialog's callback or the view model's
 * exchangeDressResult opens UseDressUpDialog. The Bus listener added in initData is removed in
 * onDismiss, which also broadcasts RefreshEvent.
 */
package com.dalvoza.pet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.DressUpTabAdapter
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.IBusListener
import com.dalvoza.pet.bus.event.ExchangeEvent
import com.dalvoza.pet.bus.event.RefreshEvent
import com.dalvoza.pet.model.request.ExchangeDressItem
import com.dalvoza.pet.model.request.ExchangeDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.ui.DressUpFragment
import com.dalvoza.pet.viewmodel.PetViewModel
import com.calrolix.lib_core.viewpager.MyPagerAdapter2

/**
 * 装扮
 */
class DressUpDialog : BaseMvvmDialogFragment<PetViewModel>() {
    /**
     * Filled by initTablayout with one page per tab title, so a page's index in this list equals
     * its tab position.
     */
    lateinit var mFragments: ArrayList<DressUpFragment>
    /**
     * Called from onDismiss before RefreshEvent is sent and before the Bus listener is removed.
     */
    var onDismissListener: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(): DressUpDialog {
            val args = Bundle()
            val fragment = DressUpDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var ivClose: ImageView? = null
    private var viewBottom: View? = null
    private var mPager: ViewPager2? = null
    private var recyclerViewTab: RecyclerView? = null
    private var tabAdapter: DressUpTabAdapter? = null
    private var tabTitle: ArrayList<String> = arrayListOf()
    private var tvName:TextView? = null
    private var tvExchange:TextView? = null
    private var layoutExchange:ConstraintLayout? = null
    private var ivExchangeRoot:ImageView? = null
    /**
     * Holds the item from the latest ExchangeEvent. A tab switch sets it to null, so the exchange
     * button shows the toast until a new item is picked.
     */
    private var currentDress : DressUpModel?= null
    private var tvAdd:TextView? = null
    private var tvDiamondCount:TextView? = null
    private var tvDiamondCount2:TextView? = null
    private var ivDiamond2 :ImageView? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_dress_up
    }

    override fun initView(view: View?) {
        ivClose = view?.findViewById(R.id.iv_close)
        viewBottom = view?.findViewById(R.id.view_bottom)
        mPager = view?.findViewById(R.id.mPager)
        recyclerViewTab = view?.findViewById(R.id.recyclerView_tab)
        tvName = view?.findViewById(R.id.tv_name)
        tvExchange = view?.findViewById(R.id.tv_exchange)
        layoutExchange = view?.findViewById(R.id.layout_exchange)
        ivExchangeRoot = view?.findViewById(R.id.iv_exchange_root)
        tvAdd = view?.findViewById(R.id.tv_add)
        tvDiamondCount = view?.findViewById(R.id.tv_diamond_count)
        tvDiamondCount2 = view?.findViewById(R.id.tv_diamond_count2)
        ivDiamond2 = view?.findViewById(R.id.iv_diamond2)

        tvExchange?.setOnClickListener {
            if (!DoubleCLickUtils.isFastDoubleClick(it, 1000)) {
                // isNullOrEmpty covers both a null currentDress and a null or empty id, so no
                // exchange dialog opens without a usable id.
                if (currentDress?.id.isNullOrEmpty()){
                    ToastUtils.normal("请先选择装扮")
                    return@setOnClickListener
                }
                // Type 2 items go to ExchangeSkinDialog on the activity's fragment manager. Every
                // other type goes to ExchangeMethodDialog on this dialog's child fragment manager.
                if (currentDress?.type==2){
                    ExchangeSkinDialog(currentDress).show(mActivity.supportFragmentManager)
                }else{
                    val dialog = ExchangeMethodDialog.newInstance(currentDress)
                    dialog.showNow(childFragmentManager,"")
                    // The success callback receives the exchange id and passes it to
                    // showUseDialog.
                    dialog.setExchangeSuccess {
                        showUseDialog(it)
                    }
                }
            }
        }
    }
    override fun initData() {
        ivClose?.setOnClickListener {
            dismiss()
        }
        initTablayout()

        // Matched by removeListener in onDismiss, so ExchangeEvents reach this dialog only while
        // it is showing.
        Bus.getInstance().addListener(function)
    }
    override fun getAnimationStyle(): Int {
        return R.style.dialogAnimation
    }
    override fun initAction() {}
    override fun initObserver() {
        // Results of exchangeDress, which toExchangeDress posts. The first element of a non-null
        // result is cast to String and used as the exchange id.
        mViewModel.exchangeDressResult.observe(this, Observer {
            if (it!=null){
              val id = it[0] as String
                LogUtil.i("exchangeDressResult:$id")
                showUseDialog(id)
            }
        })
    }
    /**
     * Width is the full screen width, read once when the fragment is created.
     */
    private var mWidth = DipUtil.getScreenWidth()
    override fun getWidth(): Int {
        return mWidth
    }
    /**
     * Height is three fifths of the screen height, computed in float and then truncated. For
     * example, a screen 2400 pixels tall gives 1440.
     */
    private var mHeight = (DipUtil.getScreenHeight().toFloat() * 3 / 5).toInt()
    override fun getHeight(): Int {
        return mHeight
    }
    override fun isLightBackground(): Boolean {
       return true
    }
    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
    /**
     * The order of the titles fixes each tab's index. That index is also passed to
     * DressUpFragment.newInstance, so the title and page lists must stay aligned.
     */
    private fun initTablayout() {
        tabTitle.add("装饰")
        tabTitle.add("头饰")
        tabTitle.add("衣服")
        tabTitle.add("鞋子")
        tabTitle.add("套装")
        tabTitle.add("数字秀")
        tabAdapter =DressUpTabAdapter(tabTitle)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerViewTab?.layoutManager =layoutManager
        recyclerViewTab?.adapter = tabAdapter
        tabAdapter?.setOnItemClickListener { adapter, view, position ->
            tabAdapter?.setSelection(position)
            mPager?.setCurrentItem(position)
            // Clears the selection, but the exchange bar texts keep showing the previous item
            // until the next ExchangeEvent.
            currentDress = null
        }
        mFragments = ArrayList()
        tabTitle.forEachIndexed { index, string ->
            mFragments.add(DressUpFragment.newInstance(index))
        }
        val mAdapter = MyPagerAdapter2(
            childFragmentManager, lifecycle, mFragments
        )
        mPager?.adapter = mAdapter
        // With swiping off, the page changes only through tab clicks, which keeps the highlighted
        // tab and the visible page in step.
        mPager?.isUserInputEnabled = false
        mPager?.setNestedScrollingEnabled(true)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
        Bus.getInstance().sendEvent(RefreshEvent())
        Bus.getInstance().removeListener(function)
    }

    /**
     * Sends a request with a single buy entry of the given count. Nothing is sent if the model or
     * its id is null.
     */
    private fun toExchangeDress(count:Int,dres: DressUpModel?){
        dres?.let { model ->
            model.id?.let {
                val req = ExchangeDressReq()
                val buyList = ArrayList<ExchangeDressItem>()
                val item = ExchangeDressItem()
                item.count = count
                item.dressUpId = it
                buyList.add(item)
                req.dressUpBuyList = buyList
                mViewModel.exchangeDress(req)
            }
        }
    }
    /**
     * Exchanges a single unit of the item.
     */
    private fun toExchangeDress(dres: DressUpModel?){
        toExchangeDress(1,dres)
    }
    /**
     * Only ExchangeEvent is acted on; the when ignores every other event type.
     */
    private val function = IBusListener { event->
        when(event){
            is ExchangeEvent -> {
                showExchangeLayout(event.model)
            }
        }
    }

    /**
     * Sets currentDress for any non-null model. Type 1 shows only the price and hides the
     * service-charge views. Type 2 also shows serviceCharge with its plus sign and diamond icon.
     * Any other type updates only the name and leaves the price views as they were.
     */
    private fun showExchangeLayout(model:DressUpModel?){
        model?.let {
            currentDress = it
            tvName?.text = it.name
            when(it.type){
                1->{
                    tvDiamondCount?.text = it.price
                    tvDiamondCount2?.visibility = View.GONE
                    tvAdd?.visibility = View.GONE
                    ivDiamond2?.visibility = View.GONE
                }
                2->{
                    tvDiamondCount?.text = it.price
                    tvDiamondCount2?.text = it.serviceCharge
                    tvDiamondCount2?.visibility = View.VISIBLE
                    tvAdd?.visibility = View.VISIBLE
                    ivDiamond2?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Passes whatever currentDress holds at call time, so a tab switch before this call sends null
     * as the item.
     */
    fun showUseDialog(exchangeId:String?){
        UseDressUpDialog(exchangeId,currentDress).show(mActivity.supportFragmentManager)
    }
}
