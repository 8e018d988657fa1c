/*
 * Hosts a TVDynamicFragment for one creator and item. start packs both ids as Long extras, and
 * initView reads them back, falling back to -1 when an extra is missing. The back view simply
 * finishes the activity.
 */
package com.alralin.mvvm.ui.theatre

import android.content.Context
import android.content.Intent
import com.calrolix.lib_core.base.activity.BaseMvvmDBActivity
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.normedex.gxsewl.R
import com.normedex.gxsewl.databinding.ActivityAuthorHomeDynamicBinding

class AuthorHomeDynamicActivity : BaseMvvmDBActivity<PlayletViewModel, ActivityAuthorHomeDynamicBinding>() {

    private var id: Long? = null
    private var creatorId: Long? = null

    companion object {
        @JvmStatic
        fun start(context: Context, creatorId: Long?, id: Long?) {
            val intent = Intent(context, AuthorHomeDynamicActivity::class.java)
            intent.putExtra("creatorId", creatorId)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_author_home_dynamic
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun initBinding() {
        initViewListener()
    }

    override fun initData() {

    }

    private fun initViewListener() {
        mBinding.back.setOnClickListener { finish() }
    }


    /**
     * Turns off the base class title bar, so the layout's own back view is the only navigation
     * control.
     */
    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initObserver() {
    }


    override fun initView() {
        setStatusBar(true)
        creatorId = intent?.getLongExtra("creatorId", -1L)
        id = intent?.getLongExtra("id", -1L)
        val dynamicFragment = TVDynamicFragment.newInstance(id!!, creatorId!!)
        // The fragment is added only while the container is empty. After recreation, the fragment
        // manager has already restored the fragment, so a second copy is not stacked on top.
        if (supportFragmentManager.findFragmentById(R.id.fl_) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_, dynamicFragment).commitAllowingStateLoss()
        }
    }
}
