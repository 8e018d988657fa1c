/*
 * Builds the header placed above the home screen's RecyclerView by inflating one layout and
 * holding references to its banners, top bar, search area, history icon, app name, category strip,
 * more-categories area and hot-drama list. At construction, the only view given an adapter and
 * layout manager is the category strip, and it starts with two entries. Two public callback
 * properties let the host react to a category position or a ranked drama item. init runs in a
 * fixed order: inflate and attach, look up views, then configure the strip.
 */
package com.alralin.mvvm.ui.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alralin.mvvm.adapter.home.HomeHotPlayletAdapter
import com.alralin.mvvm.adapter.home.HomeMiddleBannerAdapter
import com.alralin.mvvm.adapter.home.HomePlayletAdapter
import com.alralin.mvvm.adapter.home.HomeRankListAdapter
import com.alralin.mvvm.adapter.home.HomeTopBannerAdapter
import com.alralin.mvvm.adapter.home.HomeTopClassAdapter
import com.alralin.mvvm.model.response.HomeBannerModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.normedex.gxsewl.R
import com.youth.banner.Banner

/**
 * 首页，RecyclerView头布局
 */
class HomeHeadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr){
    /**
     * Takes only the category position as an Int, unlike the drawer's listener, which also passes
     * the model.
     */
    var onCheckClassListener:((Int) -> Unit)? = null
    var onClickRankListItemListener:((PlayletInfoModel) -> Unit)? = null

    /**
     * The type arguments tie each banner to the HomeBannerModel item type and to its specific
     * adapter class.
     */
    private var banner: Banner<HomeBannerModel, HomeTopBannerAdapter>? = null
    private var bannerMiddle: Banner<HomeBannerModel, HomeMiddleBannerAdapter>? = null
    private var layoutTop: LinearLayout? = null
    private var layoutSearch: ConstraintLayout? = null
    private var ivHistory: ImageView? = null
    private var tvAppName: TextView? = null
    private var rvClass: RecyclerView? = null
    private var layoutMoreClass: LinearLayout? = null
    private var rvHotPlaylet: RecyclerView? = null
    private var bannerAdapter: HomeTopBannerAdapter? = null
    private var bannerMiddleAdapter: HomeMiddleBannerAdapter? = null
    private var classAdapter: HomeTopClassAdapter? = null
    private var hotPlayletAdapter: HomeHotPlayletAdapter? = null
    private var playletAdapter: HomePlayletAdapter? = null
    private var classifyPosition: Int = 0

    private var dataAdapter: HomeRankListAdapter? = null
    private var classifyId: Int? = null
    private var pageNum: Int = 1

    private var rootView: View? = null

    init {
        // Inflated with attachToRoot false and added explicitly, so the layout gets LinearLayout
        // params and is attached once.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_head_view, this, false)
        addView(rootView)
        // Must precede initClassRecycleView, which needs rvClass to be found.
        initView(rootView)
        initClassRecycleView()
        initListener()
    }

    private fun initView(rootView: View?) {
        banner = rootView?.findViewById(R.id.banner_top)
        layoutTop = rootView?.findViewById(R.id.layout_top)
        layoutSearch = rootView?.findViewById(R.id.layout_search)
        ivHistory = rootView?.findViewById(R.id.iv_history)
        tvAppName = rootView?.findViewById(R.id.tv_app_name)
        rvClass = rootView?.findViewById(R.id.rv_class)
        layoutMoreClass = rootView?.findViewById(R.id.layout_more_class)
        rvHotPlaylet = rootView?.findViewById(R.id.rv_hot_playlet)
        bannerMiddle = rootView?.findViewById(R.id.banner_middle)

    }

    //初始化短剧分类列表
    private fun initClassRecycleView(){
        // This list takes non-null models, while the drawer's category list allows null elements.
        val tempList = mutableListOf<TheatreVipClassModel>()
        tempList.add(TheatreVipClassModel(null,"推广"))
        tempList.add(TheatreVipClassModel(null,"全部"))
        classAdapter = HomeTopClassAdapter(tempList)
        val layoutManager = LinearLayoutManager(context)
        // Horizontal orientation makes the categories scroll sideways in a single row.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvClass?.layoutManager = layoutManager
        rvClass?.adapter = classAdapter
    }

    /**
     * Hands the list to dataAdapter's setList; the safe call skips it while dataAdapter is null.
     */
    fun setRankList(list: MutableList<PlayletInfoModel?>?){
        dataAdapter?.setList(list)
    }


    private fun initListener(){}



}
