/*
 * Runs the pet home screen. initData asks PetViewModel for pet and user info, and the observers in
 * initObserver then react to the results. They show the pet image from the CDN, open a
 * sex-selection dialog when no pet exists yet, or open a real-name dialog when the account needs
 * one. The dress-up and backpack dialogs shrink and raise the pet, hide the info panels and grow a
 * placeholder view, and dismissing them reverses this. Two Timers take turns: a quiet gap of 15–19
 * seconds, then a random speech bubble shown for 10 seconds. Bus events reload the pet info or
 * swap its image.
 */
package com.dalvoza.pet.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.LogUtil
import com.dalvoza.pet.R
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.IBusListener
import com.dalvoza.pet.bus.event.ExchangeEvent
import com.dalvoza.pet.bus.event.PetEvent
import com.dalvoza.pet.bus.event.RefreshEvent
import com.dalvoza.pet.dialog.BackPackDialog
import com.dalvoza.pet.dialog.DressUpDialog
import com.dalvoza.pet.dialog.RealNameDialog
import com.dalvoza.pet.dialog.ScoreTaskDialog
import com.dalvoza.pet.dialog.SelectSexDialog
import com.dalvoza.pet.dialog.TrendsDialog
import com.dalvoza.pet.network.SexReq
import com.dalvoza.pet.util.PetUserInfoUtil
import com.dalvoza.pet.util.RealManager
import com.dalvoza.pet.view.PetContributeView
import com.dalvoza.pet.view.PetInfoScoreView
import com.dalvoza.pet.view.PetInfoToolView
import com.dalvoza.pet.view.UserPetInfoView
import com.dalvoza.pet.viewmodel.PetViewModel

import java.util.Random
import java.util.Timer
import java.util.TimerTask

import kotlin.jvm.JvmStatic

class PetMainActivity : BaseMvvmActivity<PetViewModel>() {

    private var infoView: UserPetInfoView? = null
    private var contributeView: PetContributeView? = null
    private var toolView: PetInfoToolView? = null
    private var scoreView: PetInfoScoreView? = null
    /**
     * Three fifths of the screen height in pixels, for example 1200 on a 2000 px screen.
     * scrollToBottom grows the placeholder to this value minus 50dp, and scaleView moves the pet
     * up by 0.32 of the same height.
     */
    private var scrollDistance: Int = (3 * DipUtil.getScreenHeight() / 5f).toInt()
    private var ivBg: ImageView? = null
    private var ivDoor: ImageView? = null
    private var ivPerson: ImageView? = null
    private var viewPlace: View? = null
    private var topPlace: View? = null
    private var ivClose: ImageView? = null
    private var layoutRoot: ConstraintLayout? = null
    private var layoutTop: ConstraintLayout? = null
    private var tvDebrisDoor: TextView? = null
    private var llOuter: LinearLayout? = null
    private var tvContent: TextView? = null
    /**
     * conversationTimer counts down the quiet gap and showConversationTimer counts the bubble's 10
     * seconds. Each one is cancelled before it is replaced, and onPause cancels both.
     */
    private var conversationTimer: Timer? = null
    private var showConversationTimer: Timer? = null
    /**
     * Starts at -1. Each getPetInfoResult overwrites it with the pet's sex, or with null when
     * there is no pet. It is used as a path segment in the ExchangeEvent image URL.
     */
    private var sex: Int? = -1
    private var sexDialog: SelectSexDialog? = null
    /**
     * Stays -1 until getUserInfoResult sets it to 1 or 2. It is then passed to RealNameDialog.
     */
    private var realNameType: Int? = -1
    private var dressUpDialog: DressUpDialog? = null
    private var randomConversation = arrayOf(
        "主人，点我可以聊天哦",
        "主人，我想要一套新衣服",
        "主人，我可以帮你看天气",
        "主人，每天来看我可以领积分哦",
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_main
    }

    /**
     * The bus listener is registered here and removed in onDestroy. initViews must run before
     * setUserHead, because infoView is null until it is looked up.
     */
    override fun initView() {
        setStatusBar(true)
        Bus.getInstance().addListener(function)
        initViews()
        infoView?.setUserHead()
    }

    /**
     * Each view is looked up once and held in a nullable field, so later calls use ?. and do
     * nothing if an id is not found.
     */
    private fun initViews() {
        ivClose = findViewById(R.id.iv_close)
        toolView = findViewById(R.id.toolView)
        layoutRoot = findViewById(R.id.layout_root)
        ivBg = findViewById(R.id.iv_bg)
        ivDoor = findViewById(R.id.iv_door)
        viewPlace = findViewById(R.id.view_place)
        topPlace = findViewById(R.id.view_top_place)
        scoreView = findViewById(R.id.scoreView)
        ivPerson = findViewById(R.id.iv_person)
        infoView = findViewById(R.id.infoView)
        llOuter = findViewById(R.id.ll_outer)
        tvContent = findViewById(R.id.tv_content)
        contributeView = findViewById(R.id.contributeView)
        tvDebrisDoor = findViewById(R.id.tv_debris_door)

        layoutTop = findViewById(R.id.layout_top)
        // isSetFitSystemWindow returns false, so the top bar is padded by the status bar height to
        // keep its content clear of the status bar.
        layoutTop?.setPadding(0, getStatusBarHeight(), 0, 0)

        ivClose?.setOnClickListener {
            finish()
        }

        toolView?.apply {
            setOnClickDressUpListener {
                showDressUpDialog()
            }
            setOnClickKnapsackListener {
                showBackPackDialog()
            }
            setOnClickPropListener {
            }
            setOnClickDynamicListener {
                showDynamicDialog()
            }
            setOnClickFriendListener {
                FriendListActivity.start(mContext)
            }
        }

        scoreView?.setOnClickGetListener {
            showScoreTaskDialog()
        }
        scoreView?.setOnClickDonateListener {
        }

        ivPerson?.setOnClickListener {
            when (sex) {
                2 -> {

                }

                1 -> {

                }
            }
        }
        tvDebrisDoor?.setOnClickListener {
            DiamondDebrisActivity.start(mContext)
        }
    }

    /**
     * The result arrives through the getPetInfoResult observer. This is called from initData and
     * again from bus events.
     */
    private fun getPetInfo() {
        mViewModel?.getPetInfo()
    }

    /**
     * Every resume starts a fresh quiet-gap countdown, paired with the cancellation in onPause.
     */
    override fun onResume() {
        super.onResume()
        startConversationTimer()
    }

    private fun getUserInfo() {
        mViewModel?.getUserInfo()
    }

    private fun getBindStatusInfo() {
        mViewModel?.getUserBindStatus()
    }

    /**
     * Both requests answer asynchronously through the LiveData observers set up in initObserver.
     */
    override fun initData() {
        getPetInfo()
        getUserInfo()
    }

    override fun initObserver() {
        mViewModel?.let {
            // A realNameStatus of 0 takes precedence and gives type 1. Otherwise isRestartRealName
            // equal to 1 gives type 2. Either case then fetches the number that decides whether
            // the dialog opens. For example, status 0 with restart flag 1 still yields type 1.
            it.getUserInfoResult.observe(this) { result ->
                if ((result?.realNameStatus != null && result.realNameStatus == 0) || (result?.isRestartRealName == 1)) {
                    if (result?.realNameStatus != null && result.realNameStatus == 0) {
                        realNameType = 1
                    } else if (result?.isRestartRealName == 1) {
                        realNameType = 2
                    }
                    mViewModel.ocrGetRealNameNumber()
                }
            }

            // The dialog opens only for a positive count; 0 or less shows nothing.
            it.getRealNameNumberResult.observe(this) { result ->
                if (result > 0) {
                    showRealNameDialog()
                }
            }

            // A null result means no pet has been created, so the sex dialog opens. Otherwise the
            // image URL is the CDN base followed by imgPoolUrl, and the info fills the panels and
            // is cached in PetUserInfoUtil.
            it.getPetInfoResult.observe(this) { result ->
                if (result == null) {
                    showSexDialog()
                } else {
                    val url = LocalCacheUtil.getCdnUrl() + result.imgPoolUrl
                    LogUtil.i("getPetInfoResult:" + url)
                    ImageManager.getInstance().load(url, ivPerson)
                    infoView?.setUserInfo(result)
                    contributeView?.setInfoData(result)
                    PetUserInfoUtil.setPetUserInfo(result)
                }
                // Runs in both branches, so sex becomes null when there is no pet.
                sex = result?.sex
            }

            // Arrives after a choice in the sex dialog triggers createInfo. It loads the new
            // image, closes that dialog and caches the info.
            it.createInfoResult.observe(this) { result ->
                val url = LocalCacheUtil.getCdnUrl() + result.imgPoolUrl
                LogUtil.i("createInfoResult:" + url)
                ImageManager.getInstance().load(url, ivPerson)
                sexDialog?.dismiss()
                PetUserInfoUtil.setPetUserInfo(result)
            }

            // Each flag is forwarded to RealManager only when it is non-null.
            it.getUserBindStatusResult.observe(this) { result ->
                if (result != null) {
                    RealManager.getInstance().apply {
                        result.isRealName?.let {
                            isReal(it)
                        }
                        result.isAuthWx?.let {
                            setVxReal(it)
                        }
                        result.isAuthZfb?.let {
                            isAliReal(it)
                        }
                    }
                }
            }
        }
    }

    private fun showRealNameDialog() {
        val instance = RealNameDialog.newInstance(realNameType)
        instance.show(supportFragmentManager, "")
    }

    /**
     * Dismissing the dialog runs scaleView(false), undoing the shrink that scaleView(true) starts
     * right after show. The dim amount is written to the activity window's attributes.
     */
    private fun showDressUpDialog() {
        dressUpDialog = DressUpDialog.newInstance()
        dressUpDialog?.onDismissListener = { scaleView(ivPerson, false) }
        window.attributes.dimAmount = 1.0f
        dressUpDialog?.show(
            supportFragmentManager,
            ""
        )
        scaleView(ivPerson, true)
    }

    /**
     * Follows the same shrink-on-show and restore-on-dismiss pairing as the dress-up dialog.
     */
    private fun showBackPackDialog() {
        val backPackDialog = BackPackDialog.newInstance()
        backPackDialog.setOnDismissListener { scaleView(ivPerson, false) }
        window.attributes.dimAmount = 1.0f
        backPackDialog.show(
            supportFragmentManager, ""
        )
        scaleView(ivPerson, true)
    }

    private fun showDynamicDialog() {
        TrendsDialog.newInstance().showNow(supportFragmentManager, "")
    }

    /**
     * Picking a sex sends createInfo with that value. Closing the dialog finishes the whole
     * activity.
     */
    private fun showSexDialog() {
        sexDialog = SelectSexDialog()
        sexDialog?.apply {
            setOnSexSelectListener {
                mViewModel?.createInfo(SexReq().apply {
                    sex = it
                })
            }
            setOnClickCloseListener {
                finish()
            }
        }
        // showNow commits the fragment transaction immediately, not later.
        sexDialog?.showNow(supportFragmentManager, "")
    }

    private fun showScoreTaskDialog() {
        ScoreTaskDialog.newInstance().showNow(supportFragmentManager, "")
    }

    //占位View高度动画
    private fun scrollToBottom(isBottom: Boolean) {
        // When isBottom is true, the height animates from 1 up to scrollDistance minus 50dp; false
        // runs the reverse. For example, with scrollDistance 1200 and 50dp equal to 150 px, it
        // goes from 1 to 1050 over 500 ms, linearly.
        val mTranslationStartValue = if (isBottom) 1 else scrollDistance - DipUtil.dp2px(mContext, 50f)
        val mTranslationEndValue = if (isBottom) scrollDistance - DipUtil.dp2px(mContext, 50f) else 1
        val valueAnimator = ValueAnimator.ofInt(mTranslationStartValue, mTranslationEndValue)
        valueAnimator.duration = 500
        valueAnimator.interpolator = LinearInterpolator()
        //根据属性动画实时产生的值更新placeHolder中的参数
        valueAnimator.addUpdateListener { animation ->
            val value: Any? = animation?.animatedValue
            if (value != null) {
                // Each frame rewrites width and height on the ConstraintLayout params and
                // reassigns them so the layout is redone. The cast requires viewPlace to sit
                // directly in a ConstraintLayout.
                val layoutParams: ConstraintLayout.LayoutParams = viewPlace?.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.width = DipUtil.getScreenWidth()
                layoutParams.height= value as Int
                viewPlace?.layoutParams = layoutParams
            }
        }
        valueAnimator.start()
    }

    /**
     * Scales around the view's centre. On a 2000 px screen, traValue is 1200 × 0.32 = 384.
     * Reducing scales the view to 0.5 and moves it from 0 to -384; restoring goes from -384 back
     * to 0 at full scale. All three animations take 500 ms together.
     */
    private fun scaleView(view: View?, isReduce: Boolean) {
        if (view != null) {
            view.pivotX = view.width / 2f
            view.pivotY = view.height / 2f
            val traValue = (DipUtil.getScreenHeight().toFloat() * 3 / 5) * 0.32
            val objectAnimatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", if (isReduce) 0.5f else 1f)
            val objectAnimatorScaleY =
                ObjectAnimator.ofFloat(
                    view,
                    "scaleY",
                    if (isReduce) 0.5f else 1f
                )
            val objectAnimatorY =
                ObjectAnimator.ofFloat(
                    view,
                    "translationY",
                    if (isReduce) 0f else -(traValue).toFloat(),
                    if (isReduce) -(traValue).toFloat() else 0f
                )
            objectAnimatorScaleY.duration = 500
            objectAnimatorScaleX.duration = 500
            objectAnimatorY.duration = 500
            objectAnimatorScaleX.interpolator = LinearInterpolator()
            val set = AnimatorSet()
            set.playTogether(objectAnimatorScaleX, objectAnimatorScaleY, objectAnimatorY)
            set.start()
        }

        // Panel visibility and the placeholder animation run even when view is null.
        if (isReduce) {
            scoreView?.visibility = View.GONE
            toolView?.visibility = View.GONE
            infoView?.visibility = View.GONE
            contributeView?.visibility = View.GONE
        } else {
            scoreView?.visibility = View.VISIBLE
            toolView?.visibility = View.VISIBLE
            infoView?.visibility = View.VISIBLE
            contributeView?.visibility = View.VISIBLE
        }
        scrollToBottom(isReduce)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stops both countdowns while the screen is not in front.
     */
    override fun onPause() {
        super.onPause()
        conversationTimer?.cancel()
        showConversationTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    //启动对话定时器
    private fun startConversationTimer() {
        // The first tick runs at once, so a start of 15 reaches 0 on the tick at about 14 seconds.
        // The gap is therefore roughly 14 to 18 seconds.
        var second: Int = getRandomSecond()
        // A tick already posted when its timer was cancelled can still start a timer: the one
        // running is cancelled first, so no timer is left that onPause cannot reach.
        conversationTimer?.cancel()
        conversationTimer = Timer()
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread. runOnUiThread moves the counting and
                // view changes to the main thread, so second is only touched there.
                runOnUiThread {
                    second--
                    if (second <= 0) {
                        conversationTimer?.cancel()
                        showConversationTimer()
                    }
                }
            }
        }
        conversationTimer?.schedule(timerTask, 0, 1000)
    }

    /**
     * nextInt(5) gives 0 to 4, so the result is 15 to 19.
     */
    private fun getRandomSecond(): Int {
        val random = Random()
        return random.nextInt(5) + 15
    }

    //显示随机对话，持续10秒
    private fun showConversationTimer() {
        // Picks any index below the array size, shows the bubble, and hides it after the tenth
        // tick, about 9 seconds later. It then restarts the gap countdown, so the cycle repeats
        // until onPause.
        showConversationTimer?.cancel()
        showConversationTimer = Timer()
        var second = 10
        val random = Random()
        val index = random.nextInt(randomConversation.size)
        tvContent?.text = randomConversation[index]
        llOuter?.visibility = View.VISIBLE
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    second--
                    if (second <= 0) {
                        showConversationTimer?.cancel()
                        llOuter?.visibility = View.GONE
                        startConversationTimer()
                    }
                }
            }
        }
        showConversationTimer?.schedule(timerTask, 0, 1000)
    }

    /**
     * Both overrides turn off base-class chrome: no title bar and no system-window fitting. The
     * manual status bar padding makes up for the latter.
     */
    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isSetFitSystemWindow(): Boolean = false

    //接收总线事件，刷新宠物信息或形象
    private val function = IBusListener { iBusEvent ->
        if (iBusEvent is RefreshEvent) {
            getPetInfo()
        } else if (iBusEvent is ExchangeEvent) {
            val model = iBusEvent.model
            val url =
                "" + LocalCacheUtil.getCdnUrl() + "digital/" + sex + "/" + model.id + model?.suffix
            ImageManager.getInstance().load(url, ivPerson)
        } else if (iBusEvent is PetEvent) {
            when (iBusEvent.type) {
                PetEvent.EventTypeEnum.Dynamic_Update_Success,
                PetEvent.EventTypeEnum.Pet_Recharge_Gold_Success,
                PetEvent.EventTypeEnum.Dynamic_Give_Success -> getPetInfo()
                else -> {
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, PetMainActivity::class.java)
            context.startActivity(intent)
        }
    }
}
