/*
 * Shows VIP privileges as a three-column grid of tiles backed by VipCenterMemberPrivilegeAdapter.
 * The constructor inflates the layout and finds the RecyclerView. It then attaches a grid manager
 * and adapter and fills it with the first style's list, so the grid is never empty before a caller
 * picks a style. setStyleType later swaps the adapter's data between two builder methods. Each
 * builder returns a new list of six VipPrivilegeModel entries, each built from a label, an icon
 * drawable and a subtitle.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alralin.mvvm.adapter.vip.VipCenterMemberPrivilegeAdapter
import com.alralin.mvvm.model.response.VipPrivilegeModel
import com.normedex.gxsewl.R

class VipCenterMemberPrivilegeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rvPrivilege: RecyclerView? = null
    private var privilegeAdapter: VipCenterMemberPrivilegeAdapter? = null
    var onClickClassListener: (() -> Unit)? = null

    private var rootView: View? = null

    /**
     * The order matters because initRecycleView uses rvPrivilege, which initView sets; called the
     * other way round, the manager and adapter would never be attached.
     */
    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_center_member_privilege_view, this, false)
        addView(rootView)
        initView(rootView)
        initRecycleView()
        initListener()
    }

    private fun initView(rootView: View?) {
        rvPrivilege = rootView?.findViewById(R.id.rv_tycoon_privilege)

    }

    private fun initRecycleView() {
        // A span count of 3 lays the six entries out as two rows of three.
        val layoutManager = GridLayoutManager(getContext(), 3)
        // The adapter starts with no data and gets its rows only through the setList call below.
        privilegeAdapter = VipCenterMemberPrivilegeAdapter(null)
        rvPrivilege?.setLayoutManager(layoutManager)
        rvPrivilege?.setAdapter(privilegeAdapter)
        // This seeds the same list that setStyleType(1) would, so the default view matches style
        // 1.
        privilegeAdapter?.setList(getGoldPrivilegeList())
    }

    /**
     *
     * 1镀金 2星钻
     */
    public fun setStyleType(type: Int) {
        // Any type other than 1 or 2 matches no branch, so the grid keeps whatever list it showed
        // last.
        when (type) {
            1 -> {
                privilegeAdapter?.setList(getGoldPrivilegeList())
            }

            2 -> {
                privilegeAdapter?.setList(getXingZuanPrivilegeList())
            }
        }
    }

    /**
     * A new list is built on every call, so the adapter never gets the same list instance twice.
     */
    private fun getGoldPrivilegeList(): MutableList<VipPrivilegeModel> {
        val list = mutableListOf<VipPrivilegeModel>()
        list.add(VipPrivilegeModel("海量短剧", R.drawable.ic_vip_privilege_playlet_icon, "免费看剧"))
        list.add(VipPrivilegeModel("会员标识", R.drawable.ic_vip_privilege_sign_icon, "尊贵象征"))
        list.add(VipPrivilegeModel("短剧特权", R.drawable.ic_vip_privilege_precedence_icon, "优先观看"))
        list.add(VipPrivilegeModel("活动福利", R.drawable.ic_vip_privilege_welfare_icon, "抢先体验"))
        list.add(VipPrivilegeModel("推广特权", R.drawable.ic_vip_privilege_expand_icon, "推广达人"))
        list.add(VipPrivilegeModel("AI素材包", R.drawable.ic_vip_privilege_ai_icon, "首月领取"))
        return list
    }

    /**
     * Builds its own six entries in the same label, icon and subtitle form as the style-1 list.
     */
    private fun getXingZuanPrivilegeList(): MutableList<VipPrivilegeModel> {
        val list = mutableListOf<VipPrivilegeModel>()
        list.add(VipPrivilegeModel("海量短剧", R.drawable.ic_vip_privilege_playlet_icon, "免费看剧"))
        list.add(VipPrivilegeModel("会员标识", R.drawable.ic_vip_privilege_sign_icon, "尊贵象征"))
        list.add(VipPrivilegeModel("短剧特权", R.drawable.ic_vip_privilege_precedence_icon, "优先观看"))
        list.add(VipPrivilegeModel("活动福利", R.drawable.ic_vip_privilege_welfare_icon, "抢先体验"))
        list.add(VipPrivilegeModel("推广特权", R.drawable.ic_vip_privilege_expand_icon, "推广达人"))
        list.add(VipPrivilegeModel("AI素材包", R.drawable.ic_vip_privilege_ai_icon, "首月领取"))
        return list
    }

    private fun initListener() {
    }
}
