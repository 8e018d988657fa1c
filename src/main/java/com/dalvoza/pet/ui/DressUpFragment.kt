/*
 * One grid page of dress-up items, four per row. The page index from the arguments chooses the
 * query sent to the view model, and each result replaces the grid. Tapping an item marks it and
 * posts it on the bus as an ExchangeEvent.
 */
package com.dalvoza.pet.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.DressUpAdapter
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.event.ExchangeEvent
import com.dalvoza.pet.model.request.DressUpReq
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * One page of the dress-up shop (index as the backpack's pages: 0-3 item slots, 4 suits, 5
 * digital shows); a picked item goes out as ExchangeEvent.
 */
class DressUpFragment : BaseMvvmFragment<PetViewModel>() {

    private var mAdapter: DressUpAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(index: Int) = DressUpFragment().apply {
            arguments = Bundle().apply { putInt("index", index) }
        }
    }

    override fun getLayoutRes(): Int = R.layout.fragment_dress_up

    override fun initView(view: View) {
        val adapter = DressUpAdapter(null)
        mAdapter = adapter
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setCheckPosition(position)
            // Null items are marked but not posted.
            adapter.getItem(position)?.let { Bus.getInstance().sendEvent(ExchangeEvent(it)) }
        }
        // A missing argument falls back to page 0.
        val index = arguments?.getInt("index") ?: 0
        mViewModel.getDressUpList(
            when {
                // Pages 0-3 map to itemType 1-4 with type 0, e.g. index 2 sends itemType 3; page 4
                // asks for type 1 and any higher index for type 2.
                index < 4 -> DressUpReq(index + 1, 0)
                index == 4 -> DressUpReq(type = 1)
                else -> DressUpReq(type = 2)
            }
        )
    }

    override fun initObserver() {
        mViewModel.dressUpListResult.observe(this) { mAdapter?.setList(it) }
    }
}
