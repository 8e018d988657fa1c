/*
 * Full-screen page whose body is a ViewPager2 holding a single XingZuanVipFragment, with swiping
 * turned off. The base title bar and fit-system-window are both disabled, so initView builds the
 * pager and then pads the custom top bar by the status bar height. The back arrow in that bar
 * closes the activity.
 */
package com.alralin.mvvm.ui.vip

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.MyTextView
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

class AIRechargeActivity : BaseMvvmActivity<MyViewModel>(){
    companion object {
        /**
         * 入口
         * @param context
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, AIRechargeActivity::class.java)
            context.startActivity(intent)
        }

        private const val TAG = "RechargeVipActivity"
    }

    /**
     * Backing list handed to MyPagerAdapter2. It is rebuilt from scratch by initViewPager, so it
     * holds exactly one fragment after that call.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private var vipFragment: XingZuanVipFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_ai_recharge

    override fun isShowTitleBar() = false

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }
    override fun initObserver() {

    }
    
    override fun initView() {
        initViewPager()
        // With fit-system-window off, the layout starts under the status bar; top padding of
        // getStatusBarHeight() pushes the header contents below it.
        findViewById<ConstraintLayout>(R.id.top_layout)?.setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<ImageView>(R.id.top_back)?.setOnClickListener {
            finish()
        }
    }

    private fun getWalletInfo() {
        mViewModel?.getWallet()
    }

    private fun initTitleView(){
        setStatusBar(false)
        findViewById<ConstraintLayout>(R.id.clTitleLayout)?.setPadding(0, getStatusBarHeight(), 0, 0)
        findViewById<ImageView>(R.id.ivClose)?.setImageResource(R.drawable.arrow_left_white)
        findViewById<MyTextView>(R.id.tvCenterTitleText)?.text = "AI素材"
        findViewById<MyTextView>(R.id.tvCenterTitleText)?.setTextColor(ColorUtils.getColor(R.color.white))
        findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            finish()
        }
    }

    private fun initViewPager(){
        // Clearing first means calling initViewPager again replaces the page instead of adding a
        // second copy.
        mFragments.clear()
        vipFragment = XingZuanVipFragment.newInstance()
        // The !! cannot fail here because vipFragment was assigned on the line above.
        mFragments.add(vipFragment!!)
        findViewById<ViewPager2>(R.id.view_pager2)?.adapter = MyPagerAdapter2(supportFragmentManager,lifecycle,mFragments)
        // 禁用viewpager滑动
        findViewById<ViewPager2>(R.id.view_pager2)?.isUserInputEnabled = false
        findViewById<ViewPager2>(R.id.view_pager2)?.isNestedScrollingEnabled = true
        // The limit equals the page count, which is 1 here, so the only page is kept alive; the
        // list is never empty at this point, so the value is never 0.
        findViewById<ViewPager2>(R.id.view_pager2)?.offscreenPageLimit = mFragments.size
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()

    }

}
