/*
 * Cancelable tip dialog with two buttons: btn_know just closes it, and btn_shop opens
 * StarPushMaterialStoreActivity and then closes it.
 */
package com.alralin.mvvm.dialog

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.dalvoza.star.mvvm.ui.activity.StarPushMaterialStoreActivity
import com.normedex.gxsewl.R

/**
 * 新用户素材提示弹窗
 */
class NewUserMaterialTipDialog : BaseDialogFragment() {

    private var btnKnow: TextView? = null
    private var btnShop: TextView? = null

    override fun getWidth(): Int {
        // Leaves 16dp on each side: on a 1080px-wide screen at density 3, 32dp is 96px, so the
        // dialog is 984px wide.
        return ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_new_user_material_tip
    }

    override fun initView(view: View) {
        isCancelable = true
        initViewById(view)
    }

    override fun initData() {}
    override fun initAction() {}

    /**
     * Looks up and wires both buttons in one pass from initView, which is why initAction is empty.
     */
    private fun initViewById(view: View) {
        btnKnow = view.findViewById(R.id.btn_know)
        btnShop = view.findViewById(R.id.btn_shop)
        btnKnow?.setOnClickListener {
            dismiss()
        }
        btnShop?.setOnClickListener {
            StarPushMaterialStoreActivity.start(mContext)
            dismiss()
        }
    }
}
