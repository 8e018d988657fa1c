/*
 * Runs a bottom-sheet dialog that signs a user in by password or by SMS code, or registers a new
 * account, with every request going through one MainViewModel. The tab buttons call
 * resetLoginView, which sets loginType and shows only the input rows that mode needs. The login
 * button then routes by loginType to a validator. The validator copies the inputs into the phone,
 * code and password fields and, once all checks pass, shows a loading dialog and calls login().
 * Server replies come back through the LiveData observers in initObserver, which start the resend
 * countdown, switch to registration, save the session, or load the profile and close the dialog.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.PublicUtils
import com.calrolix.lib_core.util.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.alralin.app.MyApplication
import com.alralin.contants.MyContants
import com.alralin.mvvm.model.request.AppLoginReq
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.GetUserInfoByIdReq
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.webview.WebAgreementActivity
import com.normedex.gxsewl.R
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * @Description  登录/注册弹窗
 */
class AppLoginDialog: BaseMvvmBottomSheetDialog<MainViewModel>(){

    /**
     * Timestamp key of the captcha image now shown. loadImgCode replaces it on every reload, and
     * getCodeByImgCode sends it with the typed captcha, so only the newest image's text can match.
     */
    private var uid = ""
    private var ivClose: ImageView? = null
    private var ivImgCode: ImageView? = null

    private var layoutImgCode: LinearLayout? = null
    private var layoutPhoneCode: LinearLayout? = null
    private var layoutPassword: LinearLayout? = null
    private var layoutPasswordSet: LinearLayout? = null

    private var etImgCode: TextInputEditText? = null
    private var etPhoneNum: TextInputEditText? = null
    private var etPhoneCode: TextInputEditText? = null
    private var etPassword: TextInputEditText? = null
    private var etPasswordSet: TextInputEditText? = null
    private var etInviteCode: TextInputEditText? = null

    private var btnRegister: TextView? = null
    private var btnLogin: TextView? = null
    private var btnPhoneCodeLogin: TextView? = null
    private var btnPasswordLogin: TextView? = null
    /**
     * The send-code button; startCountdown drives its text, colour and clickability while a code
     * is pending.
     */
    internal var tvGetPhoneCode: TextView? = null
    private var tvGetImgCode: TextView? = null
    private var tvPhoneCodeTimer: TextView? = null

    private var ivCheckAgreement: ImageView? = null
    private var layoutPasswordSetShow: LinearLayout? = null
    private var ivPasswordSetShow: ImageView? = null
    private var tvUserAgreement: TextView? = null
    private var tvPrivacyAgreement: TextView? = null
    private var tvFast: TextView? = null
    /**
     * Starts false, so every submit path refuses until the agreement checkbox has been tapped
     * once.
     */
    private var isAgreement = false
    private var isShowSetPassword = false
    /**
     * Both agreement addresses pass through BaseUrlConstant.serverUrl and are opened in
     * WebAgreementActivity with a title.
     */
    private var userAgreement = BaseUrlConstant.serverUrl("https://api.agreement.example/userAgreement.html?isFromApp=true")//用户协议
    private var privacyAgreement = BaseUrlConstant.serverUrl("https://api.agreement.example/privacyPolicy.html?isFromApp=true")//隐私协议

    /**
     * Snapshots of the inputs, filled by click handlers just before a request is built, so the
     * request builders see the field contents at the moment of the tap.
     */
    private var phone: String? = null
    private var imgCode: String? = null
    private var code: String? = null
    private var password: String? = null
    private var inviteCode: String? = null

    /**
     * resetLoginView is the only method that assigns it; the login button and login() both branch
     * on it.
     */
    private var loginType = 1//1密码登录,2验证码登录,3注册;
    private var countDownTimer: CountDownTimer? = null
    companion object {
        /**
         * Creates the dialog with an empty argument Bundle; this class reads nothing from it.
         */
        @JvmStatic
        fun newInstance(
        ): AppLoginDialog {
            val args = Bundle()
            val fragment = AppLoginDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Wrap-content height lets the sheet grow or shrink as resetLoginView shows or hides input
     * rows.
     */
    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_app_login
    }

    override fun initData() {

    }

    /**
     * Views must be bound before listeners are attached and before the first captcha load, because
     * each of those steps works through the nullable view fields. The invite field is then
     * prefilled from UserInfoUtil.getOpenInstallInvite().
     */
    override fun initView(view: View) {
        initDataView(view)
        initViewListener()
        loadImgCode(uid)
        etInviteCode?.setText(UserInfoUtil.getOpenInstallInvite())
    }

    private fun initDataView(mRootView:View) {
        btnPasswordLogin = mRootView.findViewById(R.id.tv_password_login)
        btnPhoneCodeLogin = mRootView.findViewById(R.id.tv_yanzhengma)
        btnRegister = mRootView.findViewById(R.id.tv_register)
        btnLogin = mRootView.findViewById(R.id.tv_login)
        ivClose = mRootView.findViewById(com.tb.mob.R.id.iv_close)

        etInviteCode = mRootView.findViewById(R.id.et_invite_code)
        etPhoneNum = mRootView.findViewById(R.id.et_zhanghao_phone)
        layoutPassword = mRootView.findViewById(R.id.layout_password)
        etPassword = mRootView.findViewById(R.id.et_password)
        layoutImgCode = mRootView.findViewById(R.id.layout_img_code)
        etImgCode = mRootView.findViewById(R.id.et_img_code)
        ivImgCode = mRootView.findViewById(R.id.iv_img_code)
        tvGetImgCode = mRootView.findViewById(R.id.tv_get_img)
        layoutPhoneCode = mRootView.findViewById(R.id.layout_phone_code)
        etPhoneCode = mRootView.findViewById(R.id.et_yanzhengma_code)
        tvGetPhoneCode = mRootView.findViewById(R.id.tv_yanzhengma_get)
        tvPhoneCodeTimer = mRootView.findViewById(R.id.tv_yanzhengma_timer)
        layoutPasswordSet = mRootView.findViewById(R.id.layout_password_set)
        etPasswordSet = mRootView.findViewById(R.id.et_password_set)
        layoutPasswordSetShow = mRootView.findViewById(R.id.ll_password_set_show)
        ivPasswordSetShow = mRootView.findViewById(R.id.iv_password_set_show)
        ivCheckAgreement = mRootView.findViewById(R.id.check_code)
        tvUserAgreement = mRootView.findViewById(R.id.tv_xieyi_user)
        tvPrivacyAgreement = mRootView.findViewById(R.id.tv_xieyi_yinsi)
        tvFast = mRootView.findViewById(R.id.tv_fast)
    }

    /**
     * Asks for an SMS code with the phone number only, without a captcha.
     */
    private fun getSmsCode() {
        val req = GetCodeReq()
        req.phone = phone
        mViewModel?.getCode(req)
    }

    /**
     * Sends the phone, the typed captcha and the uid of the image on screen. On success the
     * ViewModel emits getCodeByImgCodeResult, and its observer starts the resend countdown.
     */
    private fun getCodeByImgCode() {
        val req = AppLoginReq()
        req.phone = phone
        req.code = imgCode
        req.uid = uid
        mViewModel?.getCodeByImgCode(req)
    }

    /**
     * One request serves all three modes. Both login modes send type 2, and registration sends
     * type 1. For example, loginType 3 sends phone, SMS code, invite code and the set-password
     * value with type 1. The values come from the fields filled by the validator that made this
     * call.
     */
    private fun login() {
        val req = AppLoginReq()
        req.phone = phone
        if (loginType==1){
            req.password = password
            req.type = 2
        }else if (loginType == 2){
            req.code = code
            req.type = 2
        }else{
            req.code = code
            req.inviteCode = inviteCode
            req.type = 1
            req.password = password
        }

        mViewModel?.appLogin(req)
    }

    /**
     * Called straight after handleLoginInfo in the login observer; the user id is read from
     * UserInfoUtil at that moment.
     */
    private fun getUserInfoById() {
        val req = GetUserInfoByIdReq(UserInfoUtil.getUserId())
        mViewModel?.getUserInfoById(req)
    }

    private fun initViewListener() {
        ivClose?.setOnClickListener{
            dismissAllowingStateLoss()
        }
        btnPasswordLogin?.setOnClickListener {
            resetLoginView(1)
        }
        btnPhoneCodeLogin?.setOnClickListener {
            resetLoginView(2)
        }
        btnRegister?.setOnClickListener {
            resetLoginView(3)
        }

        tvGetImgCode?.setOnClickListener {
            loadImgCode(uid)
        }

        //获取验证码
        tvGetPhoneCode?.setOnClickListener { v: View ->
            if (DoubleCLickUtils.isFastDoubleClick(v)) {
                // Ignores a tap that DoubleCLickUtils counts as too soon after the previous one.
                return@setOnClickListener
            }
            // Both values are reread on every tap, so an edited phone number is used. The checks
            // stop at the first empty field, and no request is sent until phone and captcha are
            // both present.
            phone = etPhoneNum?.text?.trim()?.toString()
            imgCode = etImgCode?.text?.trim()?.toString()
            if (phone.isNullOrEmpty()){
                ToastUtils.normal("请输入手机号")
            }else{
                if (imgCode.isNullOrEmpty()){
                    ToastUtils.normal("请输入图形验证码")
                }else{
                    getCodeByImgCode()
                }
            }
        }
        // Flips the consent flag and swaps the checkbox image to match it.
        ivCheckAgreement?.setOnClickListener {
            if (isAgreement){
                isAgreement = false
                ivCheckAgreement?.setImageResource(R.drawable.login_demo_uncheck_cus)
            }else{
                isAgreement = true
                ivCheckAgreement?.setImageResource(R.drawable.login_demo_check_cus)
            }
        }
        // A tap anywhere in the set-password row switches the field between masked and plain text,
        // and the eye icon follows.
        layoutPasswordSet?.setOnClickListener {
            if (isShowSetPassword){
                isShowSetPassword = false
                ivPasswordSetShow?.setImageResource(R.drawable.ic_password_hide)
                etPasswordSet?.transformationMethod = PasswordTransformationMethod.getInstance()
            }else{
                isShowSetPassword = true
                ivPasswordSetShow?.setImageResource(R.drawable.ic_password_show)
                etPasswordSet?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
        tvUserAgreement?.setOnClickListener{
            WebAgreementActivity.start(mContext,userAgreement,"用户协议")
        }
        tvPrivacyAgreement?.setOnClickListener{
            WebAgreementActivity.start(mContext,privacyAgreement,"隐私政策")
        }

        // A two-second double-click window stops one tap sequence from sending the same login or
        // registration twice.
        btnLogin?.setOnClickListener { v: View ->
            if (DoubleCLickUtils.isFastDoubleClick(v, 2000)) {
                return@setOnClickListener
            }
            if (loginType == 1){
                toPasswordLogin()
            }else if (loginType == 2){
                toPhoneCodeLogin()
            }else{
                toRegister()
            }
        }
    }

    /**
     * First greys all three tabs and hides every mode-specific row, then shows the rows for the
     * given type. For example, type 2 shows the captcha row, its refresh link and the SMS-code
     * row, but no password row. The phone field and login button are never hidden. A value outside
     * 1 to 3 still gets stored and leaves all optional rows hidden, and the login button then
     * takes the registration path.
     */
    private fun resetLoginView(type:Int){
        loginType = type
        btnPasswordLogin?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_gray_3))
        btnPhoneCodeLogin?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_gray_3))
        btnRegister?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_gray_3))
        etInviteCode?.visibility = View.GONE
        layoutPassword?.visibility = View.GONE
        layoutImgCode?.visibility = View.GONE
        tvGetImgCode?.visibility = View.GONE
        layoutPhoneCode?.visibility = View.GONE
        layoutPasswordSet?.visibility = View.GONE
        when(type){
            1->{
                btnPasswordLogin?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_black))
                layoutPassword?.visibility = View.VISIBLE
            }
            2->{
                btnPhoneCodeLogin?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_black))
                layoutImgCode?.visibility = View.VISIBLE
                tvGetImgCode?.visibility = View.VISIBLE
                layoutPhoneCode?.visibility = View.VISIBLE
            }
            3->{
                btnRegister?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_black))
                etInviteCode?.visibility = View.VISIBLE
                layoutImgCode?.visibility = View.VISIBLE
                tvGetImgCode?.visibility = View.VISIBLE
                layoutPhoneCode?.visibility = View.VISIBLE
                layoutPasswordSet?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads phone and login password, then checks phone, password and consent in that order. Only
     * when all three pass does it show the loading dialog and send the request.
     */
    private fun toPasswordLogin(){
        phone = etPhoneNum?.text?.toString()?.trim()
        password = etPassword?.text?.toString()?.trim()
        if (phone.isNullOrEmpty()){
            ToastUtils.normal("请输入手机号")
        }else{
            if (password.isNullOrEmpty()){
                ToastUtils.normal("请输入密码")
            }else{
                if (!isAgreement){
                    ToastUtils.normal("请阅读并同意协议")
                }else{
                    showLoadingDialog()
                    login()
                }
            }
        }
    }

    /**
     * Same order as password login, but the SMS code replaces the password. Fetching the code is a
     * separate step through the captcha button.
     */
    private fun toPhoneCodeLogin(){
        phone = etPhoneNum?.text?.toString()?.trim()
        code = etPhoneCode?.text?.trim()?.toString()
        if (phone.isNullOrEmpty()){
            ToastUtils.normal("请输入手机号")
        }else{
            if (code.isNullOrEmpty()){
                ToastUtils.normal("请输入验证码")
            }else{
                if (!isAgreement){
                    ToastUtils.normal("请阅读并同意协议")
                }else{
                    showLoadingDialog()
                    login()
                }
            }
        }
    }

    /**
     * Reads the set-password field, not the login password field. Checks run in this order: invite
     * code, phone, password format, SMS code, consent. Each failure shows one toast and stops.
     */
    private fun toRegister(){
        inviteCode = etInviteCode?.text?.toString()?.trim()
        phone = etPhoneNum?.text?.toString()?.trim()
        code = etPhoneCode?.text?.trim()?.toString()
        password = etPasswordSet?.text?.trim()?.toString()
        if (inviteCode.isNullOrEmpty()){
            ToastUtils.normal("请输入邀请码")
        }else{
            if (phone.isNullOrEmpty()){
                ToastUtils.normal("请输入手机号")
            }else{
                // The format rule itself lives in PublicUtils.isPasswordValid. The toast only
                // describes it to the user.
                if (!PublicUtils.isPasswordValid(password.toString())){
                    ToastUtils.normal("请输入正确格式的密码，只能由数字、英文大小写、符号组成，6-18位")
                }else{
                    if (code.isNullOrEmpty()){
                        ToastUtils.normal("请输入验证码")
                    }else{
                        if (!isAgreement){
                            ToastUtils.normal("请阅读并同意协议")
                        }else{
                            showLoadingDialog()
                            login()
                        }
                    }
                }
            }
        }

    }

    /**
     * Cancels any running timer first, so a second successful request restarts the 60-second count
     * instead of two timers writing to the same button. Each one-second tick shows whole seconds
     * by integer division; for example, 45300 ms left shows 45. The button stays grey and
     * unclickable until onFinish restores its text, red colour and clicks.
     */
    private fun startCountdown(){
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsUntilFinished = millisUntilFinished / 1000
                tvGetPhoneCode?.text = "重新获取($secondsUntilFinished)s"
                tvGetPhoneCode?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
                tvGetPhoneCode?.isClickable = false
            }
            override fun onFinish() {
                tvGetPhoneCode?.text = "获取验证码"
                tvGetPhoneCode?.setTextColor(ColorUtils.getColor(com.dalvoza.star.R.color.tv_red_2))
                tvGetPhoneCode?.isClickable = true
            }
        }
        countDownTimer?.start()
    }

    /**
     * Takes a fresh uid from the current time in milliseconds and builds the captcha address from
     * it. Memory and disk caching are both off, so every load goes to the server and a refresh
     * never shows a stale image.
     */
    private fun loadImgCode(phone: String?) {
        uid = System.currentTimeMillis().toString()
        val url = MyContants.urlBase + "applet/captcha/graphics?uid=$uid&type=png"
        val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        System.currentTimeMillis()
        // The null check allows the non-null assertion passed to Glide.
        if (ivImgCode != null) {
            Glide.with(mContext).setDefaultRequestOptions(options).load(url).into(ivImgCode!!)
        }
    }

    override fun initAction() {

    }

    /**
     * Cancelling before the views are torn down keeps onTick and onFinish from writing to a
     * detached button. The reference is then cleared.
     */
    override fun onDestroyView() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    /**
     * The observers are bound to this dialog, so they deliver only while it is active. Each one
     * ends a step started by a click handler.
     */
    override fun initObserver() {
        mViewModel?.run {
            getCodeByImgCodeResult.observe(this@AppLoginDialog){
                ToastUtils.normal("获取验证码成功")
                startCountdown()
            }
            // For userStatus -1 the dialog switches to registration mode and keeps the typed
            // phone. For 2 it saves the token and login info, then shows
            // AccountDeleteLoginNoticeDialog for the phone as a child dialog. For 0 it hands the
            // data to MyApplication and fetches the profile, with the loading dialog staying up
            // until that reply. Any other status, or a null result, matches no branch.
            appLoginResult.observe(this@AppLoginDialog){
                if (it?.userStatus == -1){
                    hideLoadingDialog()
                    resetLoginView(3)

                }else if (it?.userStatus == 2){
                    hideLoadingDialog()
                    TokenUtils.saveToken(it.sessionId)
                    UserInfoUtil.saveUserLoginInfo(it)
                    AccountDeleteLoginNoticeDialog.newInstance(phone).showNow(
                        childFragmentManager,
                        ""
                    )
                }else if (it?.userStatus == 0){
                    handleLoginInfo(it)
                    getUserInfoById()
                }
            }
            // Hides the loading dialog, passes the profile on, then closes the sheet. In this
            // class, this observer is the only place where a successful sign-in closes the dialog.
            getUserInfoByIdResult.observe(this@AppLoginDialog){
                hideLoadingDialog()
                handleUserInfo(it)
                dismissAllowingStateLoss()
            }

        }
    }

    /**
     * Forwards only non-null login data to MyApplication.
     */
    private fun handleLoginInfo(data: UserInfo?) {
        if (data != null) {
            MyApplication.handleLoginInfo(data)
        }
    }
    /**
     * Forwards only non-null profile data to MyApplication.
     */
    private fun handleUserInfo(data: UserInfo?) {
        if (data != null) {
            MyApplication.handleUserInfo(data)
        }
    }
}
