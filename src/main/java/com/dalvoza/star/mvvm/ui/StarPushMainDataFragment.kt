/*
 * Shows the promoter's income figures. Each onResume asks the view model for them, and the
 * observer registered in initObserver writes the answer into four text views, so the numbers
 * refresh whenever the page returns to the front.
 */
package com.dalvoza.star.mvvm.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/** 数据: the promoter's commission (today, this month, in all) and orders, fetched on every show. */
class StarPushMainDataFragment : BaseMvvmFragment<StarPushViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_star_push_main_data

    override fun initView(view: View) {
        // Top padding equal to the status bar height keeps the content below the bar.
        view.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.getStarPushIncomeData2()
    }

    override fun initObserver() {
        mViewModel?.getStarPushIncomeDataResult?.observe(viewLifecycleOwner) {
            // The view can be gone by the time a value arrives, and then nothing is written.
            val root = view ?: return@observe
            // A null result or a null field shows 0.00, and a null order count shows 0.
            root.findViewById<TextView>(R.id.tv_today).text = it?.todayCommission ?: "0.00"
            root.findViewById<TextView>(R.id.tv_month).text = it?.monthCommission ?: "0.00"
            root.findViewById<TextView>(R.id.tv_total).text = it?.totalCommission ?: "0.00"
            root.findViewById<TextView>(R.id.tv_order_count).text = (it?.orderCount ?: 0).toString()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = StarPushMainDataFragment().apply { arguments = Bundle() }
    }
}
