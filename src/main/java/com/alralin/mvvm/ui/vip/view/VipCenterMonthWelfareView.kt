/*
 * Renders a monthly material-pack card from a MaterialConfigListModel. It fills in the material
 * count, the daily limit and a price that depends on whether the user is new. The constructor
 * inflates the layout and caches four text views and an image view. setMaterialCount and
 * setCheckedState instead look up their views by id on every call, so they do not rely on the
 * cached fields. Calls may come in any order after construction.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.normedex.gxsewl.R

class VipCenterMonthWelfareView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tvSucaiCount: TextView? = null
    private var tvSucaiDesc: TextView? = null
    private var tvLevelDesc: TextView? = null
    private var tvPrice: TextView? = null
    private var ivMonthBg: ImageView? = null

    private var rootView: View? = null

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_center_month_welfare_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        tvSucaiCount = rootView?.findViewById(R.id.tv_sucai_count)
        tvSucaiDesc = rootView?.findViewById(R.id.tv_sucai_desc)
        tvLevelDesc = rootView?.findViewById(R.id.tv_level_desc)
        tvPrice = rootView?.findViewById(com.dalvoza.star.R.id.tv_price)
        ivMonthBg = rootView?.findViewById(R.id.iv_month_bg)

    }

    /**
     * A null info returns without touching anything, so the card keeps the texts it had before.
     */
    fun setMaterialInfo(info: MaterialConfigListModel?) {
        if (info != null) {
            // With num 10 and giveNum 5 this reads "10条素材+赠送5条素材".
            tvSucaiCount?.text = "${info.num}条素材+赠送${info.giveNum}条素材"
            // The 30 is fixed text; only limits varies, so limits 3 gives "30天，每天3条".
            tvSucaiDesc?.text = "30天，每天${info.limits}条"
            val isNewUser = info.isNewUser
            // Only isNewUser exactly 1 shows newUserPrice; null, 0 or any other value falls back
            // to price, and both go through DataUtils.formatNumber.
            if (isNewUser == null || isNewUser != 1) {
                tvPrice?.text = DataUtils.formatNumber(info.price)
            } else {
                tvPrice?.text = DataUtils.formatNumber(info.newUserPrice)
            }
        }
    }

    fun setMaterialCount(count: String?) {
        // If the layout has no such id, findViewById returns null and the safe call sets nothing.
        findViewById<TextView>(R.id.tv_material_count)?.text = count
    }

    /**
     * Checked swaps in the stroked rounded background and unchecked swaps in the transparent one,
     * so calling it again with the same flag changes nothing visible.
     */
    fun setCheckedState(isChecked: Boolean) {
        if (isChecked) {
            findViewById<ConstraintLayout>(R.id.layout_phone)?.setBackgroundResource(R.drawable.shape_stroke_1p_ffffff_r16)
        } else {
            findViewById<ConstraintLayout>(R.id.layout_phone)?.setBackgroundResource(R.drawable.shape_transparent_14dp)
        }
    }

    private fun initListener() {

    }
}
