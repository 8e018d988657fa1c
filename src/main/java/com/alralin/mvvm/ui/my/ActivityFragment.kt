/*
 * Shows one goods item with its image, description, prices and sales count, and lets the user buy
 * it through an Alipay payment or redeem it through an exchange dialog. initView binds the views
 * and click handlers, and initObserver feeds two view-model results back into the UI: the detail
 * result fills the views and stores goodsId, and the pay result starts the Alipay task. The detail
 * is requested again on every resume, on pull-to-refresh, after a successful payment and after a
 * successful exchange. Buying and exchanging therefore use whatever goodsId the latest detail
 * carried.
 */
package com.alralin.mvvm.ui.my

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.base.fragment.refresh.RefreshMvvmFragment
import com.calrolix.lib_core.extension.dp
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.alipay.AlipayUtil
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.BusEvent
import com.alralin.common.utility.bus.IBusListener
import com.alralin.mvvm.dialog.ExchangePhoneDialog
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.GoodsDetailReq
import com.alralin.mvvm.model.response.GoodsModel
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.normedex.gxsewl.R

class ActivityFragment : RefreshMvvmFragment<GoodsViewModel>() {
    private var ivGoodsIcon: ImageView? = null
    private var layoutTopView: ConstraintLayout? = null
    private var ivGoodsBg: ImageView? = null
    private var tvGoodsName: TextView? = null
    private var ivGoods: ImageView? = null
    private var tvGoodsDesc: TextView? = null
    private var tvSaleNum: TextView? = null
    private var tvNowPrice: TextView? = null
    private var tvOldPrice: TextView? = null
    private var tvBuy: TextView? = null
    private var tvExchange: TextView? = null
    private var goodsId: String? = null
    private var exchangeCode: String? = null


    override fun initView(mRootView: View) {
        // The same function instance is passed to removeListener in onDestroy, so it is held as
        // one stored property rather than a new lambda each time.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initViewListener()
    }


    /**
     * 购买
     */
    private fun goodsBuy() {
        // goodsId stays null until the first detail result arrives, so a tap before then sends a
        // request without an id. The payment info comes back through goodsBuyPayResult.
        val req = GoodsBuyReq()
        req.clientType = 2
        req.payType = 2
        req.id = goodsId
        req.code = exchangeCode
        mViewModel?.getGoodsBuyPayInfo(req)
    }


    /**
     * 获取 商品详情
     */
    internal fun goodsDetail() {
        val req = GoodsDetailReq()
        mViewModel?.getGoodsDetail(req)
    }

    private fun initDataView(mRootView: View?) {
        ivGoodsIcon = mRootView?.findViewById<ImageView>(R.id.iv_goods_icon)
        layoutTopView = mRootView?.findViewById<ConstraintLayout>(R.id.layout_goods_photo)
        ivGoodsBg = mRootView?.findViewById<ImageView>(R.id.iv_goods_bg)
        tvGoodsName = mRootView?.findViewById<TextView>(R.id.tv_goods_name)
        ivGoods = mRootView?.findViewById<ImageView>(R.id.ic_goods)
        tvGoodsDesc = mRootView?.findViewById<TextView>(R.id.tv_goods_desc)
        tvSaleNum = mRootView?.findViewById<TextView>(R.id.tv_sale_num)
        tvNowPrice = mRootView?.findViewById<TextView>(R.id.tv_now_price)
        // This id is taken from com.dalvoza.star.R rather than the app's own R, unlike every other
        // view here.
        tvOldPrice = mRootView?.findViewById<TextView>(com.dalvoza.star.R.id.tv_old_price)
        tvBuy = mRootView?.findViewById<TextView>(R.id.tv_buy)
        tvExchange = mRootView?.findViewById<TextView>(R.id.tv_exchange)

        // Called once at setup rather than in the observer, so it is not repeated on each detail
        // result.
        TextUtil.setTextViewMiddleLine(tvOldPrice)
    }

    private fun initViewListener() {
        tvBuy?.setOnClickListener {
            // Taps the guard treats as fast repeats are dropped, so a quick double tap issues only
            // one buy request.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            goodsBuy()
        }

        tvExchange?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // goodsId may still be null if no detail has loaded. After a successful exchange, the
            // callback reloads the detail.
            ExchangePhoneDialog.newInstance(goodsId).apply {
                showNow(this@ActivityFragment.parentFragmentManager, "")
                onExchangeSuccess = {
                    goodsDetail()
                }
            }
        }

    }

    override fun initObserver() {
        mViewModel?.run {

            getGoodsDetailResult.observe(this@ActivityFragment,  {
                // Kept for later buy and exchange calls. A null result clears it.
                goodsId = it?.id

                // isNullOrEmpty covers both null and an empty string, so in the else branch
                // itemIcon is non-null and non-empty.
                if (it?.itemIcon.isNullOrEmpty()) {
                    ivGoodsIcon?.visibility = View.GONE
                    layoutTopView?.visibility = View.VISIBLE

                    ivGoods?.setImageResource(R.drawable.ic_phone_buy_phone)
                    tvGoodsName?.text = it?.itemName

                } else {
                    ivGoodsIcon?.visibility = View.VISIBLE
                    layoutTopView?.visibility = View.GONE

                    // A value without "http" is treated as a relative path and prefixed with the
                    // CDN base: "img/a.png" becomes getCdnUrl() + "img/a.png". A value that
                    // already contains "http" is used as it is.
                    ImageManager.getInstance().load(
                        if (it?.itemIcon?.contains("http") == false) LocalCacheUtil.getCdnUrl() + it.itemIcon
                        else it?.itemIcon, ivGoodsIcon
                    )
                }

                setGoodsDesc(it)
                tvNowPrice?.text = DataUtils.formatNumber(it?.salePrice)
                tvOldPrice?.text = "原价：¥" + DataUtils.formatNumber(it?.originalPrice)

                tvSaleNum?.text = "已售" + it?.saled
            })



            goodsBuyPayResult.observe(this@ActivityFragment,  {
                // The success callback is registered after the pay task is started. On success it
                // shows a toast and reloads the detail.
                AlipayUtil.alipayPayTask(it, requireActivity())
                AlipayUtil.setAlipayPaySuccess {
                    ToastUtils.normal("支付成功")
                    goodsDetail()
                }
            })

        }
    }

    override fun getChildViewLayoutId(): Int {
        return R.layout.fragment_activity
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        goodsDetail()
        // Called right after the request is issued rather than from the detail observer, so the
        // refresh indicator closes without waiting for the response.
        finishRefresh()
    }

    override fun onPause() {
        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        // Reloads on every resume, which also gives the first load after the view is created.
        goodsDetail()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    /**
     * Held as a property so that initView and onDestroy add and remove the same instance. Events
     * that reach it are ignored.
     */
    private val function = IBusListener { event: BusEvent? ->

    }

    private fun getBannerUrlList(imgStr: String?): List<String> {
        val urlList = ArrayList<String>()

        if (imgStr != null) {
            if (imgStr.contains(",")) {
                val list = imgStr.split(",").toMutableList()
                urlList.clear()
                urlList.addAll(list)
            } else {
                urlList.clear()
                urlList.add(imgStr)
            }
        }

        return urlList
    }



    private fun setGoodsDesc(it: GoodsModel?) {

        val spString = ""
        val suffix = "(具体以收到的实物为准)"
        val str: String = (it?.ideas ?: "") + suffix
        // indexOf returns the first match, so if ideas itself contains the suffix text, the span
        // starts there instead. With ideas "abc", str has length 15 and startIndex is 3.
        val startIndex = str.indexOf(suffix, 0)
        val span = SpannableStringBuilder(str)
        // This span is used only for its updateDrawState styling: grey text, a white background
        // and a 10dp size. Its onClick is empty.
        val colorSpan: ClickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.parseColors("#AAAAAA")
                ds.bgColor = ColorUtils.getColor(com.tb.mob.R.color.white)
                ds.textSize = 10.dp().toFloat()

            }

            override fun onClick(widget: View) {
            }
        }

        // The end is startIndex + 0 + 12, and 12 is the suffix's length, so the span covers
        // exactly the suffix. With startIndex 3 it spans 3 to 15.
        span.setSpan(
            colorSpan,
            startIndex, startIndex + spString.length + 12,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod lets the TextView pass touches to ClickableSpan instances.
        tvGoodsDesc?.movementMethod = LinkMovementMethod.getInstance()
        tvGoodsDesc?.text = span
    }


    companion object {

        private const val TAG = "请求-ActivityFragment=="

        @JvmStatic
        fun newInstance() =
            ActivityFragment().apply {
                // The bundle is left empty, so the fragment receives no arguments.
                arguments = Bundle().apply {
                }
            }
    }
}
