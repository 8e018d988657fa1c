/*
 * Shows one goods item and lets the user buy it through Alipay, redeem it through an exchange
 * dialog, or pay on a web page. initData requests the goods detail, and the detail observer stores
 * goodsId and fills in the images, name, description, prices and sold count. The buy, exchange and
 * confirm buttons all read that goodsId, so they act on whichever detail arrived last, and it is
 * null before the first result. A successful payment or exchange requests the detail again to
 * refresh the screen.
 */
package com.alralin.mvvm.ui.my

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.extension.dp
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.alipay.AlipayUtil
import com.alralin.mvvm.dialog.ExchangePhoneDialog
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.GoodsDetailReq
import com.alralin.mvvm.model.response.GoodsModel
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.alralin.webview.WebPayActivity
import com.normedex.gxsewl.R
import com.calrolix.lib_core.constant.BaseUrlConstant

class BuyPhoneActivity : BaseMvvmActivity<GoodsViewModel>() {
    private var tvSaleNum: TextView? = null
    private var tvOldPrice: TextView? = null
    private var tvNowPrice: TextView? = null
    private var tvGoodsDesc: TextView? = null
    private var ivGoods: ImageView? = null
    private var tvGoodsName: TextView? = null
    private var ivGoodsBg: ImageView? = null
    private var tvBuy: TextView? = null
    private var tvExchange: TextView? = null
    private var tvConfirm: TextView? = null
    /**
     * Set only from the detail result. It is sent with the buy request, passed to the exchange
     * dialog and put into the web-pay query string.
     */
    private var goodsId: String? = null
    private var exchangeCode: String? = null

    companion object {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, BuyPhoneActivity::class.java))
        }
    }

    override fun initView() {
        // Views must be bound before listeners are attached, because the listeners are set through
        // safe calls and would be skipped on null fields.
        initDataView()
        initViewListener()
    }

    private fun initDataView() {
        ivGoodsBg = findViewById(R.id.iv_goods_bg)
        tvGoodsName = findViewById(R.id.tv_goods_name)
        ivGoods = findViewById(R.id.ic_goods)
        tvGoodsDesc = findViewById(R.id.tv_goods_desc)
        tvSaleNum = findViewById(R.id.tv_sale_num)
        tvNowPrice = findViewById(R.id.tv_now_price)
        tvOldPrice = findViewById(R.id.tv_old_price)
        tvBuy = findViewById(R.id.tv_buy)
        tvExchange = findViewById(R.id.tv_exchange)
        tvConfirm = findViewById(R.id.tv_confirm)
        TextUtil.setTextViewMiddleLine(tvOldPrice)
    }


    /**
     * The ViewModel answers on goodsBuyPayResult, and the observer there passes the returned order
     * string to Alipay.
     */
    private fun goodsBuy() {
        val req = GoodsBuyReq()
        req.clientType = 2
        req.payType = 2
        req.id = goodsId
        req.code = exchangeCode
        mViewModel?.getGoodsBuyPayInfo(req)
    }

    /**
     * No field of the request is set here, and the result arrives on getGoodsDetailResult. Runs on
     * first load and again after a payment or exchange succeeds, so the screen shows fresh data.
     */
    fun goodsDetail() {
        val req = GoodsDetailReq()
        mViewModel?.getGoodsDetail(req)
    }

    private fun initViewListener() {
        tvBuy?.setOnClickListener {
            // Each button drops clicks that DoubleCLickUtils reports as too fast, so one quick
            // double tap cannot send two orders or open two dialogs.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            goodsBuy()
        }
        tvExchange?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val dialog: ExchangePhoneDialog = ExchangePhoneDialog.newInstance(goodsId)
            // showNow adds the dialog synchronously, and the callback assigned just after it
            // reloads the detail once the exchange succeeds.
            dialog.showNow(supportFragmentManager, "")
            dialog.onExchangeSuccess = {
                goodsDetail()
            }
        }
        tvConfirm?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            val intent = Intent(mContext, WebPayActivity::class.java)
            // The page gets the session id, goodsId and isFromApp=true in its query. If no detail
            // has arrived yet, the template inserts goodsId as the text null.
            intent.putExtra("data", BaseUrlConstant.serverUrl("https://pay.example/#/?sessionId=${UserInfoUtil.getSessionId()}&id=${goodsId}&isFromApp=true"))
            mContext.startActivity(intent)
        }
    }

    override fun initData() {
        goodsDetail()
    }

    override fun initObserver() {

        mViewModel?.getGoodsDetailResult?.observe(this) {
            // Stored first, so later button taps use the goods now on screen.
            goodsId = it?.id
            if (!it?.ideasPic.isNullOrEmpty()) {
                // ideasPic may be a comma-separated list, and only its first entry becomes the
                // background: "a.jpg,b.jpg" loads a.jpg.
                var url = getBannerUrlList(it?.ideasPic).safeGet(0)
                ImageManager.getInstance().load(url, ivGoodsBg)
            }
            // Relative icon paths are resolved against the CDN
            var url = it?.itemIcon
            // An icon containing http is used as is, and any other value, such as img/p.png, gets
            // the CDN prefix. A null icon is passed to the loader unchanged.
            url = if (url == null || url.contains("http")) url
            else LocalCacheUtil.getCdnUrl() + it?.itemIcon
            ImageManager.getInstance().load(url, ivGoods)
            tvGoodsName?.text = it?.itemName
            setGoodsDesc(it)
            tvNowPrice?.text = DataUtils.formatNumber(it?.salePrice)
            tvOldPrice?.text = "原价：¥${DataUtils.formatNumber(it?.originalPrice)}"
            tvSaleNum?.text = "已售${it?.saled}"
        }

        mViewModel?.goodsBuyPayResult?.observe(this) { orderStr ->
            AlipayUtil.alipayPayTask(orderStr, mContext)
            AlipayUtil.setAlipayPaySuccess {
                ToastUtils.normal("支付成功")
                goodsDetail()
            }
        }
    }

    /**
     * A null input gives an empty list. A string containing commas is split on them, so "a,b"
     * gives [a, b] and "a,,b" keeps an empty middle entry. Any other string is the only entry.
     */
    private fun getBannerUrlList(imgStr: String?): MutableList<String> {
        val bannerUrlList: MutableList<String> = mutableListOf()
        if (imgStr != null) if (imgStr.contains(",")) {
            val urlList = imgStr.split(",").toMutableList()
            bannerUrlList.clear()
            bannerUrlList.addAll(urlList)
        } else {
            bannerUrlList.clear()
            bannerUrlList.add(imgStr)
        }
        return bannerUrlList
    }

    private fun setGoodsDesc(it: GoodsModel?) {
        // The fixed bracketed note is always appended, so when ideas is null the text is only the
        // note.
        val note = "${it?.ideas ?: ""}(具体以收到的实物为准)"
        // With ideas "Red", start is 3 and the span covers 3 up to 3 plus the note length. If
        // ideas itself contains the note text, that first occurrence is the one styled.
        val start = note.indexOf("(具体以收到的实物为准)")
        val spannableStringBuilder = SpannableStringBuilder(note)
        // Small grey style for the trailing note
        val clickableSpan = object : ClickableSpan() {
            // onClick does nothing, so the span only changes how the note is drawn.
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.parseColors("#AAAAAA")
                ds.bgColor = ColorUtils.getColor(R.color.white)
                ds.textSize = dp(10)
            }
        }
        spannableStringBuilder.setSpan(
                clickableSpan,
                start,
                start + "(具体以收到的实物为准)".length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // LinkMovementMethod makes the TextView route touches to ClickableSpan objects.
        tvGoodsDesc?.movementMethod = LinkMovementMethod.getInstance()
        tvGoodsDesc?.text = spannableStringBuilder
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_buy_phone
    }


}
