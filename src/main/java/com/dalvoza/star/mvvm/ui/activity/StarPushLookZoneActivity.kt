/*
 * Material screen with two tabs, the look-zone materials and the user's own; the base class builds
 * the tabs and the pager from these two lists.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.dalvoza.star.mvvm.ui.fragment.StarPushLookZoneMaterialFragment
import com.dalvoza.star.mvvm.ui.fragment.StarPushMaterialMyFragment

/** 素材专区: the look zone's free material packages, and the user's own. */
class StarPushLookZoneActivity : StarPushMaterialTabsActivity() {
    /**
     * Same order as createPages; the first title also becomes the screen title.
     */
    override val titles = arrayOf("素材专区", "我的素材")

    override fun createPages(): List<Fragment> =
        listOf(StarPushLookZoneMaterialFragment.newInstance(), StarPushMaterialMyFragment.newInstance())

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, StarPushLookZoneActivity::class.java))
        }
    }
}
