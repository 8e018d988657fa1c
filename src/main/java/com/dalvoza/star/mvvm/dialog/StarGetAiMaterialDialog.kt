/*
 * Bottom sheet that confirms claiming a package. withArguments puts the package id and materials
 * type into the arguments. Confirm sends them to the view model's getMaterial with source 1, and
 * the observer closes the sheet on whatever getMaterialResult delivers.
 */
package com.dalvoza.star.mvvm.dialog

import android.os.Bundle
import android.view.View
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.model.StarAiMaterialReq
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/**
 * Claims a material package (id, materials type in the arguments) from the shop. The view model
 * refreshes the material lists whatever the answer.
 */
open class StarGetAiMaterialDialog : BaseMvvmBottomSheetDialog<StarPushViewModel>() {
    override fun getLayoutId(): Int = R.layout.dialog_star_get_ai_material

    override fun initView(view: View) {
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener { dismissAllowingStateLoss() }
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // A missing materialsType key reads as 0 from getInt. Source 1 marks a claim from the
            // shop.
            mViewModel?.getMaterial(StarAiMaterialReq(arguments?.getString("id"), arguments?.getInt("materialsType"), 1))
        }
    }

    override fun initData() {}

    override fun initAction() {}

    override fun initObserver() {
        mViewModel?.getMaterialResult?.observe(this) {
            // Only an answer with an id counts as success for the toast; the sheet closes either
            // way.
            if (it?.id != null) ToastUtils.normal("领取成功，可在「我的素材」查看")
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns the same dialog, so the subclasses' newInstance can chain it in one expression.
     */
    internal fun withArguments(id: String?, materialsType: Int) = apply {
        arguments = Bundle().apply {
            putString("id", id)
            putInt("materialsType", materialsType)
        }
    }
}
