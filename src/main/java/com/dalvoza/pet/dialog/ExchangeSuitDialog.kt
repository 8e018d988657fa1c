/*
 * Shows a full-width, wrap-content dialog for a TrendsModel passed in fragment arguments. It draws
 * the item's image on a rounded translucent panel between two gradient buttons. newInstance stores
 * the item under "item", and initView reads it back, registers a Bus listener and binds the views.
 * initData styles those bound views and loads the image, so it depends on them already being
 * bound; initAction wires the clicks. Close and put-bag only dismiss. The use button, guarded
 * against repeat taps, opens DressUpDialog on the parent fragment manager and then dismisses this
 * dialog.
 */
package com.dalvoza.pet.dialog

import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.dalvoza.pet.R
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.BusEvent
import com.dalvoza.pet.bus.IBusListener
import com.dalvoza.pet.model.response.TrendsModel
import com.dalvoza.pet.util.ShapeUtils
import com.dalvoza.pet.viewmodel.PetViewModel
import kotlin.jvm.JvmStatic

class ExchangeSuitDialog : BaseMvvmDialogFragment<PetViewModel>() {
    /**
     * Null when newInstance was given null or the arguments lack "item".
     */
    private var digitalShow: TrendsModel? = null
    private var ivClose: ImageView? = null
    private var ivTop: ImageView? = null
    private var viewBottom: View? = null
    private var tvPutBag: TextView? = null
    private var tvUse: TextView? = null
    private var ivDressUp: ImageView? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_exchange_suit
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun initView(view: View) {
        //监听来自于dialog or activity 的事件
        Bus.getInstance().addListener(function)

        // A null value passes this nullable cast; a value of another type would throw
        // ClassCastException.
        digitalShow = arguments?.getSerializable("item") as TrendsModel?

        initDataView(view)
    }

    private fun initDataView(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        ivTop = view.findViewById(R.id.iv_top)
        viewBottom = view.findViewById(R.id.view_bottom)
        tvPutBag = view.findViewById(R.id.tv_put_bag)
        tvUse = view.findViewById(R.id.tv_use)
        ivDressUp = view.findViewById(R.id.iv_dress_up)

    }

    override fun initData() {
        //设置背景颜色
        ivDressUp?.background = ShapeUtils.commonShape(
            context,
            ColorUtils.parseColors("#1AFFFFFF"),
            12.0f
        )
        // Three stops, left to right: alpha 0x4D (about 30%) at both ends and 0x1A (about 10%) in
        // the middle.
        val putBagColors = intArrayOf(
            ColorUtils.parseColors("#4DB4FFFF"),
            ColorUtils.parseColors("#1AFFFFFF"),
            ColorUtils.parseColors("#4DB4FFFF")
        )

        tvPutBag?.background = ShapeUtils.commonShadeShape(
            context,
            GradientDrawable.Orientation.LEFT_RIGHT,
            putBagColors,
            24.0f,
            0.5f,
            ColorUtils.parseColors("#FFFFFF")
        )
        // Six-digit colors carry no alpha, so these stops are fully opaque; this overload takes no
        // orientation or white argument.
        val useColors = intArrayOf(
            ColorUtils.parseColors("#B4FFFF"),
            ColorUtils.parseColors("#53BFFC"),
            ColorUtils.parseColors("#DCD3FF")
        )
        tvUse?.background = ShapeUtils.commonShadeShape(
            context,
            useColors,
            24.0f
        )
        //加载图片
        val url = LocalCacheUtil.cdnUrl + digitalShow?.imgUrl
        // Uses the same radius, 12, as the background so the image corners match the panel.
        ImageManager.getInstance().loadImgWithRadius(
            context, url, ivDressUp,
            12
        )

    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvPutBag?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        tvUse?.setOnClickListener{
            //防止连点
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // showNow commits the new dialog right away on the host's manager, so it belongs to
            // the host and stays open when this dialog is dismissed on the next line.
            DressUpDialog.newInstance().showNow(parentFragmentManager, "")
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {


    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Registered only to be added and removed; the body ignores every event.
     */
    private val function =
        IBusListener { event: BusEvent -> //监听来自dialog or activity 的事件
        }

    companion object {
        @JvmStatic
        fun newInstance(item: TrendsModel?): ExchangeSuitDialog {
            val bundle = Bundle()
            bundle.putSerializable("item", item)
            val exchangeSuitDialog = ExchangeSuitDialog()
            exchangeSuitDialog.arguments = bundle
            return exchangeSuitDialog
        }
    }
}
