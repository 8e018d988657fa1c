/*
 * Shows a web page in a WebView with an optional title bar. start() rejects an empty URL and
 * otherwise passes the URL and title as the extras "data" and "title". initView reads them back,
 * binds the views, sets up the title bar and configures the WebView, and only then loads the URL.
 * onDestroy destroys the WebView.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.base.activity.BaseConfigActivity
import com.calrolix.lib_core.util.LogUtil
import com.alralin.utils.ToastUtils
import com.tb.mob.R

class WebAgreementActivity : BaseConfigActivity() {

    private val TAG = "请求--WebAgreementActivity--"
    private var mWebView: WebView? = null
    private var ivBack: ImageView? = null
    private var ivClose: ImageView? = null

    private var layoutTopTitle: ConstraintLayout? = null
    private var tvTitle: TextView? = null

    private var isFirstTime: Boolean = true

    private var webUrl: String? = ""//网页地址
    private var webTitle: String? = ""//页面标题

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            // A null or empty URL never opens the screen; the user sees a toast instead.
            if (!url.isNullOrEmpty()) {
                val intent = Intent(context, WebAgreementActivity::class.java)
                intent.putExtra("data", url)
                intent.putExtra("title", title)
                context.startActivity(intent)
            } else {
                ToastUtils.show("链接错误")
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.activity_web_privacy_agreement
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        // Extras are read with the keys that start() writes; if the screen is opened without them,
        // both fields are null.
        webUrl = intent?.getStringExtra("data")
        webTitle = intent?.getStringExtra("title")
        initDataView()
        setWebTitle()
        // Settings are applied before loadWebUrl so that the first page already gets JavaScript,
        // DOM storage and the 200% text zoom.
        initWebView()
        loadWebUrl()
    }

    override fun initData() {

    }

    /**
     * 初始化视图
     */
    private fun initDataView() {
        mWebView = findViewById(R.id.webView)
        ivClose = findViewById(R.id.iv_close)
        ivBack = findViewById(R.id.iv_back)

        layoutTopTitle = findViewById(R.id.layoutTopTitle)
        tvTitle = findViewById(R.id.tv_title)


    }

    /**
     * 设置页面标题
     */
    private fun setWebTitle() {
        // A null or empty title hides the whole layoutTopTitle; any other value is shown in
        // tvTitle.
        if (webTitle.isNullOrEmpty()) {
            layoutTopTitle?.visibility = View.GONE
        } else {
            layoutTopTitle?.visibility = View.VISIBLE
            tvTitle?.text = webTitle
        }

        // Back and close both just finish the activity, so the WebView's own page history is never
        // stepped back.
        ivBack?.setOnClickListener {
            finish()
        }
        ivClose?.setOnClickListener {
            finish()
        }
    }

    /**
     * 加载网页链接
     */
    private fun loadWebUrl() {
        // An empty URL loads nothing and leaves a blank WebView, but the URL is still logged.
        if (!webUrl.isNullOrEmpty()) {
            mWebView?.loadUrl(webUrl!!)
        }
        LogUtil.e(TAG + "H5Activity" + " url:" + webUrl)
    }

    /**
     * 初始化webView
     */
    private fun initWebView() {
        val websettings: WebSettings? = mWebView?.settings
        websettings?.domStorageEnabled = true //启用DOM存储
        websettings?.allowFileAccess = true //支持文件访问
        websettings?.cacheMode = WebSettings.LOAD_DEFAULT //缓存模式
        websettings?.setAppCacheEnabled(true) //启用应用缓存
        websettings?.javaScriptEnabled = true // 设置启用js
        websettings?.loadWithOverviewMode = true //缩小内容以适应屏幕宽度
        websettings?.useWideViewPort =
            true //支持viewport
        websettings?.setSupportZoom(true) //支持缩放
        websettings?.savePassword = false //不保存密码
        websettings?.builtInZoomControls = true //是否使用内置缩放机制
        // With multiple windows supported, window.open calls and target=_blank links go through
        // WebChromeClient.onCreateWindow. The empty client below keeps the default, which returns
        // false, so no new window is opened.
        websettings?.setSupportMultipleWindows(true)
        websettings?.allowFileAccessFromFileURLs = false //禁止file url中的javascript读取其他本地文件
        websettings?.allowUniversalAccessFromFileURLs =
            false //禁止file url中的javascript访问其他的源
        websettings?.javaScriptCanOpenWindowsAutomatically =
            true // 允许JS打开新的页面
        websettings?.displayZoomControls = true //显示内置缩放控件
        websettings?.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL //设置布局的内容
        // Text is scaled to 200% of normal, so 16px text renders at 32px.
        websettings?.textZoom = 200 //设置网页默认字体大小
        mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        if (mWebView != null) { //设置交互模式
            mWebView?.addJavascriptInterface(JsCallBack(), "android")
        }
        mWebView?.webChromeClient = object : WebChromeClient() {
        }

        mWebView?.webViewClient = object : WebViewClient() {
            // Calling super returns false, so every link loads inside this WebView rather than in
            // an external browser.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    private fun JsCallBack() {
    }

    /**
     * 界面销毁方法
     */

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is released when the activity ends, so it stops loading and frees its
        // resources.
        if (mWebView != null) {
            mWebView?.destroy()
        }
    }
}
