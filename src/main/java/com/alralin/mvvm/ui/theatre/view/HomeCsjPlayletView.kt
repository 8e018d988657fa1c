/*
 * Shows a home-screen panel: a horizontal category strip, a three-column grid of dramas from
 * DJXSdk, and a lucky-draw notice whose button opens a web page. getClassList fetches category
 * names, rebuilds the strip behind a fixed first entry with id 0, and selects that entry.
 * Selecting a category unchecks the others, then loads every drama for id 0 or the dramas of that
 * title into one shared list bound to the grid adapter. Each drama load bumps dramaRequestSeq, so
 * a late response from an older request is ignored. Tapping a drama opens the detail screen when
 * the user is logged in, and otherwise posts a login event.
 */
package com.alralin.mvvm.ui.theatre.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.im.app.R as ImAppR
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.TextUtil
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.contants.H5Contants
import com.alralin.mvvm.adapter.theatre.CsjPlayletClassAdapter
import com.alralin.mvvm.adapter.theatre.TheatrePlayletJingxuanAdapter
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.VideoGoldenBeanInfo
import com.alralin.mvvm.ui.playlet.CsjPlayletDetailActivityDark
import com.alralin.mvvm.ui.theatre.CategoryInfo
import com.alralin.webview.WebWelfareMallActivity
import com.normedex.gxsewl.R

class HomeCsjPlayletView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null

    private var tvLuckNotice: TextView? = null
    private var layoutLuckNotice: LinearLayout? = null
    private var tvLuckDoor: TextView? = null
    private var rvPlayletClass: RecyclerView? = null
    private var rvData: RecyclerView? = null
    private var classAdapter: CsjPlayletClassAdapter? = null
    private var playletAdapter: TheatrePlayletJingxuanAdapter? = null

    /**
     * Both lists are created in initView and handed to the adapters. After that they are only
     * cleared and refilled, never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private lateinit var mCategoryList: ArrayList<CategoryInfo>
    private lateinit var mDuanjuList: ArrayList<DJXDrama>
    private val TAG = "请求--HomeCsjPlayletView："
    /**
     * Incremented by getDramaByCategory and getDramaAll. Each callback compares its captured value
     * with the current one before touching the grid.
     */
    private var dramaRequestSeq = 0

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes a
        // single child of this LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_home_csj_playlet_view, this, false)
        addView(rootView)
        // initView must run before the two RecyclerView setups because it creates the lateinit
        // lists the adapters are built from. In any other order the property access would throw.
        initView(rootView)
        initClassRecycleView()
        initPlayletRecycleView()
        initListener()
    }

    private fun initView(rootView: View?) {
        rvPlayletClass = rootView?.findViewById(R.id.rv_class)
        rvData = rootView?.findViewById(R.id.rv_data)
        layoutLuckNotice = rootView?.findViewById(R.id.layout_luck_notice)
        tvLuckNotice = rootView?.findViewById(R.id.tv_luck_notice)
        tvLuckDoor = rootView?.findViewById(ImAppR.id.tv_confirm)

        mCategoryList = ArrayList()
        mDuanjuList = ArrayList()

        TextUtil.setTextViewGradientColorHorizontal(
            tvLuckNotice,
            ColorUtils.parseColors("#F2DE7B"),
            ColorUtils.parseColors("#E46F81")
        )
    }

    private fun initListener() {
        // A fast repeat tap on the button is dropped, so one tap starts at most one web activity.
        tvLuckDoor?.setOnClickListener { view ->
            if (DoubleCLickUtils.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            // The session id is appended directly to the end of the URL constant, followed by a
            // userId query parameter.
            val goldenBeanUrl =
                H5Contants.URL_GoldenBean_LuckDraw + UserInfoUtil.getSessionId() + "&userId=" + UserInfoUtil.getUserId()
            // The page URL travels in the "data" extra of the intent.
            context.startActivity(Intent(context, WebWelfareMallActivity::class.java).apply {
                putExtra("data", goldenBeanUrl)
            })
        }
    }

    fun showLuckNotice(goldenBeanInfo: VideoGoldenBeanInfo?) {
        // A null info object, or any baseIsOn value other than 1, hides the whole notice row.
        if (goldenBeanInfo?.baseIsOn == 1) {
            layoutLuckNotice?.visibility = View.VISIBLE
            tvLuckNotice?.isSelected = true
        } else {
            layoutLuckNotice?.visibility = View.GONE
        }
    }

    var onClickRankListItemListener: ((PlayletInfoModel) -> Unit)? = null

    private fun initClassRecycleView() {

        classAdapter = CsjPlayletClassAdapter(mCategoryList)
        val classLayoutManager = LinearLayoutManager(context)
        classLayoutManager.orientation = RecyclerView.HORIZONTAL
        rvPlayletClass?.layoutManager = classLayoutManager
        rvPlayletClass?.adapter = classAdapter
        // The tapped chip is scrolled into view first. The item is then looked up from the
        // adapter's data and passed on; a null result makes setOnClassItemClick do nothing.
        classAdapter?.setOnItemClickListener { adapter, view, position ->
            rvPlayletClass?.scrollToPosition(position)
            setOnClassItemClick(classAdapter?.data?.safeGet(position))
        }
    }

    private fun initPlayletRecycleView() {
        playletAdapter = TheatrePlayletJingxuanAdapter(mDuanjuList)
        val layoutManager = GridLayoutManager(context, 3)
        rvData?.layoutManager = layoutManager
        rvData?.adapter = playletAdapter
        playletAdapter?.setOnItemClickListener { adapter, view, position ->
            if (UserInfoUtil.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                val mDrama = this.playletAdapter?.data?.safeGet(position)
                val intent = Intent(context, CsjPlayletDetailActivityDark::class.java)
                // The drama is passed through the activity's outerDrama property rather than the
                // intent, so it is set before startActivity.
                CsjPlayletDetailActivityDark.outerDrama = mDrama
                context.startActivity(intent)
            }
        }
    }

    fun getClassList() {
        // This returns early once the drama grid holds any item. The category request therefore
        // runs only while the grid is empty, for example on first show.
        if (mDuanjuList.size > 0) return
        DJXSdk.service().requestDramaCategoryList(object : IDJXService.IDJXCallback<List<String>> {
            override fun onSuccess(categoryList: List<String>?, p1: DJXOthers?) {
                // A null category list leaves the strip unchanged. A non-null list rebuilds it
                // from scratch, so repeated successes do not add duplicate entries.
                categoryList?.apply {
                    mCategoryList.clear()
                    // The fixed first entry has id 0 and starts checked. Names from the SDK get
                    // ids index + 1; for example, ["A","B"] yields ids 0, 1 and 2, matching their
                    // list positions.
                    mCategoryList.add(CategoryInfo(0, "推荐", true))
                    categoryList.forEachIndexed { index, title ->
                        CategoryInfo(index + 1, title, false).apply {
                            mCategoryList.add(this)
                            LogUtil.d(TAG + "drama category: ${this.toString()}")
                        }
                    }
                    rvPlayletClass?.adapter?.notifyDataSetChanged()

                    // The fixed first entry is always checked at this point, so first() finds it.
                    // Selecting it triggers getDramaAll as the initial load.
                    val categoryInfo = mCategoryList.first { it.checked }
                    setOnClassItemClick(categoryInfo)
                }
            }

            // Only logs the failure. The strip keeps whatever it held before.
            override fun onError(errCode: DJXError) {
                LogUtil.d(TAG + "by jdoe. request failed, code = " + errCode + ".code, msg = " + errCode + ".msg")
            }
        })
    }

    /**
     * This keeps exactly one category checked. It then picks the data source: id 0 loads all
     * dramas, and any other id requests dramas by its title string.
     */
    private fun setOnClassItemClick(categoryInfo: CategoryInfo?) {
        categoryInfo?.apply {
            mCategoryList.forEach {
                it.checked = false
            }
            // a category's id is also its index in mCategoryList
            mCategoryList[id].checked = true
            rvPlayletClass?.adapter?.notifyDataSetChanged()

            if (id != 0) {
                getDramaByCategory(title)
            } else {
                getDramaAll()
            }

        }

    }

    private fun getDramaByCategory(category: String) {
        // Example: the user taps category B (seq 1), then the first entry (seq 2). If B's response
        // arrives last, 1 != 2, so it is discarded and the full list stays on screen.
        val seq = ++dramaRequestSeq
        DJXSdk.service()
            .requestDramaByCategory(
                category,
                1,
                1000,
                1,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(dramaList: List<DJXDrama>?, p1: DJXOthers?) {
                        // The list is cleared even when dramaList is null, which leaves the grid
                        // empty. Category and full-list requests fill the same list, so only the
                        // response to the latest request is shown.
                        if (seq != dramaRequestSeq) return
                        mDuanjuList.clear()
                        dramaList?.forEach {
                            mDuanjuList.add(it)
                        }
                        rvData?.adapter?.notifyDataSetChanged()
                    }

                    // A failed request only logs. The grid keeps its previous dramas, and
                    // dramaRequestSeq is not rolled back.
                    override fun onError(errCode: DJXError) {
                        LogUtil.d(TAG + "drama category: request failed, code = " + errCode + ".code, msg = " + errCode + ".msg")
                    }
                }
            )
    }

    private fun getDramaAll() {
        // This shares dramaRequestSeq with getDramaByCategory, so whichever of the two was called
        // last owns the grid.
        val seq = ++dramaRequestSeq
        DJXSdk.service()
            .requestAllDrama(
                1,
                1000,
                false,
                object : IDJXService.IDJXCallback<List<DJXDrama>> {
                    override fun onSuccess(dramaList: List<DJXDrama>?, p1: DJXOthers?) {
                        // A stale response returns before clearing, so an outdated reply never
                        // empties the grid.
                        if (seq != dramaRequestSeq) return
                        mDuanjuList.clear()
                        dramaList?.forEach {
                            mDuanjuList.add(it)
                        }
                        rvData?.adapter?.notifyDataSetChanged()
                    }

                    override fun onError(errCode: DJXError) {
                        LogUtil.d(TAG + "drama category: request failed, code = " + errCode + ".code, msg = " + errCode + ".msg")
                    }
                }
            )
    }


}
