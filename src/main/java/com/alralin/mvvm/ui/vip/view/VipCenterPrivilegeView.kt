/*
 * Shows a horizontal strip of privilege cards, each built from a title, an icon and a value line.
 * Construction inflates the layout, attaches the adapter and loads the 金豪 list by default.
 * setStyleType swaps in one of two built-in lists, while setAiPrivilegeData replaces the content
 * with a list the caller supplies; whichever of these runs last decides what is shown.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.adapter.vip.VipCenterPrivilegeAdapter
import com.alralin.mvvm.model.response.VipPrivilegeModel
import com.normedex.gxsewl.R

/**
 * 会员权益 自定义view
 * 权益区
 */
class VipCenterPrivilegeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var onClickClassListener: (() -> Unit)? = null
    private var privilegeAdapter: VipCenterPrivilegeAdapter? = null
    private var rvPrivilege: RecyclerView? = null

    /**
     * Property initializers run in declaration order, so rvPrivilege and privilegeAdapter must
     * stay declared above this block. initView runs first so that rvPrivilege is found before the
     * adapter is attached to it.
     */
    private val rootView = LayoutInflater.from(context).inflate(R.layout.layout_vip_center_privilege_view,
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
        manager.orientation = LinearLayoutManager.HORIZONTAL
        privilegeAdapter = VipCenterPrivilegeAdapter(null)
        rvPrivilege?.layoutManager = manager
        rvPrivilege?.adapter = privilegeAdapter
        privilegeAdapter?.setList(getGoldPrivilegeList())
    }

    //样式 1：金豪特权  2、3：星钻特权
    fun setStyleType(type: Int) {
        // Any type other than 1, 2 or 3 matches no branch and leaves the current list unchanged,
        // including data set through setAiPrivilegeData.
        when(type){
            1->{privilegeAdapter?.setList(getGoldPrivilegeList())}
            2,3->{privilegeAdapter?.setList(getXingZuanPrivilegeList())}
        }
    }

    /**
     * 设置ai特权数据
     */
    fun setAiPrivilegeData(list:List<VipPrivilegeModel>) {
        // The list is shown exactly as given; a later setStyleType call with 1, 2 or 3 overwrites
        // it with a built-in list.
        privilegeAdapter?.setList(list)
    }

    /**
     * 获取金豪特权列表数据
     */
    private fun getGoldPrivilegeList(): List<VipPrivilegeModel> {
        val privilegeList = ArrayList<VipPrivilegeModel>()
        privilegeList.add(VipPrivilegeModel(strTitle = "涨粉指导", originalId = R.drawable.ic_vip_privilege_fensi, strMoneyOrProfit = "价值￥199"))
        privilegeList.add(VipPrivilegeModel(strTitle = "剪辑课程", originalId = R.drawable.ic_vip_privilege_jianji, strMoneyOrProfit = "价值￥89900"))
        privilegeList.add(VipPrivilegeModel(strTitle = "文娱分发", originalId = R.drawable.ic_vip_privilege_wenyu, strMoneyOrProfit = "发视频赚钱"))
        return privilegeList
    }
    /**
     * 获取星钻特权列表数据
     */
    private fun getXingZuanPrivilegeList(): List<VipPrivilegeModel> {
        // This list has the same titles and value lines as the 金豪 list; only the icon drawables
        // differ.
        val privilegeList = ArrayList<VipPrivilegeModel>()
        privilegeList.add(VipPrivilegeModel(strTitle = "涨粉指导", originalId = R.drawable.ic_ai_privilege_fensi, strMoneyOrProfit = "价值￥199"))
        privilegeList.add(VipPrivilegeModel(strTitle = "剪辑课程", originalId = R.drawable.ic_ai_privilege_jianji, strMoneyOrProfit = "价值￥89900"))
        privilegeList.add(VipPrivilegeModel(strTitle = "文娱分发", originalId = R.drawable.ic_ai_privilege_wenyu, strMoneyOrProfit = "发视频赚钱"))
        return privilegeList
    }

    private fun initListener() {

    }
}
