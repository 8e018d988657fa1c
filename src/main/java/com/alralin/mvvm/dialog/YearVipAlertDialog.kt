/*
 * Shows a fixed VIP alert with no data loading and no observers; either iv_close or tv_close
 * dismisses it. The base MVVM dialog class supplies the ViewModel and every size except the
 * wrapped height.
 */
package com.alralin.mvvm.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

class YearVipAlertDialog : BaseMvvmDialogFragment<MyViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance(): YearVipAlertDialog {
            return YearVipAlertDialog().apply {
            }
        }
    }

    override fun initView(view: View) {
    }

    override fun initData() {
    }

    override fun initAction() {
        // The listeners are attached only if the fragment view exists. A missing id silently
        // leaves that control without a listener.
        view?.findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }
        view?.findViewById<TextView>(R.id.tv_close)?.setOnClickListener {
            dismiss()
        }
    }

    override fun initObserver() {
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_year_vip_alert
    }

    /**
     * The height follows the layout's content rather than filling the screen.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun initDataView(view: View?) {
    }

}
