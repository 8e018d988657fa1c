/*
 * Presents a full-width, content-height dialog with three gradient or outlined buttons. One opens
 * InputInforDialog in place of this dialog, one shows only a "not yet open" toast, and one closes
 * the dialog. initView looks up the views into nullable fields and paints their backgrounds
 * through ShapeUtils. initAction attaches listeners to those same fields, so the listeners exist
 * only if the lookups have already happened; otherwise the null-safe calls attach nothing.
 */
package com.alralin.mvvm.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.alralin.utils.ShapeUtils
import com.normedex.gxsewl.R
import kotlin.jvm.JvmStatic

class SelectBindingDialog : BaseMvvmDialogFragment<GoodsViewModel>() {

    /**
     * 信息渲染
     */
    private var tvInputInfor: TextView? = null
    private var tvFastBind: TextView? = null
    private var tvCancel: TextView? = null
    private var layoutDialog: ConstraintLayout? = null

    override fun initView(view: View?) {
        initDataView(view)
    }

    private fun initDataView(view: View?) {
        // 信息渲染
        tvInputInfor = view?.findViewById(R.id.tv_input_infor)
        tvFastBind = view?.findViewById(R.id.tv_fast_bind)
        // The cancel id is resolved from com.tb.mob.R rather than the app's R, so the layout must
        // use that id.
        tvCancel = view?.findViewById(com.tb.mob.R.id.tv_cancel)
        layoutDialog = view?.findViewById(R.id.layout_dialog)

        // Two parsed colors are turned into an IntArray for the shade, and 20f is passed along
        // with them.
        tvInputInfor?.background = ShapeUtils.commonShadeShape(
            arrayOf(
                ColorUtils.parseColors("#F3B640"),
                ColorUtils.parseColors("#E92424")
            ).toIntArray(),
            (20).toFloat()
        )

        tvFastBind?.background = ShapeUtils.commonShadeShape(
            arrayOf(
                ColorUtils.parseColors("#F29F5A"),
                ColorUtils.parseColors("#D0534D")
            ).toIntArray(),
            (20).toFloat()
        )

        // This button gets a plain white shape instead of a gradient, with 20f, 0.5f and a dark
        // color passed to ShapeUtils.commonShape.
        tvCancel?.background = ShapeUtils.commonShape(
            Color.WHITE,
            (20).toFloat(),
            (0.5).toFloat(),
            ColorUtils.parseColors("#333333")
        )

        // The whole container is painted white with 12f, so its look comes from code rather than
        // the layout.
        layoutDialog?.background = ShapeUtils.commonShape(Color.WHITE, (12).toFloat())

    }

    /**
     * Builds a purchase request with fixed clientType and payType codes. initObserver is empty, so
     * any result stays inside GoodsViewModel.
     */
    private fun goodsBuy() {
        val goodsBuyReq = GoodsBuyReq()
        goodsBuyReq.clientType = 2
        goodsBuyReq.payType = 2
        mViewModel?.getGoodsBuyPayInfo(goodsBuyReq)
    }

    /**
     * Together with getHeight, this override sizes the dialog to the screen's width and to its
     * content's height.
     */
    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_select_binding
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initAction() {
        // The state-loss variant lets cancel close the dialog even after the host's state is
        // saved.
        tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
        tvFastBind?.setOnClickListener {
            // showNow runs the transaction at once on the parent's manager, so the new dialog is
            // attached before this one leaves and does not depend on this fragment staying alive.
            InputInforDialog.newInstance().showNow(parentFragmentManager, "")
            dismiss()
        }
        tvInputInfor?.setOnClickListener {
            // This button opens nothing; it only shows a toast.
            ToastUtils.normal("暂未开放")
        }
    }

    companion object {
        /**
         * @return A new instance of SelectBindingDialog.
         */
        @JvmStatic
        fun newInstance(): SelectBindingDialog {
            // The Bundle is empty, because the dialog needs no arguments.
            val args = Bundle()
            val fragment = SelectBindingDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
