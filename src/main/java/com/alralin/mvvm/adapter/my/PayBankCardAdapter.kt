/*
 * Binds a list of bound bank cards into rows, each showing the bank logo, bank name, masked card
 * number and bind date, plus sign and unbind buttons. Taps on the buttons go through a fast
 * double-tap guard and are then passed to callbacks that the caller assigns. When the adapter is
 * attached, it adds its own spacing decoration, but only if the RecyclerView has no decoration
 * yet. The decoration gives every row bottom spacing and leaves a larger gap under the last row.
 */
package com.alralin.mvvm.adapter.my

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DateUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.utils.ShapeUtils
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.dp

/**
 *  绑卡列表
 */
class PayBankCardAdapter(data: MutableList<BindBankCardInfoModel>) :
    BaseAdapter<BindBankCardInfoModel>(R.layout.item_pay_bank_card, data) {

    /**
     * Both callbacks are read when a tap happens, not when the row is bound, so assigning them
     * after binding still works; while they are null, taps do nothing.
     */
    var onClickSignBankCard: ((model: BindBankCardInfoModel) -> Unit)? = null
    var onClickUnbindBankCard: ((model: BindBankCardInfoModel) -> Unit)? = null

    /**
     * If either argument is null the row is left untouched, so a recycled view would keep what it
     * showed before.
     */
    override fun convert(helper: BaseViewHolder?, item: BindBankCardInfoModel?) {
        if (helper != null && item != null) {

            // All lookups are nullable and each later write uses ?., so a layout that lacks one of
            // these ids skips that view instead of crashing.
            val ivIcon: ImageView? = helper.itemView.findViewById(R.id.iv_withdraw_logo)
            val tvBankName: TextView? = helper.itemView.findViewById(R.id.tv_name)
            val tvAccount: TextView? = helper.itemView.findViewById(R.id.tv_account_name)
            val tvBindTime: TextView? = helper.itemView.findViewById(R.id.tv_bind_time)
            val tvSign: TextView? = helper.itemView.findViewById(R.id.tv_sign)
            val tvBind: TextView? = helper.itemView.findViewById(R.id.tv_bind)
            val lllBottom: LinearLayout? = helper.itemView.findViewById(R.id.ll_bottom)

            val iconData = item.icon
            // A null or empty icon falls back to the bundled default logo and skips network
            // loading.
            if (iconData.isNullOrEmpty()) {
                ivIcon?.setImageResource(R.drawable.ic_bank_logo_default)
            } else {
                // relative icon paths are served from the CDN
                val url = if (!iconData.startsWith("http")) {
                    LocalCacheUtil.cdnUrl + iconData
                } else {
                    iconData
                }
                ImageManager.getInstance()
                    .loadImgWithRadius(context, url, ivIcon, 8)
            }
            tvBankName?.text = item.backName
            tvAccount?.text = DataUtils.hideBankCardNo(item.cardNo)
            tvBindTime?.text = "绑定时间：" + DateUtil.getDateYmdFromDatetime(
                item.createTime
            )
            tvBind?.text = "解绑"
            tvBind?.background = ShapeUtils.commonShape(ColorUtils.parseColors("#80F29F5A"), 15f)
            tvSign?.background = ShapeUtils.commonShape(ColorUtils.parseColors("#80F29F5A"), 15f)
            // The listener is set again on every bind and captures this row's item, so a recycled
            // view reports the card it currently shows.
            tvSign?.setOnClickListener {
                // A second tap that comes too soon after the first is dropped, so the callback is
                // not invoked twice.
                if (DoubleCLickUtils.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                onClickSignBankCard?.invoke(item)
            }

            tvBind?.setOnClickListener {
                if (DoubleCLickUtils.isFastDoubleClick(it)) {
                    return@setOnClickListener
                }
                onClickUnbindBankCard?.invoke(item)
            }
        }
    }

    private var checkPosition = -1

    /**
     * notifyDataSetChanged rebinds every row, not only the old and new positions.
     */
    fun setCheckPosition(position: Int) {
        this.checkPosition = position
        notifyDataSetChanged()
    }

    /**
     * These are pixel values converted from dp, and they are public so callers can reuse the
     * spacing.
     */
    val dpBottom = 12.dp

    val dpRight = 10.dp

    /**
     * Dec is an inner class so it can read the adapter's data. With 5 items, index 4 gets 112dp at
     * the bottom and indexes 0–3 get dpBottom. With an empty list, data.size - 1 is -1, so no
     * index matches.
     */
    inner class Dec : BaseRecyclerViewDec(decorationAction = { index, outRect ->
        outRect?.let {
            if (index == data.size - 1) {
                outRect.bottom = 112.dp
            } else {
                outRect.bottom = dpBottom
            }
        }
    })

    /**
     * Lazy creation keeps a single decoration instance, so attaching the adapter again cannot
     * create a second one.
     */
    val mDec: Dec by lazy { Dec() }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The check counts any decoration, including one added by other code, and in that case
        // mDec is not added.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    /**
     * Giving each position its own view type means a view holder is only reused for the same
     * position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
