/*
 * A bottom sheet, screen-wide and three fifths of the screen high, with six tabs over a ViewPager2
 * of BackPackItemFragment pages. A ChooseDressUpEvent from Bus stores the picked item and shows
 * its name. The use button sends that item's id to the view model's toPutOn, and each result shows
 * a toast and sends a RefreshEvent. The bus listener is added in initData and removed in
 * onDismiss, so those two calls must stay paired.
 */
package com.dalvoza.pet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.DressUpTabAdapter
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.IBusListener
import com.dalvoza.pet.bus.event.ChooseDressUpEvent
import com.dalvoza.pet.bus.event.RefreshEvent
import com.dalvoza.pet.model.request.UpdateDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.ui.BackPackItemFragment
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * 背包: the user's items in the shop's six pages; a picked item can be put on.
 */
class BackPackDialog : BaseMvvmDialogFragment<PetViewModel>() {

    private var onDismiss: (() -> Unit)? = null
    private var mPager: ViewPager2? = null
    private var tvName: TextView? = null
    /**
     * The item the use button puts on; it is null until a pick arrives and again after each tab
     * switch.
     */
    private var currentItem: DressUpModel? = null

    companion object {
        @JvmStatic
        fun newInstance(): BackPackDialog = BackPackDialog().apply { arguments = Bundle() }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_backpack

    override fun getWidth(): Int = DipUtil.getScreenWidth()

    /**
     * For example, a 2400 px screen gives a 1440 px dialog.
     */
    override fun getHeight(): Int = (DipUtil.getScreenHeight().toFloat() * 3 / 5).toInt()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun isLightBackground(): Boolean = true

    override fun getAnimationStyle(): Int = R.style.dialogAnimation

    override fun initView(view: View) {
        mPager = view.findViewById(R.id.mPager)
        tvName = view.findViewById(R.id.tv_name)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_use).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val id = currentItem?.id
            // A null or empty id stops here with a prompt, so no request is sent without a pick.
            if (id.isNullOrEmpty()) {
                ToastUtils.normal("请先选择装扮")
                return@setOnClickListener
            }
            mViewModel.toPutOn(UpdateDressReq(id, true))
        }
        val titles = arrayListOf("装饰", "头饰", "衣服", "鞋子", "套装", "数字秀")
        val tabAdapter = DressUpTabAdapter(titles)
        view.findViewById<RecyclerView>(R.id.recyclerView_tab).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = tabAdapter
        }
        tabAdapter.setOnItemClickListener { _, _, position ->
            tabAdapter.setSelection(position)
            mPager?.currentItem = position
            // The stored pick belonged to the previous page, so the pick and its shown name are
            // cleared.
            currentItem = null
            tvName?.text = ""
        }
        // Page n gets BackPackItemFragment.newInstance(n), so tabs and pages match by index.
        mPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, titles.indices.map { BackPackItemFragment.newInstance(it) })
        // Swiping is off, so only tab clicks change the page, which keeps the tab style and the
        // cleared pick in step with it.
        mPager?.isUserInputEnabled = false
    }

    override fun initData() {
        Bus.getInstance().addListener(function)
    }

    override fun initAction() {}

    override fun initObserver() {
        // Every value emitted here shows the toast and sends a RefreshEvent to the bus's
        // listeners; this dialog's own listener ignores it, as it handles only ChooseDressUpEvent.
        mViewModel.putOnResult.observe(this) {
            ToastUtils.normal("穿戴成功")
            Bus.getInstance().sendEvent(RefreshEvent())
        }
    }

    /**
     * The bus delivers on the main thread, so the views can be set directly here.
     */
    private val function = IBusListener { event ->
        if (event is ChooseDressUpEvent) {
            currentItem = event.item
            tvName?.text = event.item?.name
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This removal balances addListener in initData; without it, the bus would keep this
        // dialog and go on calling it after dismissal.
        Bus.getInstance().removeListener(function)
        onDismiss?.invoke()
    }
}
