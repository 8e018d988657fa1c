/*
 * A dialog shown after a material is claimed, with a message and button label that depend on
 * isAdvertisementReceive, and the shown remaining count is 3 minus that value. The shop button
 * either opens StarPushMaterialStoreActivity or invokes dialogConfirm, chosen by comparing its own
 * label, and both buttons dismiss the dialog.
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
 * 领取指定数量素材
 */
class AdMaterialTipDialog(var isAdvertisementReceive: Int = 0) : BaseDialogFragment() {

    private var desc: TextView? = null
    private var btnKnow: TextView? = null
    private var btnShop: TextView? = null

    var dialogConfirm: (() -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.dialog_ad_materail_tip

    /**
     * The width is the screen width minus 32dp converted to pixels.
     */
    override fun getWidth(): Int = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)

    override fun initData() {}

    override fun initView(view: View) {
        // The back key and outside taps can close it without invoking dialogConfirm.
        setCancelable(true)
        initViewById(view)
    }

    private fun initViewById(view: View) {
        btnKnow = view.findViewById(R.id.btn_know)
        btnShop = view.findViewById(R.id.btn_shop)
        desc = view.findViewById(com.tb.mob.R.id.tv_desc)

        // Example: a value of 1 shows 2 remaining and the continue-watching label; only exactly 3
        // selects the store text and label.
        if (isAdvertisementReceive != 3) {
            desc?.text = "成功领取1条表材，今日还可以领取${3 - isAdvertisementReceive}条"
            btnShop?.text = "继续观看领取"
        } else {
            desc?.text = "成功领取1条素材，今日机会已用完请明日再来"
            btnShop?.text = "前往素材商店"
        }

        btnKnow?.setOnClickListener {
            dismiss()
        }
        btnShop?.setOnClickListener {
            // This branch depends on the label literal set above, so the two strings must stay
            // identical or the store navigation stops working.
            if (btnShop?.text == "前往素材商店"){
                StarPushMaterialStoreActivity.start(mContext)
            }
            else dialogConfirm?.invoke()

            // This runs after either action, so dialogConfirm executes while the dialog is still
            // showing.
            dismiss()
        }
    }

    override fun initAction() {}
}
