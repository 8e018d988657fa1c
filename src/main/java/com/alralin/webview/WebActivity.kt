/*
 * Shows a single web page passed in by intent and exposes a JavaScript bridge named "android" that
 * the page uses to ask for login, WeChat sharing, poster saving, app download, Alipay payment and
 * withdrawal dialogs. initView reads the "data" and "title" extras, registers a bus listener,
 * configures the WebView and loads the URL. The WebViewClient records every page start in pageUrl,
 * and isOwnPage compares its host with the opening URL's host to gate most bridge calls. Bridge
 * methods run on the WebView's bridge thread and hop to the UI thread before touching views.
 * Payment, login and user-info results come back from the view model through observers set in
 * initObserver.
 */
package com.alralin.webview

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ThreadUtils
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.MainThread
import com.calrolix.lib_core.permission.PermissionUtil
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.PublicUtils
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.alralin.OneKeyLoginUtil
import com.alralin.ad_video.XlxSpeechVoiceUtil
import com.alralin.alipay.AlipayUtil
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.JiFenEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.common.utility.bus.event.LookVideoEvent
import com.alralin.mvvm.common.CheckUtil
import com.alralin.mvvm.dialog.AppLoginDialog
import com.alralin.mvvm.dialog.CollectRewardVideoDialog
import com.alralin.mvvm.dialog.DownloadAppDialog
import com.alralin.mvvm.dialog.IntegralWithdrawMethodDialog
import com.alralin.mvvm.dialog.PayMethodDialog
import com.alralin.mvvm.model.request.GetUserInfoByIdReq
import com.alralin.mvvm.model.request.OneKeyLoginReq
import com.alralin.mvvm.model.request.PayForUnlockOrVipReq
import com.alralin.mvvm.model.response.PlayletUnlockBean
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.utils.AbScreenUtils
import com.alralin.utils.ToastUtil
import com.alralin.utils.ToastUtils
import com.alralin.utils.Util
import com.permissionx.guolindev.callback.RequestCallback
import com.tb.mob.R
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import org.json.JSONObject
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * Screen hosting the WebView. The bus listener, the bridge object and the view-model observers all
 * feed back into this one instance.
 */
class WebActivity : BaseMvvmActivity<MainViewModel>() {


    /**
     * WeChat API handle created in regToWx. Both share methods send through it with safe calls, so
     * a null handle makes sharing do nothing.
     */
    private var api: IWXAPI? = null


    private val TAG: String = "请求--WebActivity--"

    private var ivClose: ImageView? = null
    private var tvPageTitle: TextView? = null
    private var layoutPage: ConstraintLayout? = null
    private var layoutTopView: ConstraintLayout? = null
    private var privacyLayout: RelativeLayout? = null

    /**
     * Lets loginExpired open the login flow only once while this screen lives. onDestroy sets it
     * back to true.
     */
    private var isFirstTime: Boolean = true

    /**
     * The opening URL. It is reloaded after a successful login and is the reference host for
     * isOwnPage.
     */
    private var webUrl: String? = ""
    /** The page shown now: the bridge's download, pay and share calls answer only on the opening page's host. */
    @Volatile
    private var pageUrl: String? = null
    private var webTitle: String? = ""
    var mWebView: WebView? = null

    /**
     * Selects what getPermission's callback does: 1 saves the poster and 2 shows the download
     * dialog. Bridge calls set it just before requesting permission.
     */
    private var type: Int = 1

    override fun getLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.activity_web
    }

    override fun initData() {
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun initView() {
        keepScreenOn()
        mWebView = findViewById(R.id.webView)
        ivClose = findViewById(R.id.iv_close)

        // Extra keys match the ones written by start in the companion object.
        webUrl = intent?.getStringExtra("data")
        // Seeded so that a bridge call made before the first onPageStarted compares the opening
        // URL with itself.
        pageUrl = webUrl
        webTitle = intent?.getStringExtra("title")

        // Must be paired with the removeListener call in onDestroy, or the bus keeps a reference
        // to this activity.
        Bus.getInstance().addListener(function)
        // Must run before setWebTitle, which uses the views this call looks up.
        initDataView()
        regToWx()
        setWebTitle()
        setWebView()
        loadWebUrl()
    }

    private fun initDataView() {
        layoutPage = findViewById(com.normedex.gxsewl.R.id.layout_page)
        layoutTopView = findViewById(com.normedex.gxsewl.R.id.layout_topView)
        tvPageTitle = findViewById(com.normedex.gxsewl.R.id.tv_pageTitle)
    }

    private fun loadWebUrl() {
        // A null or empty URL loads nothing, but the URL is still logged.
        if (!webUrl.isNullOrEmpty()) mWebView?.loadUrl(webUrl!!)
        LogUtil.e(TAG + "H5Activity url:${webUrl}")
    }

    private fun setWebTitle() {
        // Without a title the whole top bar is hidden, not just the text.
        if (webTitle.isNullOrEmpty()) {
            layoutTopView?.visibility = View.GONE
        } else {
            layoutTopView?.visibility = View.VISIBLE
            tvPageTitle?.text = webTitle
        }

        // The close button walks back through the page history first and only finishes the
        // activity when there is no history left.
        ivClose?.setOnClickListener {
            if (mWebView != null && mWebView!!.canGoBack()) {
                mWebView!!.goBack()
            } else {
                finish()
            }
        }

        this.setStatusBar(false)
        // Window insets are not fitted (isSetFitSystemWindow returns false), so top padding of the
        // status-bar height keeps the page below the status bar.
        layoutPage?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun regToWx() {
        // Creates the handle that both share methods use to send requests.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebView() {
        val mSettings: WebSettings? = mWebView?.settings
        mSettings?.setDomStorageEnabled(true)// 支持Dom Storage:
        mSettings?.setAllowFileAccess(true)//设置可以访问文件
        mSettings?.setCacheMode(WebSettings.LOAD_DEFAULT)
        mSettings?.setAppCacheEnabled(true)
        mSettings?.javaScriptEnabled = true // 启用JS
        mSettings?.setLoadWithOverviewMode(true)
        mSettings?.setUseWideViewPort(true)
        mWebView?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Every @JavascriptInterface method of JsCallBack becomes callable from any page loaded
        // here as window.android.
        mWebView?.addJavascriptInterface(JsCallBack(), "android")

        // 适配5.0不允许http和https混合使用情况
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // HTTPS pages may not load HTTP subresources.
            mSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mSettings?.safeBrowsingEnabled = false // 彻底取消谷歌扫描
        }
        mWebView?.webChromeClient = WebChromeClientImpl()
        mWebView?.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Runs on every navigation, redirects included, so isOwnPage always checks the
                // page now shown. The field is volatile because bridge methods read it from
                // another thread.
                pageUrl = url
            }

            // Every branch returns true, so the WebView never handles a navigation itself. Alipay
            // schemes first go back to drop the page that launched them, then go to an external
            // app; if no app can take the intent, a toast appears. http(s) URLs are loaded in this
            // view, and any other scheme is ignored.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                    mWebView?.goBack()
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (e: Exception) {
                        ToastUtils.show("未检测到支付宝客户端，请安装后重试。")
                    }
                } else if (url.startsWith("http") || url.startsWith("https")) {
                    view.loadUrl(url)
                } else {
                    return true
                }
                return true
            }
        }
    }

    private fun isOwnPage(): Boolean {
        val host = Uri.parse(pageUrl ?: "").host
        return host != null && host == Uri.parse(webUrl ?: "").host
    }

    /**
     * A successful login reloads the opening page. A successful reward video, when CheckUtil
     * allows collecting, shows the reward dialog after 300 ms with the amount carried by the
     * event.
     */
    private val function: IBusListener = IBusListener { event ->
        //监听登录成功事件
        if (event is LoginEvent) {
            if (event.isSuccess) loadWebUrl()
        } else if (event is LookVideoEvent) {
            LogUtil.e("请求--福利页--语音红包观看结果--${event.isSuccess}")
            if (event.isSuccess && CheckUtil.isCanCollectReward(this)) {
                MainThread.postDelayed({
                    val collectDialog = CollectRewardVideoDialog.newInstance(5)
                    collectDialog.rewardAmount = event.rewardAmount
                    collectDialog.showNow(supportFragmentManager, "")
                }, 300)
            }
        }
    }

    /**
     * Instance handed to addJavascriptInterface. Its methods are called on the bridge thread, not
     * the UI thread.
     */
    inner class JsCallBack {

        /**
         * 登录过期
         */
        @JavascriptInterface
        fun loginExpired(value: String?) {
            LogUtil.d(TAG + " loginExpired() is Called! " + value)
            ThreadUtils.runOnUiThread {
                // The flag is read and set on the UI thread, so when several expired calls are
                // queued only the first one opens login.
                if (isFirstTime) {
                    isFirstTime = false
                    OneKeyLoginUtil.setAuthThemeConfig(mContext)
                    // Passing null means no extra activity is finished when one-key login
                    // succeeds.
                    openLoginActivity(null)
                }
            }
        }


        /**
         * 去下载APP
         */
        @JavascriptInterface
        fun goDownLoad(value: String?) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + "goDownLoad() is Called! " + value)
            ThreadUtils.runOnUiThread {
                type = 2
                // A null value is stored as an empty string for DownloadAppDialog.
                downloadValue = value ?: ""
                getPermission()
            }
        }


        /**
         * 微信好友分享
         */
        @JavascriptInterface
        fun goWeChatFriends(value: String) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + " goWeChatFriends() is Called!" + value)
            // The share runs on the bridge thread, so its blocking thumbnail download stays off
            // the UI thread. Only IOException is caught here.
            if (MyApplication.isNotLogin()) {
                ToastUtils.show("请登录后，再进行分享")
            } else {
                try {
                    shareWxFriend()
                } catch (e: IOException) {
                    LogUtil.e("请求=分享图片下载错误=" + e.message)
                }
            }

        }

        /**
         * 微信朋友圈分享
         */
        @JavascriptInterface
        fun goCircleFriends(value: String) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + " goCircleFriends() is Called!" + value)
            if (MyApplication.isNotLogin()) {
                ToastUtils.show("请登录后，再进行分享")
            } else {
                try {
                    shareWxCircle()
                } catch (e: IOException) {
                    LogUtil.e("请求=分享图片下载错误=" + e.message)
                }
            }
        }

        /**
         * 图片保存
         */
        @JavascriptInterface
        fun goDownLoadPoster(value: String) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + " goDownLoadPoste() is Called!" + value)
            if (MyApplication.isNotLogin()) {
                ToastUtils.show("请登录后，再进行分享")
            } else {
                ThreadUtils.runOnUiThread {
                    type = 1
                    // The value is expected to be a data URL, "prefix,base64", which savePoster
                    // splits.
                    posterString = value
                    getPermission()
                }
            }
        }


        /**
         * 关闭webview
         */
        @JavascriptInterface
        fun closeWebView(value: String) {
            LogUtil.d(TAG + " closeWebView() is Called!" + value)
            // Posted to the view so that navigation or finishing happens on the UI thread.
            mWebView?.post {
                if (null != mWebView && mWebView!!.canGoBack()) {
                    mWebView?.goBack()
                } else {
                    finish()
                }
            }
        }

        /**
         * 福利页-支付宝支付
         */
        @JavascriptInterface
        fun payForWelfare(value: String) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + " payForWelfare () is Called!" + value)
            // Only sends the request. Its result arrives through the unlockPlayResult observer,
            // which starts Alipay.
            payUnlockPlay()
        }

        /**
         * 选择提现方式
         */
        @JavascriptInterface
        fun selectPayType(value: String) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + "selectPayType() is Called!" + value)
            ThreadUtils.runOnUiThread {
                if (MyApplication.isNotLogin()) {
                    ToastUtils.show("请登录后，再进行提现")
                } else {
                    val methodDialog = IntegralWithdrawMethodDialog.newInstance()
                    methodDialog.showNow(supportFragmentManager, "")
                    // Both withdraw listeners receive this activity.
                    methodDialog.setOnSelectWithdrawAlipay(SelectWithdrawAlipay(this@WebActivity))
                    methodDialog.setOnSelectWithdrawWx(SelectWithdrawWx(this@WebActivity))
                }

            }
        }

        /**
         * 领取语音红包
         */
        @JavascriptInterface
        fun showSpeechVoice(value: String) {
            // Unlike the download, pay and share calls, this one is not gated by isOwnPage.
            ThreadUtils.runOnUiThread {
                XlxSpeechVoiceUtil.loadSpeechVoiceFromWelfare(this@WebActivity)
            }
        }

        /**
         * 请求充值
         */
        @JavascriptInterface
        fun goRecharge() {
            LogUtil.d(TAG + " goRecharge() is Called!")
            ThreadUtils.runOnUiThread {
            }
        }


        /**
         * 调起支付
         */
        @JavascriptInterface
        fun startPay(value: String) {
            if (!isOwnPage()) return
            LogUtil.d(TAG + " startPay() is Called! " + value)
            ThreadUtils.runOnUiThread {
                // The value is JSON carrying boxId, payId, buyNum and price. It is parsed again
                // for each field.
                val boxId = com.alibaba.fastjson.JSONObject.parseObject(value)?.getString("boxId")
                val payId = com.alibaba.fastjson.JSONObject.parseObject(value)?.getString("payId")
                val buyNum = com.alibaba.fastjson.JSONObject.parseObject(value)?.getIntValue("buyNum")
                val price = com.alibaba.fastjson.JSONObject.parseObject(value)?.getString("price")
                val unlockBean = PlayletUnlockBean()
                unlockBean.id = boxId
                unlockBean.payId = payId
                unlockBean.num = buyNum
                // The price string is normalised by DataUtils.formatNumber before conversion to
                // Double.
                unlockBean.money = DataUtils.formatNumber(price).toDouble()
                val methodDialog = PayMethodDialog.newInstance(1, unlockBean, 3)
                methodDialog.showNow(supportFragmentManager, "")
                // After a successful purchase the page's own paySuccess() function is called so
                // the page can update itself.
                methodDialog.h5BlindBoxBuy = {
                    mWebView?.evaluateJavascript("paySuccess()", null)
                    LogUtil.d(TAG + " startPay() is paySuccess()")
                }

            }
        }

    }

    /**
     * Written by goDownLoadPoster and read by savePoster once storage permission is granted.
     */
    private var posterString: String = ""


    /**
     * The result is observed in initObserver and passed to AlipayUtil.
     */
    private fun payUnlockPlay() {
        val request = PayForUnlockOrVipReq()
        request.payType = 1
        request.type = 1
        mViewModel?.unlockPlay(request)
    }

    private fun savePoster() {
        // Splits at commas, drops trailing empty pieces and takes the second piece as Base64. For
        // example, "data:image/png;base64,AAAA" gives ["data:image/png;base64", "AAAA"], and index
        // 1 is "AAAA".
        val content = posterString.split(",".toRegex()).dropLastWhile { it.isEmpty() }
        val base64Code = content.toTypedArray()[1]
        val decode = Base64.decode(base64Code, Base64.DEFAULT)
        //把解析的字节数组转换成Bitmap位图
        val bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.size)
        // The decoded bitmap is written to the gallery, which is why getPermission asks for
        // storage access first.
        PublicUtils.saveImageToGallery(mContext, bitmap)
    }

    /**
     * Written by goDownLoad and passed to DownloadAppDialog when permission is granted.
     */
    private var downloadValue: String = ""

    private fun downloadApp() {
        DownloadAppDialog(mContext, downloadValue).show()
    }


    /**
     * Builds a transaction id from the given type followed by the current time in milliseconds; a
     * null type gives the milliseconds alone.
     */
    private fun buildTransaction(type: String?): String? {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }


    /**
     * Downloads the thumbnail synchronously over HTTP, builds a webpage message whose link carries
     * the user's invite code, and sends it to a WeChat chat (WXSceneSession). The blocking connect
     * and read require a non-UI thread.
     */
    @Throws(IOException::class)
    private fun shareWxFriend() {
        val url = URL(BaseUrlConstant.serverUrl("https://images.example/res/2023/08/31/20230831133620190.png"))
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.doInput = true
        conn.connect()
        val input = conn.inputStream
        val bitmap = BitmapFactory.decodeStream(input)

        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = BaseUrlConstant.serverUrl("https://share.example/#/?inviteCode=${UserInfoUtil.getInviteCode()}")
        val msg = WXMediaMessage(webpageObject)
        msg.title = "免费看剧还有福利 "
        msg.description = "您的好友邀请您一起看剧领奖励，星光闪闪免费版不仅看剧爽还能领奖励。"
        msg.thumbData = Util.bmpToByteArray(bitmap, true)
        // The stream is closed only after the bitmap has been decoded and converted to thumbnail
        // bytes.
        input.close()
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        api?.sendReq(req)
    }

    /**
     * Same as shareWxFriend, except the message goes to the WeChat timeline (WXSceneTimeline).
     */
    @Throws(IOException::class)
    private fun shareWxCircle() {
        val url = URL(BaseUrlConstant.serverUrl("https://images.example/res/2023/08/31/20230831133620190.png"))
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.doInput = true
        conn.connect()
        val input = conn.inputStream
        val bitmap = BitmapFactory.decodeStream(input)

        val webpageObject = WXWebpageObject()
        webpageObject.webpageUrl = BaseUrlConstant.serverUrl("https://share.example/#/?inviteCode=${UserInfoUtil.getInviteCode()}")
        val msg = WXMediaMessage(webpageObject)
        msg.title = "免费看剧还有福利 "
        msg.description = "您的好友邀请您一起看剧领奖励，星光闪闪免费版不仅看剧爽还能领奖励。"
        msg.thumbData = Util.bmpToByteArray(bitmap, true)
        input.close()
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("webpage")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        api?.sendReq(req)
    }


    /**
     * 一键登录
     */
    private fun openLoginActivity(mSelf: Activity?) {
        // The first callback reports whether the auth page opened: 1000 shows the privacy layout,
        // and any other code shows innerDesc and falls back to the app login dialog. The second
        // callback handles the login result: 1000 logs in with the returned token, 1011 only shows
        // the message, and any other code also hides the loading state. JSON errors in either
        // callback are caught and printed.
        OneKeyLoginManager.getInstance()
            .openLoginAuth(true, { code, result ->
                try {
                    if (code != 1000) {
                        val json = JSONObject(result)
                        val message = json.optString("innerDesc")
                        AbScreenUtils.showToast(mContext, message)
                        skipToLoginDialog()
                    } else {
                        setPrivacyLayoutVisible()
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }, { code, result ->
                try {
                    when (code) {
                        1000 -> {
                            val json = JSONObject(result)
                            val token = json.getString("token")
                            loginWithToken(token)
                            mSelf?.finish()
                        }
                        1011 -> {
                            val json = JSONObject(result)
                            val message = json.optString("innerDesc")
                            AbScreenUtils.showToast(this@WebActivity, message)
                        }
                        else -> {
                            val json = JSONObject(result)
                            val message = json.optString("innerDesc")
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                            AbScreenUtils.showToast(this@WebActivity, message)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            })
    }

    /**
     * 一键登录
     */
    private fun oneKeyLogin(token: String?) {
        // The token is sent together with the cached OAID. The response arrives through the
        // oneKeyLoginResult observer.
        val request = OneKeyLoginReq()
        request.oaid = LocalCacheUtil.getOaid()
        request.token = token
        mViewModel?.oneKeyLogin(request)

    }


    //拉起登录页
    private fun skipToLoginDialog() {
        // Closes the SDK's auth page before the fallback dialog is shown over this activity.
        OneKeyLoginManager.getInstance().finishAuthActivity()
        val loginDialog = AppLoginDialog.newInstance()
        loginDialog.showNow(supportFragmentManager, "")
    }


    /**
     * 显示隐私栏
     */
    private fun setPrivacyLayoutVisible() {
        privacyLayout?.visibility = View.VISIBLE
    }

    private fun loginWithToken(token: String) {
        oneKeyLogin(token)
    }

    /**
     * Connects view-model results back to this screen. Each observer is tied to this activity's
     * lifecycle.
     */
    override fun initObserver() {
        mViewModel?.unlockPlayResult?.observe(this) {
            // The success action is set after the pay task starts, both from the same unlock
            // result.
            AlipayUtil.alipayPayTask(it, mContext)
            AlipayUtil.setAlipayPaySuccess(AlipayPaySuccessAction)
        }
        //一键登录返回
        mViewModel?.oneKeyLoginResult?.observe(this) {
            // Login data is stored first, so getUserInfoById can read the new user id. The auth
            // page is closed last.
            handleLoginInfo(it)
            ToastUtil.showToast(mContext, "登录成功")
            getUserInfoById()
            OneKeyLoginManager.getInstance().finishAuthActivity()
        }
        // 用户信息
        mViewModel?.getUserInfoByIdResult?.observe(this) {
            handleUserInfo(it)
        }
    }


    /**
     * 解析响应后的数据
     */
    private fun handleLoginInfo(data: UserInfo?) {
        data?.let { MyApplication.handleLoginInfo(it) }
    }


    // 解析用户信息
    private fun handleUserInfo(data: UserInfo?) {
        data?.let { MyApplication.handleUserInfo(it) }
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfoById() {
        // Reads the user id stored by handleLoginInfo. The result goes to handleUserInfo through
        // the getUserInfoByIdResult observer.
        val userId = UserInfoUtil.getUserId()
        val request = GetUserInfoByIdReq(userId)
        mViewModel?.getUserInfoById(request)
    }


    /**
     * Asks for storage read and write. The callback acts only when every permission is granted; a
     * denial does nothing.
     */
    private fun getPermission() {
        val callback: RequestCallback = RequestCallback { allGranted: Boolean, grantedList: List<String?>, deniedList: List<String?> ->
            if (allGranted) {
                // Any type value other than 1 or 2 does nothing.
                if (type == 1)  savePoster() else if (type == 2) downloadApp()
            }
        }
        PermissionUtil.requestPermission(
            this,
            callback, true,
            *arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * The back key goes back in page history first, like the close button, and only falls through
     * to the default behaviour when there is none.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView?.canGoBack() == true) {
                mWebView?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Destroys the WebView and resets the login flag, then sends JiFenEvent(true) on the bus
     * before removing this screen's listener.
     */
    override fun onDestroy() {
        mWebView?.removeAllViews()
        mWebView?.destroy()
        isFirstTime = true
        Bus.getInstance().sendEvent(JiFenEvent(true))
        Bus.getInstance().removeListener(function)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String?, title: String?) {
            if (!url.isNullOrEmpty()) {
                val intent = Intent(context, WebActivity::class.java)
                    .putExtra("data", url).putExtra("title", title)
                context.startActivity(intent)
            }else{
                ToastUtils.show("链接错误")
            }
        }

    }

}
