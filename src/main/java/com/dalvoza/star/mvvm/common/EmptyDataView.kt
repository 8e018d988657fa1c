/*
 * Shows a placeholder for an empty list. The view inflates one layout into itself, keeps its image
 * and title views, and setEmptyType swaps the image and the title text according to an integer
 * code from the companion. Callers construct the view and then call setEmptyType; until then the
 * layout's own defaults show. Branches that do not set visibility leave the image as the previous
 * call left it, so state carries over between calls.
 */
package com.dalvoza.star.mvvm.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalvoza.star.R

/**
 *  空数据页面
 */
class EmptyDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int= 0): LinearLayout(context, attrs, defStyleAttr) {


    companion object{


        /**
         * Codes are compared by value in setEmptyType. Because they are var, reassigning one at
         * runtime changes which number selects its branch. A code that matches no branch leaves
         * the view unchanged.
         */
        var StarPushOrder = 1          //订单列表空数据
        var PlayletSearch = 2          //剧名搜索列表空数据
        var StarPushBindDouyin = 3     //未绑定抖音账号
        var StarPushOrderDouyin = 4    //暂无抖音数据
        var WithdrawLog = 5            //提现记录
        var StarPushPlayletList = 6    //短剧列表
        var StarPushNovelList = 7      //小说列表
        var StarCourse = 9             //视频教程
    }


    private var rootView: View? =null
    private var ivEmpty: ImageView? =null             //图片
    private var tvTitle: MySdkTextView? = null        //标题


    var onClickBottomBtn: (() -> Unit)? = null

    init {

        // Inflating with attachToRoot false and then calling addView lets the layout's root keep
        // its XML layout params, resolved against this LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_status_list_empty_data, this, false)
        addView(rootView)

        // This must follow inflation, since the lookups search the inflated tree. Missing ids
        // leave the fields null, and the later safe calls on them then do nothing.
        initView(rootView)
        initListener()

    }


    private fun initView(rootView: View?){

        ivEmpty = rootView?.findViewById(R.id.ivEmpty)
        tvTitle = rootView?.findViewById(R.id.tv_noData)

    }

    //设置空数据类型
    public fun setEmptyType(type:Int){

        if(type == EmptyDataView.StarPushOrder){

            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("您还没有订单")

        }else if(type == EmptyDataView.PlayletSearch){      //剧名搜索列表空数据

            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("抱歉！好像没有搜索到！")

        }else if(type == EmptyDataView.StarPushBindDouyin){ //未绑定抖音账号

            // The image is hidden here, and the StarPushOrder and PlayletSearch branches never
            // make it visible again. For example, calling with 3 and then 1 leaves the image
            // hidden.
            ivEmpty?.setVisibility(GONE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("您还没有绑定抖音账号！")

        }else if(type == EmptyDataView.StarPushOrderDouyin) { //暂无抖音数据

            ivEmpty?.setVisibility(VISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("您还没有抖音数据！")

        }else if(type == EmptyDataView.WithdrawLog) {  //提现记录
            ivEmpty?.setVisibility(INVISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("您还没有提现记录！")

        }else if(type == EmptyDataView.StarPushPlayletList) {  //短剧列表
            ivEmpty?.setVisibility(VISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无短剧！")

        }else if(type ==  EmptyDataView.StarPushNovelList) {  //小说列表
            ivEmpty?.setVisibility(VISIBLE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无小说！")

        }else if(type ==  EmptyDataView.StarCourse) {  //视频教程
            ivEmpty?.setVisibility(GONE)
            ivEmpty?.setImageResource(R.drawable.ic_empty_playlet_search)
            tvTitle?.setText("暂无视频教程！")
        }
    }

    private fun initListener(){


    }




}
