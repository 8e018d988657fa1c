/*
 * Builds a row of video tool sections by inflating a layout into this LinearLayout and keeping
 * references to its four sections and two images. Of the click handlers, only the llXuanji row
 * does anything: it forwards the tap to onClickXuanJiListener, which the host sets.
 */
package com.dalvoza.star.mvvm.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.dalvoza.star.R
import com.alralin.mvvm.model.response.VideoInfoModel

class VideoToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int= 0): LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View? =null
    private var llHistory: LinearLayout? = null
    private var llShare: LinearLayout? =null
    private var llZhuiju: LinearLayout? =null
    private var llXuanji: LinearLayout? =null
    private var ivZhuijuUnselect: ImageView? =null
    private var ivZhuijuselect: ImageView? =null

    /**
     * The listener is read at click time, so it may be set or replaced after construction. While
     * it is null, taps on llXuanji do nothing.
     */
    var onClickXuanJiListener: (() -> Unit)? = null

    private var itemModel: VideoInfoModel? =null

    init {

        rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_tool_view, this, false)
        addView(rootView)

        // The lookups must run before initListener, which attaches handlers to the fields they
        // fill. A field left null simply gets no handler.
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?){

        llHistory = rootView?.findViewById(R.id.ll_history)
        llShare = rootView?.findViewById(R.id.ll_fenxiang)

        llZhuiju = rootView?.findViewById(R.id.ll_zhuiju)
        llXuanji = rootView?.findViewById(R.id.ll_xuanji)

        ivZhuijuUnselect = rootView?.findViewById(R.id.iv_zhuiju_default)
        ivZhuijuselect = rootView?.findViewById(R.id.iv_zhuiju_select)
    }

    private fun initListener(){

        llHistory?.setOnClickListener {


        }

        llShare?.setOnClickListener {


        }

        llZhuiju?.setOnClickListener {


        }

        llXuanji?.setOnClickListener {

            this.onClickXuanJiListener?.let {
                it()
            }
        }



    }
}
