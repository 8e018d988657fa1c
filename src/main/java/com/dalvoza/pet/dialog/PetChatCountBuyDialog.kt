/*
 * Lets the user buy chat counts. initData asks the view model for the packages, the observer fills
 * a three-column grid, a tap marks one package, and confirm sends its id to chatCountBuy. Only a
 * true result shows a toast, calls the success listener and closes the dialog; a false result
 * leaves the dialog open.
 */
package com.dalvoza.pet.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.app.network.model.ChatCountBuyConfigModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.pet.R
import com.dalvoza.pet.model.request.ChatCountBuyReq
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * Buys chat counts for the pet chat: the packages from the server, one picked, then bought.
 */
class PetChatCountBuyDialog : BaseMvvmDialogFragment<PetViewModel>() {

    private var onBuySuccess: (() -> Unit)? = null
    private val configAdapter = ConfigAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): PetChatCountBuyDialog = PetChatCountBuyDialog().apply { arguments = Bundle() }
    }

    fun setOnChatCountBuySuccess(listener: () -> Unit) {
        onBuySuccess = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_pet_chat_count_buy

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = configAdapter
        }
        configAdapter.setOnItemClickListener { _, _, position -> configAdapter.select(position) }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // Repeated taps within the guard's interval are dropped before any request is sent.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // getOrNull covers both no pick (-1) and a position past the end of the current list,
            // for example after a shorter list replaces it.
            val config = configAdapter.data.getOrNull(configAdapter.selected)
            if (config == null) {
                ToastUtils.normal("请选择购买次数")
                return@setOnClickListener
            }
            mViewModel.chatCountBuy(ChatCountBuyReq(config.id))
        }
    }

    override fun initData() {
        mViewModel.chatCountBuyConfig()
    }

    override fun initAction() {}

    override fun initObserver() {
        mViewModel.chatCountBuyConfigResult.observe(this) { configAdapter.setList(it) }
        mViewModel.chatCountBuyResult.observe(this) { success ->
            if (success) {
                ToastUtils.normal("购买成功")
                onBuySuccess?.invoke()
                // This variant allows closing even after the host has saved its state, where
                // dismiss would throw.
                dismissAllowingStateLoss()
            }
        }
    }

    private class ConfigAdapter : BaseAdapter<ChatCountBuyConfigModel>(R.layout.item_chat_count_buy_config, null) {
        /**
         * -1 means nothing is picked; only select changes it.
         */
        var selected = -1
            private set

        fun select(position: Int) {
            selected = position
            // All rows are rebound, so the previous pick loses its selected state.
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: ChatCountBuyConfigModel?) {
            item ?: return
            // For example, count 10 shows "10次", and amount 6 with a null unit shows "6".
            holder.setText(R.id.tv_count, "${item.count}次")
            holder.setText(R.id.tv_amount, "${item.amount}${item.unit ?: ""}")
            // Only the row at the picked position is marked selected.
            holder.itemView.isSelected = holder.bindingAdapterPosition == selected
        }
    }
}
