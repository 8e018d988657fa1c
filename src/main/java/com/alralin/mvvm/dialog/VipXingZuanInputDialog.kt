/*
 * Collects an amount as text and shows it in a label with the suffix 星光 while the user types.
 * initView finds the views and builds the TextWatcher. initAction then attaches that watcher and
 * the button handlers, so initView must run first or a null watcher is attached. Submit passes the
 * trimmed text to onConfirmListener and closes the dialog, while empty input shows a toast and
 * leaves the dialog open.
 */
package com.alralin.mvvm.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.normedex.gxsewl.R

class VipXingZuanInputDialog : BaseMvvmDialogFragment<GoodsViewModel>() {

    private var dgCancel: TextView? = null
    private var dgSure: TextView? = null
    private var dgNumberTxt: TextView? = null

    private var dgInput: TextInputEditText? = null
    /**
     * Gets the trimmed input text on submit; it is not called when the field is empty.
     */
    var onConfirmListener: ((txt: String) -> Unit)? = null
    private var textWatcher: TextWatcher? = null
    companion object {
        @JvmStatic
        fun newInstance() = VipXingZuanInputDialog()
    }

    override fun initView(view: View?) {
        initDataView(view)
        initTextWatcher()
    }

    private fun initDataView(view: View?) {
        dgNumberTxt = view?.findViewById(R.id.dg_number_txt)
        dgInput = view?.findViewById(R.id.dg_input)
        dgSure = view?.findViewById(R.id.dg_submit)
        dgCancel = view?.findViewById(R.id.dg_cancel)
    }

    override fun initAction() {
        dgInput?.addTextChangedListener(textWatcher)
        dgCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        dgSure?.setOnClickListener {
            // The length check runs on the untrimmed text: input of "  " passes the check, and the
            // listener then receives "" after the trim.
            if (dgInput?.text.toString().length > 0) {
                onConfirmListener?.invoke(dgInput?.text.toString().trim())
                dismissAllowingStateLoss()
            } else {
                ToastUtils.normal("数额不可为空")
            }
        }
    }

    private fun initTextWatcher() {
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Rebuilds the label from the whole field after each edit, so typing 12 shows 12星光
                // and clearing the field shows only 星光.
                dgNumberTxt?.text = "${dgInput?.text.toString().trim()}星光"
            }
        }
    }


    override fun initObserver() {
        mViewModel
    }

    override fun getHeight(): Int {
        return FrameLayout.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_xing_zuan_input
    }

    override fun getWidth(): Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun initData() {
    }
}
