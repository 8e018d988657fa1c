/*
 * Provides the playlet search screen: a keyword field, a tag list of past searches, and a clear
 * button. History is fetched through PlayletViewModel in initData and again in onRestart. The
 * observers set up in initObserver push each fetched list into the MyTagView, and a clear result
 * empties it. Typing a keyword or tapping a tag opens PlayletSearchResultActivity with that
 * keyword.
 */
package com.alralin.mvvm.ui.theatre

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.tagview.MyTagView
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.normedex.gxsewl.R

class PlayletSearchActivity : BaseMvvmActivity<PlayletViewModel>() {

    /**
     * Holds the last keyword searched, whether typed or taken from a tapped tag.
     */
    private var keyword = ""

    override fun isShowTitleBar(): Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_playlet_search
    }

    override fun initView() {
        initViewListener()
    }

    override fun initObserver() {
        mViewModel?.apply {
            // Each history result replaces the tag view's contents, always with style type 3.
            getPlayletSearchLogResult.observe(this@PlayletSearchActivity) { list ->
                findViewById<MyTagView>(R.id.tag_view)?.run {
                    setStyleType(3, list)
                }
            }

            // The clear result's payload is not read; the tags are emptied locally instead of
            // fetching history again.
            getPlayletSearchLogClearResult.observe(this@PlayletSearchActivity) {
                findViewById<MyTagView>(R.id.tag_view)?.run {
                    setStyleType(3, arrayListOf())
                }
            }
        }
    }

    /**
     * 获取搜索历史
     */
    private fun getPlayletSearchLog() {
        mViewModel?.getPlayletSearchLog()
    }

    /**
     * 清空搜索记录
     */
    private fun playletSearchLogClear() {
        mViewModel?.playletSearchLogClear()
    }

    private fun initViewListener() {
        // 返回事件
        findViewById<ImageView>(R.id.ivTitleLeftIcon)?.setOnClickListener {
            finish()
        }

        // 搜索事件
        findViewById<TextView>(R.id.tv_search)?.setOnClickListener {
            // Trimming means whitespace-only input such as "  " becomes "", so nothing is opened.
            this.keyword =
                findViewById<AppCompatEditText>(R.id.et_search_keyword)?.text?.trim()
                    .toString()
            if (keyword.isNotEmpty()) {
                PlayletSearchResultActivity.start(mContext, keyword)
            }
        }

        // 清空搜索记录
        findViewById<ImageView>(R.id.iv_clear_log)?.setOnClickListener {
            playletSearchLogClear()
        }

        // 用户点击搜索历史
        findViewById<MyTagView>(R.id.tag_view)?.setOnClickTagListener { tag ->
            this.keyword = tag
            // Copies the tapped tag into the field so the field shows it when the user comes back.
            findViewById<AppCompatEditText>(R.id.et_search_keyword)?.setText(keyword)
            PlayletSearchResultActivity.start(mContext, keyword)
        }
    }


    /**
     * 显示搜索记录
     */
    private fun showSearchHistory() {
        // Reads locally stored history through UserInfoUtil instead of through the ViewModel.
        val mSearchLogs = UserInfoUtil.getSearchHistory()
        findViewById<MyTagView>(R.id.tag_view)?.setStyleType(3, mSearchLogs)
    }

    /**
     * Fetches history again whenever the activity returns from the stopped state, for example when
     * coming back from the result screen.
     */
    override fun onRestart() {
        super.onRestart()
        getPlayletSearchLog()
    }

    override fun initData() {
        getPlayletSearchLog()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PlayletSearchActivity::class.java))
        }
    }
}
