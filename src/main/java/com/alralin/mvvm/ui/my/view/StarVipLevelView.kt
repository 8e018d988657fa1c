/*
 * Inflates one badge layout into this LinearLayout at construction, caches its child views once,
 * and then lets callers push data in through the public setters. The setters turn integer codes
 * into a drawable and visibility changes. Invite-log data drives the small name tag inside the
 * level-icon container. Star-module user beans drive the main level image, which is also resized
 * when starType is 2. The cached view fields are only filled in the constructor, so every setter
 * works on views found at that point.
 */
package com.alralin.mvvm.ui.my.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.storage.UserInfo
import com.dalvoza.star.storage.UserInfoBean
import com.alralin.mvvm.model.response.StarPushInviteLogModel
import com.alralin.mvvm.model.response.StarPushOrderModel
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class StarVipLevelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null // root View
    var onClickVipListener: (() -> Unit)? = null
    private var viewVipLevel: ConstraintLayout? = null
    private var viewMainVipLevel: ConstraintLayout? = null
    private var ivVipLevelTag: ImageView? = null // vip 等级图标
    private var tvVipLevel: TextView? = null // vip 等级名称
    private var viewDataVipLevel: ConstraintLayout? = null // 数据版标识View
    private var tvDataVipLevel: TextView? = null // 数据版等级名称
    private var layoutLevelIcon: ConstraintLayout? = null
    private var ivNameVipTag: ImageView? = null

    init {
        // Inflating with this view as parent but attachToRoot false lets the layout's root
        // LayoutParams resolve against this LinearLayout; the explicit addView on the next line is
        // what actually puts it on screen.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_star_push_vip_level_view, this, false)
        addView(rootView)
        // Must follow inflation because initView looks children up by id on the inflated root; an
        // id missing from the layout leaves its field null, and the later safe calls then skip
        // that view.
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        viewVipLevel = rootView?.findViewById(R.id.view_star_vip)
        viewMainVipLevel = rootView?.findViewById(R.id.star_main_vip)
        ivVipLevelTag = rootView?.findViewById(R.id.iv_vip_level)
        tvVipLevel = rootView?.findViewById(R.id.tv_vip_level)
        viewDataVipLevel = rootView?.findViewById(R.id.star_data_vip)
        tvDataVipLevel = rootView?.findViewById(R.id.tv_boge_vip_level)
        layoutLevelIcon = rootView?.findViewById(R.id.layout_level_icon)
        ivNameVipTag = rootView?.findViewById(R.id.iv_name_vip_tag)
    }

    fun setOrderVipLevelInfo(data: StarPushOrderModel?) {

    }

    fun setInviteLogVipLevelInfo(data: StarPushInviteLogModel?) {
        // A null argument returns without touching any view, so the icon keeps the state a
        // previous call left.
        data?.apply {
            showUerLevelIcon(data)
        }
    }

    fun setVipLevelInfo(data: UserInfo?) {

    }

    /** The star module's user. */
    fun setVipLevelInfo(data: UserInfoBean?) {
        // A null bean passes three nulls, which lands in the main-site branch of showVipLevelInfo
        // with no matching identity, so only the visibility changes there are applied.
        showVipLevelInfo(data?.starType, data?.starIdentity, data?.identity)
    }

    /**
     * 用户等级图标
     */
    private fun showUerLevelIcon(data: StarPushInviteLogModel) {
        // Hidden first, so any code combination that picks no drawable ends with the container
        // hidden, even if an earlier call had shown it.
        layoutLevelIcon?.visibility = View.GONE
        // Zero means no drawable was chosen. For example, starType 2 with starIdentity 9 picks
        // ic_my_vip_tag_open, while starType 2 with starIdentity 3, or any other starType, keeps
        // 0.
        var iconSrc = 0
        when (data.starType) {
            2 -> {
                when (data.starIdentity) {
                    1 -> {
                        iconSrc = R.drawable.ic_my_vip_tag_unopen
                    }
                    9 -> {
                        iconSrc = R.drawable.ic_my_vip_tag_open
                    }
                }
            }
            else -> {

            }
        }

        // Only a chosen drawable makes the container visible again.
        if (iconSrc != 0) {
            ivNameVipTag?.setImageResource(iconSrc)
            layoutLevelIcon?.visibility = View.VISIBLE
        }
    }

    /**
     * 显示VIP等级
     */
    private fun showVipLevelInfo(starType: Int?, starIdentity: Int?, identity: Int?) {
        when (starType) {
            2 -> {  // 数据版显示
                ivVipLevelTag?.apply {
                    // The 30 by 15 dp size is set only on this path; later calls with another
                    // starType do not reset it.
                    val layoutParams: ViewGroup.LayoutParams? = ivVipLevelTag?.layoutParams
                    layoutParams?.width = getDp(30)
                    layoutParams?.height = getDp(15)
                    // Reassigning the params object makes the view request a new layout, which
                    // editing width and height in place does not do by itself.
                    setLayoutParams(layoutParams)
                }
                // Codes 1 to 4 each show the image, hide the text and pick their own drawable; any
                // other starIdentity leaves the image, its drawable and the text visibility as
                // they were.
                when (starIdentity) {
                    1 -> {
                        ivVipLevelTag?.visibility = View.VISIBLE
                        tvVipLevel?.visibility = View.GONE
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.boge_vip_level1)
                    }
                    2 -> {
                        ivVipLevelTag?.visibility = View.VISIBLE
                        tvVipLevel?.visibility = View.GONE
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.boge_vip_level2)

                    }
                    3 -> {
                        ivVipLevelTag?.visibility = View.VISIBLE
                        tvVipLevel?.visibility = View.GONE
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.boge_vip_level3)

                    }
                    4 -> {
                        ivVipLevelTag?.visibility = View.VISIBLE
                        tvVipLevel?.visibility = View.GONE
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.boge_vip_level4)

                    }
                    else -> {

                    }
                }
            }
            else -> {  // 主站数据显示
                // Applied before the identity switch, so even an unmatched identity shows the
                // image with whatever drawable it last had.
                ivVipLevelTag?.visibility = View.VISIBLE
                tvVipLevel?.visibility = View.GONE
                // Identities 0 to 4 each set both a label and a matching drawable; any other
                // value, including null, changes neither.
                when (identity) {
                    0 -> {
                        tvVipLevel?.text = "普通用户"
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.normal_vip_level0)
                    }
                    1 -> {
                        tvVipLevel?.text = "创作者"
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.normal_vip_level1)
                    }
                    2 -> {
                        tvVipLevel?.text = "高级代理"
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.normal_vip_level2)
                    }
                    3 -> {
                        tvVipLevel?.text = "总代"
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.normal_vip_level3)
                    }
                    4 -> {
                        tvVipLevel?.text = "推广员"
                        ivVipLevelTag?.setImageResource(com.dalvoza.star.R.drawable.normal_vip_level4)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    private fun initListener() {

    }
}
