/*
 * Prompts the user about real-name verification and sends them to the verification screen. The
 * type passed to newInstance picks the message and button text: 1 means not yet verified, and any
 * other value means the verified age failed the check. Both close controls only dismiss. The
 * confirm button navigates through ARouter to the real-name route and then dismisses.
 */
package com.dalvoza.pet.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.dalvoza.pet.R
import com.dalvoza.pet.viewmodel.PetViewModel
import kotlin.jvm.JvmStatic

class RealNameDialog : BaseMvvmDialogFragment<PetViewModel>() {
    /**
     * The default of 1 is always replaced in initView; it becomes null only when the fragment has
     * no arguments.
     */
    private var realNameType: Int? = 1;
    override fun getLayoutId(): Int {
        return R.layout.dialog_real_name
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }


    override fun initView(view: View) {
        realNameType = arguments?.getInt("realNameType");
        // Only exactly 1 gets the not-verified text; 0, 2, or null from missing arguments all take
        // the else branch.
        if (realNameType != null && realNameType == 1) {
            // requireView throws IllegalStateException if the fragment has no view yet, so this
            // lookup depends on the view already being attached when initView runs.
            val tvServiceMtCount = requireView().findViewById<TextView>(R.id.tv_service_mt_count)
            tvServiceMtCount?.text = "你还没有实名认证哦，请前往app设置中心实名认证";
            val tvSure = requireView().findViewById<TextView>(R.id.tv_sure)
            tvSure?.text = "前往认证";
        } else {
            val tvServiceMtCount = requireView().findViewById<TextView>(R.id.tv_service_mt_count)
            tvServiceMtCount?.text = "实名认证异常,你的实名认证年龄不符合规范,请重新认证";
            val tvSure = requireView().findViewById<TextView>(R.id.tv_sure)
            tvSure?.text = "重新认证";
        }
    }

    private fun initDataView(view: View) {
    }

    override fun initData() {

    }

    override fun initAction() {
        val ivClose = requireView().findViewById<ImageView>(R.id.iv_close)
        ivClose?.setOnClickListener { dismiss() }
        val tvClose = requireView().findViewById<TextView>(R.id.tv_close)
        tvClose?.setOnClickListener {
            dismiss()
        }
        val tvSure = requireView().findViewById<TextView>(R.id.tv_sure)
        tvSure?.setOnClickListener {
            // The same route serves both cases; the dialog closes after the navigation call.
            ARouter.getInstance().build("/mhxq/real_name").navigation();
            dismiss()
        }
    }

    override fun initObserver() {}
    companion object {
        @JvmStatic
        fun newInstance(realNameType: Int?): RealNameDialog {
            val bundle = Bundle()
            // The !! throws NullPointerException for a null argument, so callers must pass a value
            // despite the nullable type.
            bundle.putInt("realNameType", realNameType!!);
            val dialog = RealNameDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
