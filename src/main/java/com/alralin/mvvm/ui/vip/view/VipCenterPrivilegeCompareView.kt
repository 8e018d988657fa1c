/*
 * Shows a fixed vertical table comparing two membership tiers. Construction inflates the layout,
 * wires a vertical adapter to its RecyclerView and loads the built-in rows. setStyleType passes a
 * style to the adapter and reloads the same rows so they rebind with it.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.adapter.vip.VipCenterPrivilegeCompareAdapter
import com.alralin.mvvm.model.response.VipPrivilegeCompareModel
import com.normedex.gxsewl.R

/**
 * 会员 月年 权益对照 自定义view
 */
class VipCenterPrivilegeCompareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var onClickClassListener: (() -> Unit)? = null
    private var privilegeAdapter: VipCenterPrivilegeCompareAdapter? = null
    private var rvPrivilege: RecyclerView? = null

    /**
     * Runs during construction, after the nullable fields above have been set to null, so those
     * fields must stay declared before it; otherwise their initializers would wipe what this block
     * assigns. initView has to precede initRecycleView, or rvPrivilege is still null and nothing
     * is attached.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.layout_vip_center_privilege_compare_view,
        this, false).apply {
        addView(this)
        initView(this)
        initRecycleView()
        initListener()
    }

    private fun initView(rootView: View?) {
        rvPrivilege = rootView?.findViewById(R.id.rv_tycoon_privilege)
    }

    private fun initRecycleView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = LinearLayoutManager.VERTICAL
        privilegeAdapter = VipCenterPrivilegeCompareAdapter(null)
        rvPrivilege?.layoutManager = manager
        rvPrivilege?.adapter = privilegeAdapter
        privilegeAdapter?.setList(getPrivilegeCompareList())
    }

    //样式类型交给适配器，并刷新数据
    fun setStyleType(type: Int) {
        privilegeAdapter?.setStyleType(type)
        privilegeAdapter?.setList(getPrivilegeCompareList())
    }

    /**
     * 获取权益对比数据
     */
    private fun getPrivilegeCompareList(): List<VipPrivilegeCompareModel> {
        // The first row holds the two column titles with an empty label, and the 身份标识 row leaves
        // both columns empty; how empty text is drawn is up to the adapter.
        val compareList = ArrayList<VipPrivilegeCompareModel>()
        compareList.add(VipPrivilegeCompareModel("", "体验会员", "年会员"))
        compareList.add(VipPrivilegeCompareModel("免费看剧", "1个月", "一年"))
        compareList.add(VipPrivilegeCompareModel("身份标识", "", ""))
        compareList.add(VipPrivilegeCompareModel("福利活动", "报名参加", "抢先体验"))
        return compareList
    }

    private fun initListener() {

    }
}
