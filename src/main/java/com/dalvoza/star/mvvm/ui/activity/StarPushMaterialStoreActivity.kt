/*
 * Material screen with two tabs, the shop's materials and the user's own; the base class builds
 * the tabs and the pager from these two lists.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dalvoza.star.mvvm.ui.fragment.StarPushMaterialMyFragment
import com.dalvoza.star.mvvm.ui.fragment.StarPushMaterialStoreFragment

/** 素材商城: the shop's material packages, and the user's own. */
class StarPushMaterialStoreActivity : StarPushMaterialTabsActivity() {
    /**
     * Same order as createPages; the first title also becomes the screen title.
     */
    override val titles = arrayOf("素材商城", "我的素材")

    override fun createPages(): List<Fragment> =
        listOf(StarPushMaterialStoreFragment.newInstance(), StarPushMaterialMyFragment.newInstance())

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StarPushMaterialStoreActivity::class.java))
        }
    }
}
