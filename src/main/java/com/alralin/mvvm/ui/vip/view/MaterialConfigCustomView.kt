/*
 * Custom row view for the two free material options, an ad reward and a new-user gift.
 * setMaterialInfo picks fixed texts by isAd, shows the tips view only for the gift, and then
 * applies the same checked or unchecked palette as the paid option view. The inflate-then-addView
 * pattern and the null property defaults behave as in that view, since property initializers run
 * before the constructor body.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.util.ColorUtils
import com.normedex.gxsewl.R

class MaterialConfigCustomView : LinearLayout {
    private var rootView: View? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_center_material_config_custom_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        layoutItem= rootView?.findViewById(R.id.layout_item)
        tvName= rootView?.findViewById(R.id.tv_name)
        tvNum= rootView?.findViewById(R.id.tv_num)
        tvDesc= rootView?.findViewById(R.id.tv_desc)
        tvTips= rootView?.findViewById(R.id.tv_tips)
    }

    private var layoutItem: LinearLayout ?= null
    // 素材名
    private var tvName: TextView ?= null
    private var tvNum: TextView ?= null
    private var tvDesc: TextView ?= null
    private var tvTips: TextView ?= null

    fun setMaterialInfo(isAd: Boolean, isChecked: Boolean, isAdvertisementReceive: Int) {
        if(isAd){
            tvName?.text = "看广告领素材"
            tvNum?.text = "1条"
            // isAdvertisementReceive is inserted unchanged before a fixed total of 3, so for
            // example 2 yields "观看广告(2/3)".
            tvDesc?.text = "观看广告($isAdvertisementReceive/3)"
            // The tips view is hidden for the ad option and shown for the gift, so reusing one
            // view for both options stays consistent.
            tvTips?.visibility = View.GONE
        } else {
            tvName?.text = "新用户福利"
            tvNum?.text = "3条"
            tvDesc?.text = "免费"
            tvTips?.visibility = View.VISIBLE
        }

        // Both branches restyle the same four views plus the layout background, so calling again
        // with the other flag fully switches state.
        if(isChecked){
            layoutItem?.setBackgroundResource(R.drawable.shape_e5d7fb_r8)
            tvName?.setTextColor( ColorUtils.getColor(R.color.color_7b38eb))
            tvNum?.setTextColor( ColorUtils.getColor(R.color.color_7b38eb))
            tvDesc?.setTextColor( ColorUtils.getColor(R.color.white))
            tvDesc?.setBackgroundResource(R.drawable.shape_50p_7b38eb_r8_btm)
        } else {
            layoutItem?.setBackgroundResource(R.drawable.shape_f8f4ff_r8)
            tvName?.setTextColor( ColorUtils.getColor(R.color.color_333333))
            tvNum?.setTextColor( ColorUtils.getColor(R.color.color_333333))
            tvDesc?.setTextColor( ColorUtils.getColor(R.color.color_7b38eb))
            tvDesc?.setBackgroundResource(R.drawable.shape_50p_e5d7fb_r8_btm)
        }

    }

    private fun initListener()
    {
    }
}
