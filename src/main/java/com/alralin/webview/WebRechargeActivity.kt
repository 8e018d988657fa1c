/*
 * Hosts a card-binding page in a WebView below a title bar and closes the activity when the page
 * signals completion. start() rejects a null or empty URL and passes it as the "data" extra.
 * initView sets the title, binds the WebView, applies settings and clients, and initData loads the
 * URL. Non-http(s) schemes are handed to the system. Certain http(s) prefixes end the flow with a
 * toast, a SIGN AppEvent on Bus and finish. The JS bridge, the back key and the back press all
 * leave through backUp.
 */
package com.alralin.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.LogUtil
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.utils.ToastUtils
import com.tb.mob.R

class WebRechargeActivity : BaseMvvmActivity<MainViewModel>(), WebJsHandlerHelper.OnClickListener {
    private val TAG = "请求--WebRechargeActivity："

    private var webView: WebView? = null
    private var webHandler: WebJsHandlerHelper? = null

    /**
     * The value is read lazily on first use in loadWebUrl; a missing extra becomes "".
     */
    private val url by lazy {
        intent?.getStringExtra("data") ?: ""
    }

    override fun getLayoutId(): Int = com.normedex.gxsewl.R.layout.activity_web_recharge

    override fun isShowTitleBar(): Boolean = true

    override fun initView() {
        setTitle("绑卡")
        initDataView()
        addWebView()
        setWebClient()
    }

    override fun initData() {
        // loadWebUrl uses the webView bound in initDataView, so nothing loads unless initView has
        // already run.
        loadWebUrl()
    }

    private fun initDataView() {
        webView = findViewById(R.id.webview)
    }

    private fun loadWebUrl() {
        webView?.loadUrl(url)
        LogUtil.e("$TAG$url")
    }

    @SuppressLint("WrongViewCast", "SetJavaScriptEnabled", "JavascriptInterface")
    private fun addWebView() {
        // Shared settings are applied first, so the assignments below override any matching
        // values.
        webView?.let { WebViewHelper.setWebSettings(it, this) }
        webView?.settings?.builtInZoomControls = false
        webView?.settings?.defaultTextEncodingName = "utf-8"
        webView?.settings?.domStorageEnabled = true
        webHandler = WebJsHandlerHelper()
        webHandler?.setOnClickListener(this)
        // The page calls window.androidYZH.bfCloseH5(...); only methods annotated
        // @JavascriptInterface are reachable from script.
        webView?.addJavascriptInterface(JsCallBack(), "androidYZH")
    }

    private fun setWebClient() {
        webView?.webViewClient = object : WebViewClient() {
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                return super.shouldInterceptRequest(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtil.e("$TAG${url}")
                // A null URL returns false, so the WebView handles the load itself.
                if (url == null) return false
                try {
                    return when {
                        url.startsWith("http:") || url.startsWith("https:") -> {
                            // Two fixed host prefixes mark the end of binding, which fires the
                            // toast, the SIGN event and finish instead of loading the page.
                            if (url.startsWith("https://api-test.recharge.example/") || url.startsWith("https://api.recharge.example/")) {
                                ToastUtils.show("绑卡完成")
                                Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.SIGN))
                                backUp()
                            } else {
                                // Other http(s) pages load explicitly in the same view, and true
                                // keeps the default handling from loading them a second time.
                                view?.loadUrl(url)
                            }
                            true
                        }
                        else -> {
                            // Any other scheme, for example "tel:123", opens in an external app.
                            // If no app resolves it, the exception is logged below.
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            this@WebRechargeActivity.startActivity(intent)
                            true
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e("$TAG${e.message}")
                    // true is returned on failure as well, so the WebView never tries to load an
                    // unsupported scheme.
                    return true
                }
            }
        }
        webView?.webChromeClient = object : WebChromeClient() {}
    }

    override fun initObserver() {
        if (null != mViewModel) {
            UserInfoUtil.getUser()
        }
    }

    inner class JsCallBack {
        @JavascriptInterface
        fun bfCloseH5(value: String) {
            LogUtil.d("$TAG closeWebView() is Called!$value")
            // JavaScript interface calls arrive off the main thread, so finishing is posted to the
            // UI thread.
            runOnUiThread {
                backUp()
            }
        }
    }


    override fun onClick(params: String?) {
        LogUtil.e("$TAG----recharge---：$params")
        runOnUiThread {
        }
    }


    override fun onBackPressed() {
        backUp()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always closes the activity instead of navigating WebView history and is consumed
        // with true. Other keys return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backUp()
            return true
        }

        return false
    }

    private fun backUp() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?) {
            // The same check as WebPayActivity.start: a null or empty URL shows the link-error
            // toast and nothing starts.
            if (url?.isEmpty() != false) {
                ToastUtils.show("链接错误")
                return
            }
            context.startActivity(Intent(context, WebRechargeActivity::class.java).putExtra("data", url))
        }
    }

}
