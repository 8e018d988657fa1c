/*
 * Shows the bound bank cards in a list, one row per card with the bank name, the card number
 * passed through DataUtils.hideBankCardNo, a logo and a check icon. The last row is always rebuilt
 * as the add-card entry, whatever card data it holds. The selection state is kept in
 * checkedPosition and styleType; setCheckedPosition sets both and redraws every row, and convert
 * reads both to choose the check icon. A logo path that does not start with "http" gets the CDN
 * base from LocalCacheUtil in front before it is loaded.
 */
package com.alralin.mvvm.adapter.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.getDp

class BankCardAdapter(data: MutableList<BindBankCardInfoModel>?) :
        BaseAdapter<BindBankCardInfoModel>(R.layout.item_bind_bank_card, data) {

    val dpBottom = 10.getDp()
    val dpRight = 10.getDp()
    val mDec by lazy {
        Dec()
    }

    override fun convert(holder: BaseViewHolder?, item: BindBankCardInfoModel?) {
        if (holder == null || item == null) return
        // This runs before the last-row check, so on the last row this text is replaced at once
        // and that item's own card name is never shown.
        holder.itemView.findViewById<TextView>(R.id.tv_bank_name)?.text = item.backName + "(${DataUtils.hideBankCardNo(item.cardNo)})"
        // The last item is the "add bank card" entry
        if (holder.bindingAdapterPosition == data.size - 1) {
            holder.itemView.findViewById<ImageView>(R.id.iv_bank_logo)?.setImageResource(R.drawable.ic_bank_add)
            holder.itemView.findViewById<TextView>(R.id.tv_bank_name)?.text = "添加银行卡"
            holder.itemView.findViewById<ImageView>(R.id.iv_checked)?.visibility = View.GONE
            return
        } else {
            // Non-last rows must make the check icon visible again, because a holder that was
            // bound as the add row earlier had it set to GONE.
            holder.itemView.findViewById<ImageView>(R.id.iv_checked)?.visibility = View.VISIBLE
        }
        if (item.icon.isNullOrEmpty()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_bank_logo)?.setImageResource(R.drawable.ic_bank_logo_default)
        } else {
            // The icon was checked as non-empty just above, so the forced unwrap only sees a
            // non-null value; a relative path like "x.png" becomes the CDN base followed by
            // "x.png".
            val mIconUrl = if (!item.icon!!.startsWith("http")) {
                LocalCacheUtil.getCdnUrl() + item.icon
            } else {
                item.icon
            }!!
            ImageManager.getInstance().loadImgWithRadius(context, mIconUrl, holder.itemView.findViewById<ImageView>(R.id.iv_bank_logo), 8)
        }
        // While checkedPosition is -1, no row can match, so every row gets the unchecked icon;
        // styleType 1 picks the gold check and any other value picks the other style.
        if (checkedPosition == holder.bindingAdapterPosition) {
            if (styleType == 1) {
                holder.itemView.findViewById<ImageView>(R.id.iv_checked)?.setImageResource(R.drawable.ic_pay_method_checked_gold)
            } else {
                holder.itemView.findViewById<ImageView>(R.id.iv_checked)?.setImageResource(R.drawable.ic_pay_method_checked_xingzuan)
            }
        } else {
            holder.itemView.findViewById<ImageView>(R.id.iv_checked)?.setImageResource(R.drawable.ic_pay_method_uncheck)
        }
    }

    private var checkedPosition = -1
    private var styleType = 1

    /**
     * notifyDataSetChanged rebinds every row, so the row that was checked before is cleared along
     * with the new one being marked.
     */
    fun setCheckedPosition(position: Int, type: Int) {
        checkedPosition = position
        styleType = type
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
        }
    }

    /**
     * Gives every item a right offset of dpRight and leaves the other sides unchanged.
     */
    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.right = dpRight
    })

    /**
     * Returning the position makes each position its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
