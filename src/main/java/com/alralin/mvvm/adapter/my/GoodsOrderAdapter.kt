/*
 * Renders goods orders as rows with a cover image, order number, title, quantity, formatted amount
 * and a status label, plus a copy button for the order number. Image paths that are not already
 * http URLs are prefixed with the CDN base from the local cache before being loaded with rounded
 * corners. A lazily built item decoration adds bottom spacing under each row. It is attached only
 * when the RecyclerView has no decoration yet.
 */
package com.alralin.mvvm.adapter.my

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.tagview.MyTagView
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.GoodsOrderInfoItemModel
import com.alralin.mvvm.model.response.StarMapTaskModel

import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class GoodsOrderAdapter(data: MutableList<GoodsOrderInfoItemModel?>?) : BaseAdapter<GoodsOrderInfoItemModel?>(R.layout.item_goods_order, data) {

    private var checkedPosition = 0

    override fun convert(helper: BaseViewHolder?, item: GoodsOrderInfoItemModel?) {
        if (helper != null && item != null) {
            var performPic = item.itemIcon
            // Relative icon paths get the CDN base prepended: a path like "a/b.png" becomes CDN
            // base + "a/b.png", while a value starting with "http" or a null value is passed
            // through unchanged.
            if (item.itemIcon != null && !item.itemIcon!!.startsWith("http")){
                performPic = LocalCacheUtil.getCdnUrl() + item.itemIcon
            }

            ImageManager.getInstance().loadImgWithRadius(context,performPic,helper.itemView.findViewById<ImageView>(R.id.iv_order_cover),6)

            helper.itemView.findViewById<TextView>(R.id.tv_orderNo)?.text = item.orderNo
            helper.itemView.findViewById<TextView>(R.id.tv_order_title)?.text = item.orderName
            helper.itemView.findViewById<TextView>(R.id.tv_order_num)?.text = "数量：${item.goodsNum}"
            helper.itemView.findViewById<TextView>(R.id.tv_pay_money)?.text = DataUtils.formatNumber(item.orderMoney)
            // Status 0 shows cancelled, 1 completed and 2 awaiting payment; any other value leaves
            // whatever text the label already had.
            if (item.orderStatus == 0){
                helper.itemView.findViewById<TextView>(R.id.tv_order_status)?.text = "订单取消"
            } else if (item.orderStatus == 1){
                helper.itemView.findViewById<TextView>(R.id.tv_order_status)?.text = "已完成"
            }else if (item.orderStatus == 2){
                helper.itemView.findViewById<TextView>(R.id.tv_order_status)?.text = "待支付"
            }
            helper.itemView.findViewById<TextView>(R.id.tv_copy)?.setOnClickListener {
                // The double-click guard drops rapid repeat taps, so the order number is copied at
                // most once per quick burst; the lambda reads the item captured at bind time.
                if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
                TextUtil.copyToClipboard(context, item.orderNo)
            }
        }
    }

    private fun setTagView(tageView : MyTagView?, task : StarMapTaskModel){
        val list = mutableListOf<String>()
        task.brand?.let {
            if(it.isNotEmpty())
                list.add(it)
        }
        task.productCategory?.let {
            if (it == 1){
                list.add("短剧")
            }else if (it == 2){
                list.add("小说")
            }
        }
        task.videoType?.let {
            if (it == 6){
                list.add("短视频")
            }else if (it == 55){
                list.add("直播")
            }
        }
        tageView?.setStyleType(MyTagView.starPushTask, list)
    }



    fun setCheckedPosition(checkedPosition: Int) {
        this.checkedPosition = checkedPosition
        // Every row from 0 to itemCount is marked changed, so convert runs again for all visible
        // rows rather than only the old and new positions.
        notifyItemRangeChanged(0, itemCount)
    }


    val dpBottom = getDp(12)
    val dpRight = getDp(20)


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The decoration is added only while the view has none, so re-attaching the adapter does
        // not double the 12 dp gap, and a view with another decoration already on it gets none
        // from here.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    val mDec: Dec by lazy {
        Dec()
    }

    /**
     * 自定义ItemDecoration
     */
    inner class Dec : BaseRecyclerViewDec({ index, outRect ->
        outRect?.apply {
            // Every row, including the last, gets the same 12 dp bottom gap; the other sides of
            // the rect are not set here.
            this.bottom = dpBottom
        }
    })

    /**
     * Returning the position makes each row a distinct view type, so holders are never shared
     * between positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
