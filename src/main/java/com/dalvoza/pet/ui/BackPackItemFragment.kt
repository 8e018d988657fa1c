/*
 * Shows one backpack category in a four-column grid and reacts to taps on its items. The index
 * given to newInstance is stored in the arguments, read back in initView and turned into a
 * DressUpReq by toGetDressUpList; the view model answers through backPackResult, and the observer
 * fills the adapter. A tap either opens a use dialog or sends a choice on the event bus. A
 * completed use, or an outside call to refresh, requests the same category again.
 */
package com.dalvoza.pet.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.KLog
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.BackPackAdapter
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.event.ChooseDressUpEvent
import com.dalvoza.pet.bus.event.HideEvent
import com.dalvoza.pet.dialog.SkinInfoDialog
import com.dalvoza.pet.dialog.UseDressUpDialog
import com.dalvoza.pet.model.request.DressUpReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel

class BackPackItemFragment : BaseMvvmFragment<PetViewModel>() {

    /**
     * Category index read from the arguments; it is null only when the fragment has no arguments,
     * and it decides both the request filter and what a tap does.
     */
    private var mIndex: Int? = null
    private var recyclerView: RecyclerView? = null
    /**
     * Tells the observer whether a result replaces or extends the list; only 1 is ever assigned
     * here, so each result replaces the list.
     */
    private var pageNum = 1
    private var mAdapter: BackPackAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(index: Int) =
            BackPackItemFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                }
            }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_backpack_item
    }

    override fun initView(mRootView: View?) {
        mIndex = arguments?.getInt("index")
        recyclerView = mRootView?.findViewById(R.id.recyclerView)
        initRecyclerView()
        toGetDressUpList(mIndex)
    }

    override fun initObserver() {
        mViewModel?.backPackResult?.observe(this) {
            val dataList = it ?: ArrayList()
            if (pageNum == 1) {
                mAdapter?.setList(dataList)
            } else {
                mAdapter?.addData(dataList)
            }
            // Elvis binds tighter than <, so this reads (size ?: 0) < 1 and shows the empty layout
            // whenever the adapter's data is empty.
            if (mAdapter?.data?.size ?: 0 < 1) {
                mAdapter!!.setEmptyView(R.layout.layout_pet_list_empty)
            }
        }
    }

    private fun initRecyclerView() {
        val layoutManager = GridLayoutManager(context, 4)
        recyclerView?.layoutManager = layoutManager
        mAdapter = BackPackAdapter(null)
        recyclerView?.adapter = mAdapter
        // A tap first marks the item as checked, then sends HideEvent only when an index is set.
        mAdapter?.setOnItemClickListener { _, _, position ->
            mAdapter?.setCheckPosition(position)
            val safeItem = mAdapter?.data?.safeGet(position)
            Bus.getInstance().sendEvent(
                if (mIndex == null) null else HideEvent()
            )
            KLog.i("OnItemClick" + safeItem?.status + "  index:" + mIndex)
            // Status 0 opens the use dialog for that item; any other status, or a position with no
            // item, sends ChooseDressUpEvent with the index and the item instead.
            if (safeItem != null && safeItem.status == 0) {
                showUseDialog(safeItem.id, safeItem)
            } else {
                Bus.getInstance()
                    .sendEvent(
                        if (mIndex != null) ChooseDressUpEvent(
                            mIndex!!,
                            safeItem
                        ) else null
                    )
            }
            // Index 5 also opens the detail screen apart from the branch above, so a status-0 item
            // in that category shows both the dialog and the detail screen.
            if (mIndex == 5) {
                DigitalShowDetailActivity.start(mContext, safeItem)
            }
        }
        // The skin info dialog opens only for a non-null item.
        mAdapter?.OnShowSkinInfoListener = {
            if (it != null) {
                SkinInfoDialog.newInstance(it).show(mActivity.supportFragmentManager)
            }
        }
        val footerView = LayoutInflater.from(mContext)
            .inflate(R.layout.layout_place_footer, null, false)
        mAdapter?.addFooterView(footerView)
    }

    fun refresh() {
        toGetDressUpList(mIndex)
    }

    private fun toGetDressUpList(index: Int?) {
        val req = DressUpReq()
        // Index below 4 maps to an item type; 4 and 5 map to types 1 and 2
        if (index != null) {
            if (index < 4) {
                req.itemType = index + 1
                req.type = 0
            } else if (index == 4) {
                req.type = 1
            } else if (index == 5) {
                req.type = 2
            }
        }
        mViewModel?.toGetBackpack(req)
    }

    private fun showUseDialog(exchangeId: String, currentDress: DressUpModel) {
        val dialog = UseDressUpDialog(exchangeId, currentDress)
        dialog.setLeftBtnContent("等我想想")
        // After an item is used, the current category is reloaded so the list shows its new state.
        dialog.setOnUseCompleteListener {
            toGetDressUpList(mIndex)
        }
        dialog.show(mActivity.supportFragmentManager)
    }
}
