/*
 * Searches tasks by name. The search button reads the trimmed keyword, drops an empty one, and
 * asks the view model, passing the optional "type" extra as the mini-program type. The observer
 * replaces the list with the result rows and adds an empty view when the list is empty. A tapped
 * result opens the page for that task's kind.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.model.StarPushTaskPlayletListReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushTaskDetailActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/**
 * Searches the promotion tasks by name, of every kind or of one mini-program type (type "1": the
 * drama theatres); a result opens its task page.
 */
class StarPushSearchTaskActivity : BaseMvvmActivity<StarPushViewModel>() {
    private val dataAdapter = StarPushStarMapTaskAdapter2(null)

    override fun getLayoutId(): Int = R.layout.activity_star_push_search

    override fun initView() {
        setTitle("搜索任务")
        findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        // open picks the detail page from the task's mini-program type and type.
        dataAdapter.setOnItemClickListener { _, _, position -> StarPushTaskDetailActivity.open(mContext, dataAdapter.data[position]) }
        findViewById<View>(R.id.tv_search).setOnClickListener {
            val keyword = findViewById<EditText>(R.id.et_search_keyword).text.toString().trim()
            // A blank or spaces-only keyword sends no request.
            if (keyword.isEmpty()) return@setOnClickListener
            hideKeyboard()
            // A missing or non-numeric type extra becomes null; for example "1" gives 1 and "abc"
            // gives null.
            mViewModel?.getStarPushSearchTaskList(
                StarPushTaskPlayletListReq(miniProgramType = intent.getStringExtra("type")?.toIntOrNull(), name = keyword)
            )
        }
    }

    override fun initData() {}

    override fun initObserver() {
        mViewModel?.getStarPushTaskPlayletListResult?.observe(this) {
            dataAdapter.setList(it?.rows)
            // The empty view is attached only when the list is still empty after the update.
            if (dataAdapter.data.isEmpty()) {
                dataAdapter.setEmptyView(StarEmptyDataView(mContext).apply { setEmptyType(StarEmptyDataView.noListData) })
            }
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, type: String? = null) {
            // A null type is stored as a null extra, which the search then reads as no type.
            context.startActivity(Intent(context, StarPushSearchTaskActivity::class.java).putExtra("type", type))
        }
    }
}
