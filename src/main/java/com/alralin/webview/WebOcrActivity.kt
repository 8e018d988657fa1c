/*
 * Opens the real-name H5 page in a WebView once the view model returns a config id. initView sets
 * up the WebView and a JS bridge, and initData asks for the config id. The observers from
 * initObserver then load the page with that id and the user's session id, or show the failure text
 * and close the screen. The observers attach after initData has sent the request. The page can
 * close the screen itself by calling closeWebView on the bridge.
 */
package com.alralin.webview

import android.content.Context
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.contants.MyContants
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 实名认证: the identity service's H5, opened with the config id the server hands out for it. The
 * page verifies the user itself; Settings reads the new real-name status when it shows again.
 */
class WebOcrActivity : BaseMvvmActivity<MyViewModel>() {

    private val webView by lazy { findViewById<WebView>(R.id.webView) }

    override fun getLayoutId(): Int = R.layout.activity_web_ocr

    override fun initView() {
        // Falls back to the default title when the extra is missing; start always puts one.
        setTitle(intent.getStringExtra("title") ?: "实名认证")
        WebViewHelper.setWebSettings(webView, this)
        // A plain WebViewClient keeps the page's links loading in this WebView rather than in a
        // browser.
        webView.webViewClient = WebViewClient()
        // The page reaches JsCallBack as the JavaScript object named android.
        webView.addJavascriptInterface(JsCallBack(), "android")
    }

    override fun initData() {
        mViewModel.ocrGetConfigId()
    }

    override fun initObserver() {
        mViewModel.ocrGetConfigIdResult.observe(this) {
            webView.loadUrl(MyContants.urlBase + "h5/realName/#/?configId=$it&sessionId=${UserInfoUtil.getSessionId()}&isFromApp=true")
        }
        mViewModel.ocrGetConfigIdFaildResult.observe(this) {
            ToastUtils.normal(it)
            finish()
        }
    }

    inner class JsCallBack {
        @JavascriptInterface
        fun closeWebView() {
            // JavaScript-interface calls arrive on a WebView thread, not the main thread, so
            // finish is posted to the UI thread.
            runOnUiThread { finish() }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String) {
            context.startActivity(Intent(context, WebOcrActivity::class.java).putExtra("title", title))
        }
    }
}
