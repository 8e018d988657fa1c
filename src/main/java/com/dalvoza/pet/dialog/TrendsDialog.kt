/*
 * Bottom sheet listing the pet's dynamics. It requests the first page of 20 from the view model
 * and shows whatever list the observer receives. Tapping an entry opens ExchangeSuitDialog for it
 * and closes this sheet.
 */
package com.dalvoza.pet.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DipUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.pet.R
import com.dalvoza.pet.model.request.DynamicListReq
import com.dalvoza.pet.model.response.TrendsModel
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * 动态: the pet's dynamics; tapping one shows its suit (ExchangeSuitDialog), which leads to the shop.
 */
class TrendsDialog : BaseMvvmDialogFragment<PetViewModel>() {

    private val trendsAdapter = TrendsAdapter()

    companion object {
        @JvmStatic
        fun newInstance(): TrendsDialog = TrendsDialog().apply { arguments = Bundle() }
    }

    override fun getLayoutId(): Int = R.layout.dialog_trends

    override fun getWidth(): Int = DipUtil.getScreenWidth()

    /**
     * Computed in float, then truncated: a 2400 px tall screen gives 1440.
     */
    override fun getHeight(): Int = (DipUtil.getScreenHeight().toFloat() * 3 / 5).toInt()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView(view: View) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = trendsAdapter
        }
        // The next dialog goes on the parent fragment manager, not this dialog's child manager, so
        // dismissing this sheet right after does not take it down.
        trendsAdapter.setOnItemClickListener { _, _, position ->
            ExchangeSuitDialog.newInstance(trendsAdapter.getItem(position)).show(parentFragmentManager)
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // Page 1, 20 entries per page.
        mViewModel.getDynamicList(DynamicListReq(1, 20))
    }

    override fun initAction() {}

    override fun initObserver() {
        // Each result replaces the whole list.
        mViewModel.dynamicListResult.observe(this) { trendsAdapter.setList(it) }
    }

    private class TrendsAdapter : BaseAdapter<TrendsModel?>(R.layout.item_trends, null) {
        override fun convert(holder: BaseViewHolder, item: TrendsModel?) {
            item ?: return
            holder.setText(R.id.tv_content, item.content)
            holder.setText(R.id.tv_time, item.createTime)
            // The picture URL is the CDN prefix plus the item's relative path, drawn with a corner
            // radius of 6.
            ImageManager.getInstance().loadImgWithRadius(context, LocalCacheUtil.getCdnUrl() + item.imgUrl, holder.getView(R.id.iv_cover), 6)
        }
    }
}
