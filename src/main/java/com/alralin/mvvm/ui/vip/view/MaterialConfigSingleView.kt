/*
 * Shows one priced option card for a single item. The constructor inflates the layout, adds it as
 * the only child and caches its text views. setMaterialInfo then fills the name and prices from a
 * MaterialConfigListModel and switches the card between its checked and unchecked colors. The view
 * keeps no model or selection state of its own, so callers must call setMaterialInfo again
 * whenever the data or the selection changes.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.TextUtil
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.normedex.gxsewl.R

/**
 * 素材配置-单条
 */
class MaterialConfigSingleView : LinearLayout {

    private var layoutItem:ConstraintLayout?=null
    private var tvName:TextView?=null
    private var tvPriceUnit:TextView?=null
    private var tvPrice:TextView?=null
    private var tvOldPrice:TextView?=null
    private var tvDesc:TextView?=null
    private var tvTips:TextView?=null

    private var rootView : View? =null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflating with attachToRoot false and then calling addView makes the inflated root a
        // child of this LinearLayout. initView must run after that, since it looks up children
        // inside that root.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_vip_center_material_config_single_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        layoutItem = rootView?.findViewById(R.id.layout_item)
        tvName = rootView?.findViewById(R.id.tv_name)
        tvPriceUnit = rootView?.findViewById(R.id.tv_price_unit)
        tvPrice = rootView?.findViewById(R.id.tv_price)
        tvOldPrice = rootView?.findViewById(R.id.tv_old_price)
        tvDesc = rootView?.findViewById(R.id.tv_desc)
        tvTips = rootView?.findViewById(R.id.tv_tips)
    }

    private fun initListener() {

    }

    /**
     * A null info skips the text block and leaves any earlier text in place, but the checked or
     * unchecked styling below still applies. isNewUser equal to 1 selects newUserPrice, and any
     * other value selects price. For example, with isNewUser 1 tvPrice shows the formatted
     * newUserPrice, while originalPrice is always shown after a ￥ prefix and struck through by
     * TextUtil.
     */
    fun setMaterialInfo(info:MaterialConfigListModel?,isChecked:Boolean){
        info?.let {
            tvName?.text = "单条素材"
            if (it.isNewUser==1){
                tvPrice?.text = DataUtils.formatNumber(info.newUserPrice)
            }else{
                tvPrice?.text = DataUtils.formatNumber(info.price)
            }
            tvOldPrice?.text = "￥${DataUtils.formatNumber(info.originalPrice)}"
            TextUtil.setTextViewMiddleLine(tvOldPrice)
        }
        // Both branches set the same six properties, so toggling isChecked back and forth fully
        // restores each look.
        if (isChecked){
            layoutItem?.setBackgroundResource(R.drawable.shape_e5d7fb_r8)
            tvName?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            // tv_unit has no cached field, so each call finds it through findViewById, and the
            // safe call skips it if the layout has no such id.
            findViewById<TextView>(R.id.tv_unit)?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            tvPrice?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            tvDesc?.setTextColor(ColorUtils.getColor(R.color.white))
            tvDesc?.setBackgroundResource(R.drawable.shape_50p_7b38eb_r8_btm)

        }else{
            layoutItem?.setBackgroundResource(R.drawable.shape_f8f4ff_r8)
            tvName?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            findViewById<TextView>(R.id.tv_unit)?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvPrice?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvDesc?.setTextColor(ColorUtils.getColor(R.color.color_7b38eb))
            tvDesc?.setBackgroundResource(R.drawable.shape_50p_e5d7fb_r8_btm)
        }
    }

}
