/*
 * Shows the user's diamond fragment balance and a paged list of fragment records, with
 * pull-to-refresh and load-more supplied by RefreshMvvmActivity. initData, each refresh and each
 * load-more ask the view model for both the balance info and the current page. Two observers then
 * write the answers into the header views and the adapter. pageNum is shared by the request side
 * and the list observer, which uses it to decide whether a page replaces or extends the list.
 */
package com.dalvoza.pet.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.refresh.RefreshMvvmActivity
import com.calrolix.lib_core.util.LogUtil
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.DebrisRecordAdapter
import com.dalvoza.pet.common.PetEmptyDataView
import com.bytedance.im.app.network.model.PageListReq
import com.dalvoza.pet.viewmodel.PetViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class DiamondDebrisActivity : RefreshMvvmActivity<PetViewModel>() {

    private var mAdapter: DebrisRecordAdapter? = null
    /**
     * The page to request next; it is reset to 1 on refresh and incremented on load-more.
     */
    private var pageNum = 1
    private var recyclerView: RecyclerView? = null
    private var tvBalance: TextView? = null
    private var tvToBeRelease: TextView? = null
    private var ivWenHao: ImageView? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DiamondDebrisActivity::class.java))
        }
    }

    override fun getChildViewLayoutId(): Int {
        return R.layout.activity_diamond_debris_record
    }

    override fun initView() {
        setTitle("钻石碎片")
        initDataView()
        initViewListener()
        initRecyclerView()
    }

    private fun initDataView() {
        recyclerView = findViewById(R.id.rv_data)
        tvBalance = findViewById(R.id.top_txt_balance)
        tvToBeRelease = findViewById(R.id.tv_to_be_release)
        ivWenHao = findViewById(R.id.iv_wenhao)
    }

    private fun getDebrisInfo() {
        mViewModel?.getDiamondDebrisInfo()
    }

    private fun getDebrisList() {
        val req = PageListReq()
        req.pageNum = pageNum
        // Pages are requested twenty rows at a time.
        req.pageSize = 20
        mViewModel?.getDiamondDebrisList(req)
    }

    private fun initViewListener() {
        ivWenHao?.setOnClickListener {
            DiamondDebrisRulesActivity.start(mContext)
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        pageNum = 1
        getDebrisInfo()
        getDebrisList()
        // The refresh indicator is closed right after the requests are sent, not when their
        // results arrive.
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Moves to the next page before requesting it; the balance is fetched again as well.
        pageNum++
        getDebrisInfo()
        getDebrisList()
        finishLoadMore()
    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(mContext)
        recyclerView?.layoutManager = layoutManager
        mAdapter = DebrisRecordAdapter(null)
        recyclerView?.adapter = mAdapter
    }

    override fun initData() {
        getDebrisInfo()
        getDebrisList()
    }

    override fun initObserver() {
        mViewModel?.getDiamondDebrisInfoResult?.observe(this) {
            tvBalance?.text = it?.diamondFragment
            tvToBeRelease?.text = "待释放：" + it?.toBeReleasedDiamondFragment
        }
        mViewModel?.getDiamondDebrisListResult?.observe(this) {
            val rows = it.rows ?: ArrayList()
            LogUtil.e("walletRecordListResult:${rows.size}")
            // Page 1 replaces the list so a refresh drops old rows; later pages are appended.
            if (pageNum == 1) {
                mAdapter?.setList(rows)
            } else {
                mAdapter?.addData(rows)
            }
            // Load-more stays on while pages return any rows. A short last page, say 7 rows, still
            // allows one more request; that request comes back empty and turns load-more off.
            if (rows.isNotEmpty()) {
                setEnableLoadMore(true)
            } else {
                setEnableLoadMore(false)
            }
            // Elvis binds before <, so the empty placeholder is set only when the adapter holds no
            // rows at all.
            if (mAdapter?.data?.size ?: 0 < 1) {
                val view = PetEmptyDataView(mContext)
                view.setEmptyType(PetEmptyDataView.noListData)
                mAdapter?.setEmptyView(view)
            }
        }
    }
}
