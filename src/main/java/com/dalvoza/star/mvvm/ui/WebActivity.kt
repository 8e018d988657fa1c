/*
 * Shows a web page in a full-screen WebView, reading the URL and title from the extras "data" and
 * "title". Its views are lazy delegates that call findViewById on first access. That first access
 * happens inside initView's setWebTitle and setWebView, so no member may touch them before the
 * layout exists. The caching settings differ from the no-cache variant: the default cache mode is
 * used and the app cache is enabled. No Bus listener is registered, and JsCallBack exposes only
 * closeWebView.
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
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils

class WebActivity : BaseMvvmActivity<StarPushViewModel>() {
    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            if (!url.isNullOrEmpty()) {
                val intent = Intent(context, WebActivity::class.java)
                    .putExtra("data", url)
                    .putExtra("title", title)
                context.startActivity(intent)
            } else {
                ToastUtils.normal("链接错误")
            }
        }

    }

    private val TAG = "请求--WebActivity--"

    private var isFirstTime: Boolean = true
    private var webUrl: String? = ""
    private var webTitle: String? = ""

    override fun getLayoutId(): Int = R.layout.activity_web

    override fun initView() {
        // A missing extra gives null. loadWebUrl and setWebTitle both treat null the same as
        // empty.
        webUrl = intent?.getStringExtra("data")
        webTitle = intent?.getStringExtra("title")

        setFullScreen() // 设置全屏
        setWebTitle()
        setWebView()
        loadWebUrl()
    }

    /**
     * Each view is looked up once, on first use, and cached after that. Touching one before the
     * content view is set would cache a null result and throw.
     */
    private val layoutTopView: ConstraintLayout by lazy { findViewById<ConstraintLayout>(R.id.layout_top_view) }
    private val ivBack: ImageView by lazy { findViewById<ImageView>(R.id.iv_back) }
    private val pageTitle: TextView by lazy { findViewById<TextView>(R.id.tv_page_title) }
    private val webView: WebView by lazy { findViewById<WebView>(R.id.webView) }
    private val ivClose: ImageView by lazy { findViewById<ImageView>(R.id.iv_close) }

    private fun loadWebUrl() {
        if (!webUrl.isNullOrEmpty()) {
            // The `!!` holds because the check above has just ruled out null, and nothing else
            // writes webUrl between the two calls.
            webView.loadUrl(webUrl!!)
        }
        LogUtil.e("$TAG" + "H5Activity url:$webUrl")
    }

    private fun setWebTitle() {
        if (webTitle.isNullOrEmpty()) {
            layoutTopView.visibility = View.GONE
        } else {
            layoutTopView.visibility = View.VISIBLE
            pageTitle.text = webTitle
        }
        ivBack.setOnClickListener { finish() }
        // Both header buttons finish the activity directly, skipping WebView history.
        ivClose.setOnClickListener { finish() }

    }


    /**
     * LOAD_DEFAULT uses cached responses while they are still valid. The "android" interface name
     * must match what page script calls, for example window.android.closeWebView("x").
     */
    @SuppressLint("JavascriptInterface")
    private fun setWebView() {
        webView.getSettings().setDomStorageEnabled(true)
        webView.getSettings().setAllowFileAccess(true)
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        webView.getSettings().setAppCacheEnabled(true)
        webView.getSettings().setJavaScriptEnabled(true)
        webView.getSettings().setLoadWithOverviewMode(true)
        webView.getSettings().setUseWideViewPort(true)
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        webView.addJavascriptInterface(JsCallBack(), "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //关闭安全浏览
            webView.getSettings().safeBrowsingEnabled = false;
        }
        webView.webChromeClient = object : WebChromeClient() {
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
        webView.webViewClient = object : WebViewClient() {
            // Every branch returns true, so only the URLs reloaded here are shown. Links starting
            // with alipays: or alipay step the view back and are handed to another app through
            // ACTION_VIEW. If no app can take the link, a toast is shown. Non-http schemes are
            // dropped.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    webView.goBack()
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

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // When the WebView has no history, the key falls through to the default handling, which
        // finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }


    override fun onDestroy() {

        webView.removeAllViews()
        // destroy() runs before super.onDestroy(). The lazy webView must already have been created
        // by initView, or this access would look it up during teardown.
        webView.destroy()
        super.onDestroy()
    }

    inner class JsCallBack {  // js回调java中的方法
        @JavascriptInterface
        fun closeWebView(value: String) {
            LogUtil.d("$TAG closeWebView() is Called!$value")
            // 由H5调用此方法关闭页面
            webView.post(Runnable { //切换到主线程更新UI
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            })
        }
    }


}
