/*
 * Uses the same empty-list placeholder pattern with a different layout and code set. setEmptyType
 * maps a companion code to an image, a title text and, for some codes, a title color. Each branch
 * only touches what it names, so image visibility and title color persist from earlier calls or
 * from the layout's defaults.
 */
package com.dalvoza.star.mvvm.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvoza.star.R
import com.calrolix.lib_core.util.ColorUtils

/**
 *  空数据页面
 */
class StarEmptyDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int= 0): LinearLayout(context, attrs, defStyleAttr) {


    companion object{

        var StarPushOrderDouyin = 4    //暂无数据
        var WithdrawLog = 5            //提现记录
        var StarPushNovelList = 7      //小说列表
        /**
         * Codes 111 to 114 all show a generic no-data title. They differ only in image visibility,
         * title color and wording.
         */
        var noListData = 111
        var noListData2 = 112
        var NoListData3 = 113
        var NoListDataTheatre = 114  // 剧场列表无数据
    }


    private var rootView: View? =null
    private var ivEmpty: ImageView? =null             //图片
    private var tvTitle: TextView? = null        //标题


    var onClickBottomBtn: (() -> Unit)? = null

    init {

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_star_status_list_empty_data, this, false)
        addView(rootView)

        initView(rootView)
        initListener()

    }


    private fun initView(rootView: View?){

        ivEmpty = rootView?.findViewById(R.id.ivEmpty)
        tvTitle = rootView?.findViewById(R.id.tv_noData)

    }

    //设置空数据类型
    public fun setEmptyType(type:Int){


        if(type == StarEmptyDataView.StarPushOrderDouyin) { //暂无数据
            ivEmpty?.setVisibility(INVISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("您还没有数据！")

        }else if(type == StarEmptyDataView.WithdrawLog) {  //提现记录
            ivEmpty?.setVisibility(INVISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("您还没有提现记录！")

        }else if(type ==  StarEmptyDataView.StarPushNovelList) {  //小说列表
            ivEmpty?.setVisibility(VISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无小说！")

        }else if(type == noListData) { //通用无数据
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无数据")
            // This color stays after later calls with 4, 5 or 7, because those branches never set
            // a color. For example, 111 then 4 changes the text but keeps this color.
            tvTitle?.setTextColor(ColorUtils.getColor(R.color.color_333333))

        }else if(type == noListData2) { //通用无数据2
            ivEmpty?.setVisibility(GONE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无数据")
            tvTitle?.setTextColor(ColorUtils.getColor(R.color.color_333333))

        }else if(type == NoListDataTheatre) { //剧场相关无通用无数据
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无数据")
            // This branch sets white title text. Switching afterwards to 4, 5 or 7 keeps the white
            // color, since those branches do not reset it.
            tvTitle?.setTextColor(ColorUtils.getColor(R.color.white))

        }else if(type == NoListData3) {
            // Only the text changes here. Image, visibility and color remain whatever the previous
            // call or the layout set.
            tvTitle?.setText("空空如也～")
        }

    }

    private fun initListener(){


    }




}
