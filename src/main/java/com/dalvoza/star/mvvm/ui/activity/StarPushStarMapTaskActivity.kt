/*
 * Shows a paged list of star map tasks that the user narrows with four filter dialogs or an AI
 * toggle, and loads each page through StarPushViewModel. Filter picks, the AI toggle,
 * pull-to-refresh and load-more all change the shared pageNum and filter fields, then call
 * getTaskList, which builds a request from that state. The response comes back through the
 * observer set up in initObserver. That observer replaces the adapter's rows when pageNum is 1 and
 * appends them otherwise, so pageNum must be set before each request. Tapping a row opens the
 * detail screen for that task.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.star.R
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.calrolix.lib_core.extension.safeGet
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.dialog.StarMapAccountBindDialog
import com.dalvoza.star.mvvm.dialog.StarPushStarMapTaskFilterDialog
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 星图任务【星推版】
 */
class StarPushStarMapTaskActivity : BaseMvvmActivity<StarPushViewModel>() {

    /**
     * The four filter fields hold the current dialog selections, and null means no filter for that
     * field. They are public, and getTaskList reads them only while the AI toggle is off.
     */
    var productCategory:Int?=null
    var videoType :Int?=null
    var evaluateType:Int?=null
    var brand:String?=null

    /**
     * Holds the page to request next. The observer also reads it to choose between replacing and
     * appending rows. It starts at 1, and every refresh path resets it to 1.
     */
    private var pageNum = 1
    private var demandName:String?=null

    private var ivBack:ImageView?=null
    private var layoutSearch : ConstraintLayout?=null
    private var layoutBind : LinearLayout?=null
    private var rvData: RecyclerView?=null
    private var layoutRefresh : StarCustomRefreshLayout?=null

    private var layoutProduct : LinearLayout?=null
    var tvProduct:TextView?=null
    private var layoutType : LinearLayout?=null
    var tvType:TextView?=null
    private var layoutEvaluate : LinearLayout?=null
    var tvEvaluate:TextView?=null
    private var layoutBrand : LinearLayout?=null
    var tvBrand:TextView?=null
    private var layoutAi : LinearLayout?=null
    private var tvAiDefault : TextView?=null
    /**
     * When true, getTaskList sends only ai = 1 and the page number. The four filter fields keep
     * their values and apply again once the toggle is turned off.
     */
    private var isCheckedAi = false

    private var dataAdapter: StarPushStarMapTaskAdapter2?=null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StarPushStarMapTaskActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_star_push_star_map_task
    }

    /**
     * The order matters because views are looked up first, so the later steps find non-null
     * references. If the lookup came later, their null-safe calls would do nothing.
     */
    override fun initView() {
        initDataView()
        initRefreshLayout()
        initRecycleView()
        initViewListener()
    }

    private fun initDataView() {
        ivBack = findViewById(R.id.iv_back)
        layoutSearch = findViewById(R.id.layout_search)
        layoutBind = findViewById(R.id.layout_bind)
        rvData = findViewById(R.id.rv_data)
        layoutRefresh = findViewById(R.id.layout_refresh)

        layoutProduct = findViewById(R.id.ll_product)
        tvProduct = findViewById(R.id.tv_tab_product)
        layoutType = findViewById(R.id.ll_type)
        tvType = findViewById(R.id.tv_tab_type)
        layoutEvaluate = findViewById(R.id.ll_evaluate)
        tvEvaluate = findViewById(R.id.tv_tab_evaluate)
        layoutBrand = findViewById(R.id.ll_brand)
        tvBrand = findViewById(R.id.tv_tab_brand)
        layoutAi = findViewById(R.id.ll_ai)
        tvAiDefault = findViewById(R.id.tv_ai_default)

        layoutSearch?.background = DrawableUtil.getShapeBorder(30, R.color.white, 0.5f, R.color.color_ee48a9)
    }

    /**
     * 获取任务列表
     */
    fun getTaskList(){
        // A fresh request is built on each call, so no field carries over from a previous call.
        // For example, with AI on the request has ai = 1 and no productCategory, even if a product
        // was picked earlier.
        val req = StarMapTaskReq()
        req.pageNum = pageNum

        if (isCheckedAi){
            req.ai = 1
        }else{
            req.productCategory = productCategory
            req.videoType = videoType
            req.evaluateType = evaluateType
            req.brand = brand
        }

        mViewModel?.getStarMapTaskList(req)
    }

    private fun initRefreshLayout() {
        // finishRefresh and finishLoadMore are called right after the request is sent, not when
        // the response arrives.
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        //刷新
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            getTaskList()
            layoutRefresh?.finishRefresh()
        }
        //上拉加载更多
        layoutRefresh?.setOnLoadMoreListener {
            // The page is advanced before the request, so the observer sees pageNum above 1 and
            // appends. For example, the first pull from page 1 asks for page 2.
            pageNum++
            getTaskList()
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initRecycleView() {
        // The adapter starts with no data, and its rows come only from the observer.
        dataAdapter = StarPushStarMapTaskAdapter2(null)
        val mLayoutManager = LinearLayoutManager(mContext)
        rvData?.layoutManager = mLayoutManager
        rvData?.adapter = dataAdapter

        //星图任务信息
        dataAdapter?.setOnItemClickListener { _, _, position ->
            StarPushStarMapTaskDetailActivity.start(mContext,dataAdapter?.data?.safeGet(position))
        }

        val list : ArrayList<StarMapTaskModel> = ArrayList()
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
        list.add(StarMapTaskModel())
    }

    private fun initViewListener() {
        ivBack?.setOnClickListener {
            finish()
        }
        layoutSearch?.setOnClickListener {
            // Fast repeated taps are ignored, so the search screen is not opened twice.
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            StarPushSdkStarMapTaskSearchActivity.start(mContext)
        }
        layoutBind?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // The bind dialog gets a null argument and an empty tag, and showNow shows it at once.
            StarMapAccountBindDialog.newInstance(null).showNow(supportFragmentManager, "")
        }

        layoutProduct?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // Each filter tab passes its own number: 1 here, 2 for type, 3 for evaluate and 4 for
            // brand. The listener is attached after showNow. A selection with type 0 clears the
            // field and shows the all label. Picking type 5 stores 5 and shows its name.
            StarPushStarMapTaskFilterDialog.newInstance(1).apply{
            showNow(supportFragmentManager, "")
                setOnSelectTypeListener {
                    val isAll = it?.type == 0
                    if (isAll) {
                        productCategory = null
                        tvProduct?.text = "产品：全部"
                    } else{
                        productCategory = it?.type
                        tvProduct?.text = "产品：${it?.name}"
                    }
                    refreshData()
                }
            }
        }

        layoutType?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            StarPushStarMapTaskFilterDialog.newInstance(2).apply{
                showNow(supportFragmentManager, "")
                setOnSelectTypeListener {
                    val isAll = it?.type == 0
                    if (isAll) {
                        videoType = null
                        tvType?.text = "类型：全部"
                    } else{
                        videoType = it?.type
                        tvType?.text = "类型：${it?.name}"
                    }
                    refreshData()
                }
            }
        }

        layoutEvaluate?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            StarPushStarMapTaskFilterDialog.newInstance(3).apply{
                showNow(supportFragmentManager, "")
                setOnSelectTypeListener {
                    val isAll = it?.type == 0
                    if (isAll) {
                        evaluateType = null
                        tvEvaluate?.text = "考核：全部"
                    } else{
                        evaluateType = it?.type
                        tvEvaluate?.text = "考核：${it?.name}"
                    }
                    refreshData()
                }
            }
        }

        layoutBrand?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            StarPushStarMapTaskFilterDialog.newInstance(4).apply{
                showNow(supportFragmentManager, "")
                setOnSelectTypeListener {
                    val isAll = it?.type == 0
                    if (isAll) {
                        brand = null
                        tvBrand?.text = "品牌：全部"
                    } else{
                        // Unlike the other three filters, brand stores the selected name rather
                        // than the type number, though type 0 still means all.
                        brand = it?.name
                        tvBrand?.text = "品牌：${it?.name}"
                    }
                    refreshData()
                }
            }
        }

        // Each tap flips the flag and swaps the background and text colour to show the new state.
        // Both branches then reload from page 1.
        layoutAi?.setOnClickListener {
            if (isCheckedAi){
                isCheckedAi  = false
                layoutAi?.setBackgroundResource(R.drawable.shape_f8f9ff_f8f9ff_6dp)
                tvAiDefault?.setTextColor(ColorUtils.getColor(R.color.color_333333))
                refreshData()

            }else{
                isCheckedAi = true
                layoutAi?.setBackgroundResource(R.drawable.shape_6339c4_f8f9ff_6dp_border)
                tvAiDefault?.setTextColor(ColorUtils.getColor(R.color.color_6339c4))
                refreshData()
            }
        }
    }

    /**
     * Resetting to page 1 makes the observer replace the list, so results for new filters are not
     * appended to rows from the old ones.
     */
    private fun refreshData(){
        pageNum = 1
        getTaskList()
    }

    /**
     * The first load asks for page 1 with no filters and the AI toggle off.
     */
    override fun initData() {
        getTaskList()
    }

    /**
     * The layout has its own back button, so the base title bar is hidden.
     */
    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initObserver() {
        mViewModel?.getStarMapTaskListResult?.observe(this) { list ->
            if (list != null) {
                // A response with a null list is handled as an empty page.
                val dataList = list.list ?: ArrayList()
                if (pageNum == 1) {
                    dataAdapter?.setList(dataList)
                } else {
                    dataAdapter?.addData(dataList)
                }

                // An empty page turns load-more off, and only a later response with at least one
                // row turns it back on. For example, if page 3 returns 0 rows, further pulls stop.
                // A refresh that returns 10 rows enables them again.
                if (dataList.size > 0){
                    //还有数据则可以正常加载更多
                    layoutRefresh?.setEnableLoadMore(true)
                }else{
                    //没有数据则禁止加载更多
                    layoutRefresh?.setEnableLoadMore(false)
                }

                //空视图
                if ((dataAdapter?.data?.size?:0) < 1){
                    // The empty view is attached only when the adapter holds no rows after this
                    // update, such as when page 1 comes back empty.
                    val emptyView = StarEmptyDataView(mContext).apply {
                        setEmptyType(StarEmptyDataView.noListData)
                    }
                    dataAdapter?.setEmptyView(emptyView)
                }
            }
        }
    }
}
