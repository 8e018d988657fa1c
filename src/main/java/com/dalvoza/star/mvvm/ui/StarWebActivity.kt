/*
 * Shows a web page in a full-screen WebView, taking the URL and an optional header title from the
 * intent extras "data" and "title" that the companion start method puts there. initView runs the
 * setup in a fixed order: it finds the views, sets the header, configures the WebView and only
 * then loads the URL, because every later step works on the views found first. JavaScript in the
 * page reaches the activity through JsCallBack, which is bound under the name "android". A Bus
 * listener is registered in initView and removed in onDestroy.
 */
package com.dalvoza.star.mvvm.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvoza.star.R
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils

class StarWebActivity : BaseMvvmActivity<StarPushViewModel>() {

    private val TAG = "请求--StarWebActivity--"

    /**
     * Starts true. The first loginExpired call sets it to false, so the block guarded by it runs
     * only once per page session. onDestroy sets it back to true.
     */
    private var isFirstTime: Boolean = true
    private var webUrl: String? = ""
    private var webTitle: String? = ""
    private var type = 1
    private var mWebView: WebView? = null
    private var ivClose: ImageView? = null
    private var layoutTopView: ConstraintLayout? = null
    private var ivBack: ImageView? = null
    private var pageTitle: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_star_web
    }

    /**
     * The same instance is passed to addListener and removeListener, so it must stay a single
     * stored field for the removal to match the registration.
     */
    private val function: IBusListener = IBusListener {

    }

    override fun initView() {
        keepScreenOn()
        // Either extra may be null. A null or empty URL leaves the WebView blank, and a null or
        // empty title hides the header bar.
        webUrl = intent?.getStringExtra("data")
        webTitle = intent?.getStringExtra("title")
        Bus.getInstance().addListener(function)

        setFullScreen() // 设置全屏
        initDataView()
        setWebTitle()
        setWebView()
        loadWebUrl()
    }

    /**
     * 初始化View
     */
    private fun initDataView() {
        mWebView = findViewById(R.id.webView)
        ivClose = findViewById(R.id.iv_close)
        layoutTopView = findViewById(R.id.layout_top_view)
        ivBack = findViewById(R.id.iv_back)
        pageTitle = findViewById(R.id.tv_page_title)
    }

    /**
     * The log line runs even when nothing is loaded, so a blank page can be traced to an empty URL
     * here.
     */
    private fun loadWebUrl() {
        var url = webUrl
        if (!url.isNullOrEmpty()) {
            mWebView?.loadUrl(url)
        }
        LogUtil.e("$TAG" + "H5Activity url:$webUrl")
    }

    /**
     * The header's back and close buttons both finish the activity at once and ignore WebView
     * history, unlike the hardware back key in onKeyDown.
     */
    private fun setWebTitle() {
        if (webTitle.isNullOrEmpty()) {
            layoutTopView?.visibility = View.GONE
        } else {
            layoutTopView?.visibility = View.VISIBLE
            pageTitle?.text = webTitle
        }
        ivBack?.setOnClickListener { finish() }
        ivClose?.setOnClickListener { finish() }

    }


    /**
     * Turns caching off so each load goes to the network, blocks mixed content on API 21 and
     * above, and exposes JsCallBack so that page script can call window.android.closeWebView(...).
     */
    @SuppressLint("JavascriptInterface")
    private fun setWebView() {
        mWebView?.getSettings()?.setDomStorageEnabled(true)
        mWebView?.getSettings()?.setAllowFileAccess(true)
        mWebView?.getSettings()?.setCacheMode(WebSettings.LOAD_NO_CACHE)
        mWebView?.getSettings()?.setAppCacheEnabled(false)
        mWebView?.getSettings()?.setJavaScriptEnabled(true)
        mWebView?.getSettings()?.setLoadWithOverviewMode(true)
        mWebView?.getSettings()?.setUseWideViewPort(true)
        mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mWebView?.addJavascriptInterface(JsCallBack(), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView?.getSettings()?.mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //关闭安全浏览
            mWebView?.getSettings()?.safeBrowsingEnabled = false;
        }
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (!title.isNullOrEmpty() && !title.contains("http")) {
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }

        // 支付宝
        mWebView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    mWebView?.goBack()
                    try {
                        startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                    } catch (e: Exception) {
                        ToastUtils.normal("未检测到支付宝客户端，请安装后重试。")
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url)
                    return true
                }
                return true
            }

        }
    }


    override fun initData() {

    }

    override fun initObserver() {


    }

    /**
     * When the WebView has history, the back key goes back one page and is consumed. Otherwise the
     * default handling finishes the activity.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView?.canGoBack() == true) {
            mWebView?.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }


    /**
     * The WebView is emptied and destroyed before super.onDestroy(). The Bus listener is removed
     * here so the bus keeps no reference to this activity.
     */
    override fun onDestroy() {

        mWebView?.removeAllViews()
        mWebView?.destroy()
        isFirstTime = true
        Bus.getInstance().removeListener(function)
        super.onDestroy()
    }

    inner class JsCallBack {  // js回调java中的方法
        @JavascriptInterface
        fun loginExpired(value: String?) {
            LogUtil.d("$TAG loginExpired() is Called! $value")
            if (isFirstTime) {
                isFirstTime = false

            }
        }

        @JavascriptInterface
        fun closeWebView(value: String) {
            LogUtil.d("$TAG closeWebView() is Called!$value")
            // 由H5调用此方法关闭页面
            mWebView?.post(Runnable { //切换到主线程更新UI
                if (mWebView?.canGoBack() == true) {
                    mWebView?.goBack()
                } else {
                    finish()
                }
            })
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            if (!url.isNullOrEmpty()) {
                val intent = Intent(context, StarWebActivity::class.java)
                    .putExtra("data", url)
                    .putExtra("title", title)
                context.startActivity(intent)
            } else {
                ToastUtils.normal("链接错误")
            }
        }
    }
}
