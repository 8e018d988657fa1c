/*
 * Shows a helper page built from its own layout, with no title bar. The only interaction wired
 * here is the back icon, which closes the activity; data and observers are left empty.
 */
package com.alralin.mvvm.ui.home

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R

/*
* Ai助手
* */
class AIHelperActivity : BaseMvvmActivity<MainViewModel?>() {
    override fun initView() {
        setStatusBar(false)
        // The safe call means a layout without this icon simply has no back action.
        findViewById<ImageView>(R.id.iv_left_icon)?.setOnClickListener(View.OnClickListener { finish() })
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_helper
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(
                context, AIHelperActivity::class.java
            )
            context?.startActivity(intent)
        }
    }
}
