/*
 * A full-width dialog anchored to the bottom that lists two card types and reports the choice as a
 * code, 1 or 2, before closing. The list and its click handling are built in initView, and the
 * caller must set the listener to receive the choice.
 */
package com.alralin.mvvm.dialog

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.alralin.mvvm.adapter.my.BankCardTypeAdapter
import com.alralin.mvvm.model.response.BindBankCardTypeBean
import com.normedex.gxsewl.R

/**
 * 银行卡类型: debit (1) or credit (2) card, handed to the bind-card screen.
 */
class BindBankCardTypeDialog : BaseDialogFragment() {

    private var onSelectBankCardType: ((Int) -> Unit)? = null

    fun setOnSelectBankCardType(listener: (Int) -> Unit) {
        onSelectBankCardType = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_bind_bank_card_type_select

    override fun getWidth(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView(view: View) {
        // Row order fixes the code: row 0 is 借记卡 and row 1 is 贷记卡.
        val adapter = BankCardTypeAdapter(arrayListOf(BindBankCardTypeBean("借记卡"), BindBankCardTypeBean("贷记卡")))
        adapter.setOnItemClickListener { _, _, position ->
            onSelectBankCardType?.invoke(position + 1)
            // dismissAllowingStateLoss lets the dialog close even after the host has saved its
            // state.
            dismissAllowingStateLoss()
        }
        view.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(context)
            // Here this.adapter is the RecyclerView's property, while the bare adapter is the
            // local list adapter.
            this.adapter = adapter
        }
    }

    override fun initData() {}

    override fun initAction() {}

    companion object {
        @JvmStatic
        fun newInstance() = BindBankCardTypeDialog()
    }
}
