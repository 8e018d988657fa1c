/*
 * Shows a paged withdrawal-history list, loading 10 rows per request and appending each page to
 * the adapter. Load-more advances pageNum before each fetch. The observer then marks the list
 * ended when a page is short, steps the page back on error, and reports completion to the
 * adapter's load-more module. Only the latest subscription is kept and disposed in onDestroy.
 */
package com.alralin.mvvm.ui.home

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.business.adapter.CashHistoryListAdapter
import com.alralin.model.bean.respon.UserCashInfo
import com.alralin.model.bean.respon.UserCashInfo.UserCashInfoDataItem
import com.alralin.network.HttpHelper
import com.normedex.gxsewl.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ObtainCashListActivity : AppCompatActivity() {
    private lateinit var mCashHistoryList: ArrayList<UserCashInfoDataItem>
    private lateinit var mCashHistoryListAdapter: CashHistoryListAdapter
    private lateinit var mContext: Context
    private val TAG = "ObtainCashListActivity"
    private var pageNum: Int = 1
    private var mDisposable: Disposable? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Emptying the bundle after the superclass fills it means a recreated activity starts with
        // no restored state.
        outState.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_obtain_cash_list)
        mContext = applicationContext
        initList()
        loadData()
    }

    private fun initList() {
        findViewById<ImageView>(R.id.iv_left_icon).setOnClickListener { finish() }
        mCashHistoryList = ArrayList<UserCashInfoDataItem>()

        findViewById<RecyclerView>(R.id.rlv_cash_list).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mCashHistoryListAdapter = CashHistoryListAdapter()
        mCashHistoryListAdapter.loadMoreModule.setOnLoadMoreListener {
            // The page is advanced before fetching; onError steps it back, so the next load-more
            // retries the same page.
            pageNum++
            loadData()
        }
        mCashHistoryListAdapter.setList(mCashHistoryList)
        findViewById<RecyclerView>(R.id.rlv_cash_list).adapter = mCashHistoryListAdapter
    }

    private fun loadData() {
        val observer: Observer<UserCashInfo> = object : Observer<UserCashInfo> {
            var isEnd = false
            override fun onSubscribe(d: Disposable) {
                // Each load replaces this reference, so onDestroy disposes only the most recent
                // request.
                mDisposable = d
            }
            override fun onNext(res: UserCashInfo) {
                // Only the string code "200" appends rows. Any other code adds nothing, and
                // onComplete still runs with isEnd false.
                if ("200" == res.code) {
                    val rows = res.data?.rows ?: arrayListOf()
                    // A page of 10 rows is treated as possibly followed by more, while 7 rows sets
                    // isEnd. An empty or null rows list also ends paging.
                    isEnd = rows.size < 10
                    refreshData(rows)
                }
            }

            override fun onError(e: Throwable) {
                e.printStackTrace()
                // The page never drops below 1, so a failed first load retries page 1.
                if (pageNum > 1) pageNum--
                mCashHistoryListAdapter.loadMoreModule.loadMoreFail()
            }

            override fun onComplete() {
                // Ending disables further load-more calls; otherwise the adapter is ready to
                // request the next page.
                if (isEnd) {
                    mCashHistoryListAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    mCashHistoryListAdapter.loadMoreModule.loadMoreComplete()
                }
            }
        }
        HttpHelper.getInstance().getCashInfoHistory(observer, pageNum, 10)

        val data = ArrayList<UserCashInfoDataItem>()
        refreshData(data)
    }

    private fun refreshData(data: ArrayList<UserCashInfoDataItem>) {
        mCashHistoryListAdapter.addData(data)
    }

    override fun onDestroy() {
        mDisposable?.dispose()
        super.onDestroy()
    }
}
