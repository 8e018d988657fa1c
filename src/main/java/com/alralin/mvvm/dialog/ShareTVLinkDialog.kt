/*
 * Shows a share card for a playlet: it reads a PlayletShareInfoModel from the fragment arguments,
 * loads its cover into a rounded image and shows its name after an @. The model arrives only
 * through the Bundle written by newInstance, so the dialog should be built there. Tapping the jump
 * button passes the model's type and id to onConfirmListener, which the caller sets, and then
 * closes the dialog.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.google.android.material.imageview.ShapeableImageView
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.PlayletShareInfoModel
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.normedex.gxsewl.R

class ShareTVLinkDialog : BaseMvvmDialogFragment<GoodsViewModel>() {

    private var model: PlayletShareInfoModel? = null
    /**
     * Receives the model's type and id when the jump button is tapped; it runs before the dialog
     * is dismissed.
     */
    var onConfirmListener: ((type: Int, id: Long) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(
            model: PlayletShareInfoModel
        ) = ShareTVLinkDialog().apply {
            arguments = Bundle().apply {
                putSerializable("model", model)
            }
        }
    }

    override fun initView(view: View?) {
        initDataView(view)
    }

    private fun initDataView(view: View?) {
        model = arguments?.getSerializable("model") as PlayletShareInfoModel?
        val url = if (model != null && model?.type == 1) {
            CoverImgUtil.getUrl(model?.cover)!!
        } else {
            if (model?.cover?.contains("http") == true) {
                model?.cover!!
            } else {
                CoverImgUtil.getUrlByMhxq(model?.cover)!!
            }
        }
        // Loads the chosen URL into dg_cover with a corner radius of 12.
        ImageManager.getInstance().loadImgWithRadius(
            context,
            url,
            requireView().findViewById<ShapeableImageView>(R.id.dg_cover),
            12
        )

        requireView().findViewById<TextView?>(R.id.dg_user_name)?.apply {
            text = "@${model?.name}"
        }
    }

    override fun initAction() {

        requireView().findViewById<ImageView?>(R.id.dg_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        requireView().findViewById<TextView?>(R.id.dg_jump)?.apply {
            setOnClickListener {
                onConfirmListener?.invoke(model?.type!!, model?.id!!)
                dismissAllowingStateLoss()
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
        return R.layout.dialog_share_tv_link
    }

    override fun getWidth(): Int {
        return FrameLayout.LayoutParams.MATCH_PARENT
    }

    override fun initData() {
    }
}
