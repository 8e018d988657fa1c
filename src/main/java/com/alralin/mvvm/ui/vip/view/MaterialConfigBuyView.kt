/*
 * Custom row view that inflates a material purchase item and fills it from a
 * MaterialConfigListModel. setMaterialInfo writes the count, the price chosen by new-user status,
 * the prefixed original price and an optional bonus line, then applies a checked or unchecked
 * colour scheme. The styling runs even when the model is null, so a caller can toggle selection
 * without passing data.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.TextUtil
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.normedex.gxsewl.R

class MaterialConfigBuyView: LinearLayout {
    private var rootView: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The layout is inflated against this view without attaching and then added explicitly, so
        // the XML root's layout params resolve as LinearLayout params.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_center_material_config_buy_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        layoutItem = rootView?.findViewById(R.id.layout_item)
        tvName = rootView?.findViewById(R.id.tv_name)
        tvPriceUnit = rootView?.findViewById(R.id.tv_unit)
        tvPrice = rootView?.findViewById(R.id.tv_price)
        tvOldPrice = rootView?.findViewById(R.id.tv_old_price)
        tvDesc = rootView?.findViewById(R.id.tv_desc)
    }


    /**
     * Initializers of these properties run before the constructor body, so their null defaults do
     * not overwrite the views assigned in initView.
     */
    private var layoutItem: LinearLayout? = null

    // 素材名称
    private var tvName: TextView? = null

    // 素材价格单位
    private var tvPriceUnit: TextView? = null

    // 素材价格
    private var tvPrice: TextView? = null

    // 素材原价
    private var tvOldPrice: TextView? = null
    private var tvDesc: TextView? = null


    fun setMaterialInfo(info: MaterialConfigListModel?, isChecked: Boolean) {
        info?.let {
            if (tvName != null) {
                tvName?.text = "${info.num?:0}条"
            }

            // Only isNewUser == 1 selects newUserPrice, and any other value shows price.
            if (info.isNewUser == 1) {
                tvPrice?.text = DataUtils.formatNumber(info.newUserPrice)
            } else {
                tvPrice?.text = DataUtils.formatNumber(info.price)
            }
            tvOldPrice?.text = "￥${DataUtils.formatNumber(info.originalPrice)}"
            TextUtil.setTextViewMiddleLine(tvOldPrice)
            if (tvDesc != null) {
                tvDesc?.text = "再赠送${info.giveNum?:0}条"
            }
            if (tvDesc != null) {
                // For example, giveNum 3 shows "再赠送3条", while giveNum null or 0 hides the line.
                tvDesc?.visibility = if ((info.giveNum?:0) > 0) VISIBLE else GONE
            }
        }

        if (isChecked) {
            layoutItem?.setBackgroundResource(R.drawable.shape_e5d7fb_r8)
            tvName?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            // This looks up the same tv_unit view that tvPriceUnit holds, searching from this
            // layout.
            findViewById<TextView>(R.id.tv_unit)
                ?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            tvPrice?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            tvDesc?.setTextColor(ColorUtils.getColor(R.color.white))
            tvDesc?.setBackgroundResource(R.drawable.shape_50p_7b38eb_r8_btm)
        } else {
            // Both branches set the same views, so repeated calls switch between checked and
            // unchecked without leftover styling.
            layoutItem?.setBackgroundResource(R.drawable.shape_f8f4ff_r8)
            tvName?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            findViewById<TextView>(R.id.tv_unit)
                ?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvPrice?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvDesc?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            tvDesc?.setBackgroundResource(R.drawable.shape_50p_e5d7fb_r8_btm)
        }

    }

    private fun initListener() {

    }
}
