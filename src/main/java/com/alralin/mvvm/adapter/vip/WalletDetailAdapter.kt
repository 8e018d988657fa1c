/*
 * Binds wallet transaction rows, each showing a title, a time and a signed amount. The amount's
 * suffix, color and background depend on the wallet type given at construction and on each row's
 * flowDirection. A flowDirection of 1 shows a minus sign in grey, and any other value shows a plus
 * sign in a color chosen by the type. Types 1 and 2 append a unit suffix, types 3 and 4 show the
 * bare number, and type 4 also gives fl_main a rounded background. On attach, Dec is added as an
 * item decoration only when the RecyclerView has none.
 */
package com.alralin.mvvm.adapter.vip

import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.Row
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.dp

class WalletDetailAdapter(data: List<Row>, type: Int?) :
    BaseAdapter<Row>(R.layout.item_wallet_detail, data) {

    /**
     * Fixed for the adapter's lifetime, so every row uses the same branch; null or any value other
     * than 1–4 leaves txt_number as the layout defines it.
     */
    private val walletType= type
    val dpBottom = 0.dp
    /**
     * Both offsets in Dec read this value, which is 0 dp, so as configured the decoration adds no
     * space.
     */
    val dpRight = 0.dp
    val mDec by lazy { Dec() }

    override fun convert(
        helper: BaseViewHolder?, item: Row?
    ) {
        if (helper != null && item != null) {
            helper.itemView.findViewById<TextView>(R.id.txt_title).text = item.tradeName
            helper.itemView.findViewById<TextView>(R.id.txt_time).text = item.createTime

            // Example: with walletType 2, flowDirection 0 and tradeNumber 50, the row shows +50
            // with its unit suffix in #9B53F0.
            if(walletType!=null&&walletType==1){
                if(item.flowDirection==1){
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "-${item.tradeNumber}"+"星钻"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#AAAAAA"))

                }else{
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "+${item.tradeNumber}"+"星钻"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#DB7AFB"))
                }

            }else if(walletType!=null&&walletType==2){
                if(item.flowDirection==1){
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "-${item.tradeNumber}"+"星光"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#AAAAAA"))

                }else{
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "+${item.tradeNumber}"+"星光"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#9B53F0"))
                }

            }else if(walletType!=null&&walletType==3){
                if(item.flowDirection==1){
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "-${item.tradeNumber}"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#AAAAAA"))

                }else{
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "+${item.tradeNumber}"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#FF4907"))
                }
            }else if(walletType!=null&&walletType==4){
                if(item.flowDirection==1){
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "-${item.tradeNumber}"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#AAAAAA"))

                }else{
                    helper.itemView.findViewById<TextView>(R.id.txt_number).text = "+${item.tradeNumber}"
                    helper.itemView.findViewById<TextView>(R.id.txt_number).setTextColor(ColorUtils.parseColors("#FF4907"))
                }
                // The safe call skips this step if the layout has no fl_main; because the type is
                // fixed, either every row gets this background or none does.
                helper.itemView.findViewById<ConstraintLayout>(R.id.fl_main)?.apply {
                    setBackgroundResource(R.drawable.shape_f7f8fa_f7f8fa_8dp)

                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {//在有多个是，必须判断
            // Adding only when no decoration is present stops repeated attaches from stacking
            // copies of the same spacing.
            recyclerView.addItemDecoration(mDec)
        }
    }

    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.apply {
            //vertical
            if (position <= 2) {
                // Only positions 0, 1 and 2 get a top offset, and it uses dpRight, not dpBottom.
                top = dpRight
            }

            //horizontal
            right = dpRight
        }
    })

    /**
     * Each position gets its own view type, so views are never shared between positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
