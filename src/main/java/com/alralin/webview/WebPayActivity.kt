/*
 * Shows a payment web page in a WebView with an optional title bar, and sends Alipay scheme links
 * to an external app. The companion start() rejects a null or empty URL, then launches the
 * activity with the "data" and "title" extras. initView reads those extras and binds the views. It
 * then sets up the title bar, configures the WebView and its clients, and finally loads the URL.
 * The view fields must be bound first, because every later step reaches them through ?. calls,
 * which silently do nothing while a field is still null.
 */
package com.alralin.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar

import com.calrolix.lib_core.base.activity.BaseConfigActivity
import com.calrolix.lib_core.util.LogUtil
import com.alralin.utils.ToastUtils
import com.tb.mob.R

class WebPayActivity : BaseConfigActivity() {
    private val TAG = "请求--WebPrivacyAgreementActivity--"

    private var isFirstTime = true

    private var mWebView: WebView? = null
    private var ivClose: ImageView? = null
    private var ivBack: ImageView? = null
    private var layoutTopTitle: ConstraintLayout? = null
    private var tvTitle: TextView? = null
    private var progressBar: ContentLoadingProgressBar? = null

    override fun getLayoutId(): Int = com.normedex.gxsewl.R.layout.activity_web_pay

    override fun isShowTitleBar(): Boolean = false

    override fun initView() {
        // A missing extra replaces the "" default with null; loadWebUrl and setWebTitle both treat
        // null the same as empty.
        webUrl = intent?.getStringExtra("data")
        webTitle = intent?.getStringExtra("title")
        // Views are bound before the title and WebView setup, because both steps read these
        // nullable fields.
        initDataView()
        setWebTitle()
        initWebView()
        loadWebUrl()
    }

    override fun initData() {}

    private var webUrl: String? = ""

    private var webTitle: String? = ""


    private fun initDataView() {
        mWebView = findViewById(R.id.webView)
        ivClose = findViewById(R.id.iv_close)
        ivBack = findViewById(R.id.iv_back)
        layoutTopTitle = findViewById(R.id.layout_top_title)
        tvTitle = findViewById(R.id.tv_title)
        progressBar = findViewById(R.id.progress_bar)
    }

    private fun loadWebUrl() {
        // A null or empty URL is never loaded, so the page stays blank, but the log line below
        // still runs.
        if (webUrl?.isNotEmpty() == true) {
            mWebView?.loadUrl(webUrl!!)
        }
        LogUtil.e("${TAG}H5Activity url:${webUrl}")
    }

    private fun setWebTitle() {
        if (webTitle.isNullOrEmpty()) {
            layoutTopTitle?.visibility = View.GONE
        } else {
            layoutTopTitle?.visibility = View.VISIBLE
            tvTitle?.text = webTitle
        }

        // Back and close both finish the activity rather than stepping back through WebView
        // history.
        ivBack?.setOnClickListener { finish() }
        ivClose?.setOnClickListener { finish() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        mWebView?.settings?.apply {

            domStorageEnabled = true
            allowFileAccess = true
            // Together with clearCache(true) below, this keeps earlier cached responses from being
            // used for pages shown here.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setAppCacheEnabled(false)

            javaScriptEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            savePassword = false

            builtInZoomControls = true
            setSupportMultipleWindows(true)
            // File URLs may not read other files or reach other origins, even though general file
            // access is enabled above.
            setAllowFileAccessFromFileURLs(false)
            setAllowUniversalAccessFromFileURLs(false)
            javaScriptCanOpenWindowsAutomatically = true

            displayZoomControls = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        mWebView?.clearCache(true)
        mWebView?.addJavascriptInterface(JsCallBack(), "android")
        mWebView?.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                title?.let {
                    if (!it.isNullOrEmpty() && it.contains("http")) {

                    }
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar?.progress = newProgress
                // The bar shows while loading is under 100 and hides on completion; for example,
                // 60 shows it and 100 hides it.
                progressBar?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        mWebView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // The link goes to the system as ACTION_VIEW so that an installed Alipay app can
                // handle it. If nothing resolves the link, startActivity throws, and the toast
                // asks the user to install the client.
                if ((url?.startsWith("alipays:") == true) || (url?.startsWith("alipay") == true)) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                        // 若url为支付宝链接，最后需要return true
                    } catch (e: Exception) {
                        ToastUtils.show("未检测到支付宝客户端，请安装后重试。")
                    }
                    // Returning true here, whether or not the launch worked, stops the WebView
                    // from trying to load the scheme itself.
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the WebView's resources are released.
        mWebView?.destroy()
    }

    private fun JsCallBack() {

    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            // This is true when url is null (null != false) or empty; for example, "" shows the
            // link-error toast and nothing is launched.
            if (url?.isEmpty() != false) {
                ToastUtils.show("链接错误")
                return
            }
            context.startActivity(Intent(context, WebPayActivity::class.java).putExtra("data", url).putExtra("title", title))
        }
    }

}
