/*
 * Shows a free-playlet home feed whose HomeCsjPlayletView loads its class list only after the DJX
 * SDK reports a successful start. initView kicks off SDK initialisation and registers a bus
 * listener. A successful DPStartEvent triggers a one-time init, while every onResume reloads the
 * view and requests golden-bean info. The observer hands that info to the view's luck notice. The
 * listener added in initView is removed again in onDestroyView.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.sdk.djx.DJXSdk
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.alralin.app.InitApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.DPStartEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.ui.theatre.view.HomeCsjPlayletView
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R
import kotlin.jvm.JvmStatic

class HomeFreeFragment : BaseMvvmFragment<PlayletViewModel>() {

    private var fragmentBg: ConstraintLayout? = null
    private var layoutRefresh: CustomRefreshLayout? = null
    private var pageNum = 1
    private var homeCsjPlayletView: HomeCsjPlayletView? = null
    private var ivTopBg: ImageView? = null
    /**
     * Guards init so that repeated successful DPStartEvents load the widget only once. onResume
     * and pull-to-refresh call initWidget directly and are not limited by this flag.
     */
    private var isInited = false

    companion object {
        @JvmStatic
        fun newInstance(): HomeFreeFragment {
            val fragment = HomeFreeFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home_free
    }

    override fun initView(mRootView: View) {
        InitApplication.initDP()
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initRefreshLayout()
        initViewListener()
    }

    private fun initDataView(mRootView: View?) {
        layoutRefresh = mRootView?.findViewById(R.id.layout_refresh)
        homeCsjPlayletView = mRootView?.findViewById(R.id.csj_playlet)
        fragmentBg = mRootView?.findViewById(com.dalvoza.star.R.id.fragment_bg)
        ivTopBg = mRootView?.findViewById(com.dalvoza.pet.R.id.iv_top_bg)
    }

    private fun requestData() {
        initWidget()
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // Pull-to-refresh resets pageNum to 1 and reloads the class list. The refresh indicator is
        // closed right away rather than when loading completes.
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            initWidget()
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            pageNum++
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initViewListener() {

    }

    override fun initObserver() {
        // Uses the fragment as lifecycle owner. Each result of the request made in onResume is
        // passed to the playlet view's luck notice.
        mViewModel?.getPlayletGoldenBeanInfoResult?.observe(this) { goldenBeanInfo ->
            homeCsjPlayletView?.showLuckNotice(goldenBeanInfo)
        }
    }

    private fun getGoldenBeanInfo() {
        mViewModel?.getPlayletGoldenBeanInfo()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Runs on every resume, so returning to this screen reloads the class list (or starts the
     * retry loop) and asks for golden-bean info again.
     */
    override fun onResume() {
        super.onResume()
        requestData()
        getGoldenBeanInfo()
    }

    /**
     * Of the three event types checked, only a successful DPStartEvent leads to any action.
     */
    private val function = IBusListener { event ->
        if (event is LoginEvent) {
            val isSuccess = event.isSuccess
        } else if (event is DPStartEvent) {
            if (event.isSuccess) {
                init()
            }
        } else if (event is AppEvent) {
            val type = event.type
        }
    }

    private fun init() {
        if (isInited) {
            return
        }

        initWidget()

        isInited = true
    }

    private fun initWidget() {
        // While the SDK has not started, another attempt is posted 300 ms later on the root view,
        // and initialisation is requested again. Once the view is gone, view is null and no
        // further retry is scheduled, which ends the loop.
        if (!DJXSdk.isStartSuccess()){
            view?.postDelayed({ initWidget() }, 300)
            //有可能没加载上
            InitApplication.initDP()
            return
        }

        homeCsjPlayletView?.getClassList()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the same listener instance registered in initView, so events stop reaching a
        // fragment whose view is destroyed.
        Bus.getInstance().removeListener(function)
    }
}
