/*
 * Builds a side-drawer panel that shows drama categories in a three-column grid and reports which
 * one the user picks. The grid starts with one seed entry, and setPlayletClassData replaces it
 * with a full list. A grid tap or the default button first marks a position as checked in the
 * adapter. It then passes that position's model to onCheckClassListener and posts a HOME_CLASS
 * AppEvent on the Bus. The close icon posts only that event, without changing the selection.
 */
package com.alralin.mvvm.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.mvvm.adapter.home.HomeTopMoreClassAdapter
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.normedex.gxsewl.R

/**
 * 首页，抽屉布局，短剧分类弹窗
 */
class HomeDrawerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr){
    /**
     * Receives the chosen model and its position; the model type is nullable because the adapter
     * list holds nullable elements.
     */
    var onCheckClassListener:((TheatreVipClassModel?, Int) -> Unit)? = null
    private var ivClose: ImageView? = null
    private var tvDefault: TextView? = null
    private var rvClass: RecyclerView? = null
    private var classAdapter: HomeTopMoreClassAdapter? = null

    private var rootView: View? = null

    init {
        // Inflating with this view as parent but attachToRoot false gives the layout params that
        // suit a LinearLayout, and addView then attaches the layout exactly once.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_drawer, this, false)
        addView(rootView)
        // Must run before the grid and listener setup, which read rvClass, ivClose and tvDefault.
        initView(rootView)
        initClassRecycleView()
        initListener()
    }

    private fun initView(rootView: View?) {
        ivClose = rootView?.findViewById(R.id.iv_close)
        tvDefault = rootView?.findViewById(R.id.tv_default)
        rvClass = rootView?.findViewById(R.id.rv_class)

    }

    //初始化短剧分类列表
    private fun initClassRecycleView(){
        // The seed entry keeps position 0 valid for the default button until setPlayletClassData
        // supplies real data.
        val tempList = mutableListOf<TheatreVipClassModel?>()
        tempList.add(TheatreVipClassModel(null,"推荐"))
        classAdapter = HomeTopMoreClassAdapter(tempList)
        val layoutManager = GridLayoutManager(context, 3)
        rvClass?.layoutManager = layoutManager
        rvClass?.adapter = classAdapter
        // Uses the utility's default interval to drop repeated taps, so one selection does not
        // fire the callback and event twice.
        classAdapter?.setOnItemClickListener { _, view, position ->
            if (!DoubleCLickUtils.isFastDoubleClick(view)) {
                //不是重复点击
                classAdapter?.setCheckedPosition(position)
                onCheckClassListener?.invoke(classAdapter?.data?.safeGet(position), position)
                Bus.getInstance().sendEvent(AppEvent(false, AppEvent.EventTypeEnum.HOME_CLASS))
            }
        }
    }

    private fun initListener(){
        ivClose?.setOnClickListener {
            Bus.getInstance().sendEvent(AppEvent(false, AppEvent.EventTypeEnum.HOME_CLASS))
        }
        tvDefault?.setOnClickListener{
            // Passes an explicit interval of 1000 instead of the default used for grid taps.
            if (!DoubleCLickUtils.isFastDoubleClick(it, 1000)) {
                // Position 0 is whatever entry is first in the current list: the seed entry after
                // init, or the first item of the last list given to setPlayletClassData.
                classAdapter?.setCheckedPosition(0)
                onCheckClassListener?.invoke(classAdapter?.data?.safeGet(0), 0)
                Bus.getInstance().sendEvent(AppEvent(false, AppEvent.EventTypeEnum.HOME_CLASS))
            }
        }

    }

    /**
     * Replaces the adapter contents as a whole, so the seed entry disappears unless the new list
     * includes it.
     */
    fun setPlayletClassData(list: MutableList<TheatreVipClassModel?>?){
        classAdapter?.setList(list)
    }

    private fun showTestClassData(){
        val tempList = mutableListOf<TheatreVipClassModel?>()
        tempList.add(TheatreVipClassModel(null,"推广"))
        tempList.add(TheatreVipClassModel(null,"全部"))
        tempList.add(TheatreVipClassModel(null,"都市"))
        tempList.add(TheatreVipClassModel(null,"男频"))
        tempList.add(TheatreVipClassModel(null,"伦理"))
        tempList.add(TheatreVipClassModel(null,"玄幻"))
        tempList.add(TheatreVipClassModel(null,"仙侠"))
        tempList.add(TheatreVipClassModel(null,"故乡"))
        tempList.add(TheatreVipClassModel(null,"狗血"))

        classAdapter?.addData(tempList)
    }



}
