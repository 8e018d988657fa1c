/*
 * Builds a banner, a horizontal category row and a two-column goods grid, then requests the mall
 * config and the category list. The plates in the config are flattened into one banner list. When
 * categories arrive, the first is checked and its goods are requested; tapping another category
 * checks it and requests again. Both cases build the goods query through getGoodsList. Tapping a
 * goods item opens WebWelfareMallActivity with a detail URL built from the session id and the
 * goods id.
 */
package com.alralin.mvvm.ui.vip

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.UserInfoUtil
import com.alralin.contants.H5Contants
import com.alralin.mvvm.adapter.vip.WelfareMallBottomClassAdapter
import com.alralin.mvvm.adapter.vip.WelfareMallGoodsAdapter
import com.alralin.mvvm.adapter.vip.WelfareMallTopBannerAdapter
import com.alralin.mvvm.model.response.WelfareMallConfigItemModel
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.alralin.webview.WebWelfareMallActivity
import com.normedex.gxsewl.R
import com.youth.banner.Banner

/**
 * 福利商城: the plates' banners, the goods categories and the goods of the chosen category; a
 * goods item opens its detail page in the mall's H5.
 */
class WelfareMallFragment : BaseMvvmFragment<GoodsViewModel>() {

    private var banner: Banner<WelfareMallConfigItemModel, WelfareMallTopBannerAdapter>? = null
    private var classAdapter: WelfareMallBottomClassAdapter? = null
    private var goodsAdapter: WelfareMallGoodsAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(): WelfareMallFragment = WelfareMallFragment()
    }

    override fun getLayoutRes(): Int = R.layout.fragment_welfare_mall

    override fun initView(mRootView: View?) {
        banner = mRootView?.findViewById(R.id.banner)
        // The adapter starts with no data; setDatas fills it when the config arrives.
        banner?.setAdapter(WelfareMallTopBannerAdapter(null))

        classAdapter = WelfareMallBottomClassAdapter(emptyList())
        mRootView?.findViewById<RecyclerView>(R.id.rv_class)?.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = classAdapter
        }
        // The check state and the request use the same position, so the highlighted category is
        // the one whose goods load.
        classAdapter?.setOnItemClickListener { _, _, position ->
            classAdapter?.setCheckedPosition(position)
            getGoodsList(position)
        }

        goodsAdapter = WelfareMallGoodsAdapter(null)
        mRootView?.findViewById<RecyclerView>(R.id.rv_data)?.run {
            layoutManager = GridLayoutManager(mContext, 2)
            adapter = goodsAdapter
        }
        // If no goods item is found for the position, the handler returns without opening
        // anything.
        goodsAdapter?.setOnItemClickListener { _, _, position ->
            val goods = goodsAdapter?.data?.safeGet(position) ?: return@setOnItemClickListener
            // The URL is URL_Welfare_Mall_Detail, then the session id, then "&id=" and the goods
            // id; goods id 7 ends the URL with "&id=7".
            startActivity(Intent(mContext, WebWelfareMallActivity::class.java).putExtra(
                "data", H5Contants.URL_Welfare_Mall_Detail + UserInfoUtil.getSessionId() + "&id=" + goods.id
            ))
        }

        // Both requests go out when the view is built, and their results come back through the
        // observers in initObserver.
        mViewModel?.getWelfareMallConfig()
        mViewModel?.getWelfareMallClassList()
    }

    private fun getGoodsList(position: Int) {
        // Always asks for page 1 with 20 rows, with productType and sortType set to 0.
        val params = mutableMapOf<String, Any>("pageNum" to 1, "pageSize" to 20, "productType" to 0, "sortType" to 0)
        // productCategoryId is added only when the position holds a category with a non-null id;
        // otherwise the query has no category filter.
        classAdapter?.data?.safeGet(position)?.id?.let { params["productCategoryId"] = it }
        params["userId"] = UserInfoUtil.getUserId()
        mViewModel?.getWelfareMallGoodsList(params)
    }

    override fun initObserver() {
        // Each plate's list, with null taken as empty, is joined in plate order; plates with 2 and
        // 3 items give a 5-item banner.
        mViewModel?.welfareMallConfigResult?.observe(this) { plates ->
            banner?.setDatas(plates?.flatMap { it.list ?: emptyList<WelfareMallConfigItemModel>() })
        }
        mViewModel?.welfareMallClassListResult?.observe(this) {
            classAdapter?.setList(it)
            // Each new category list resets the check to the first entry and reloads its goods, so
            // the checked category and the grid start out matched.
            classAdapter?.setCheckedPosition(0)
            getGoodsList(0)
        }
        mViewModel?.welfareMallGoodsListResult?.observe(this) {
            // Replaces the whole grid with the rows of the returned page.
            goodsAdapter?.setList(it?.rows)
        }
    }
}
