/*
 * Bottom sheet listing the choices of one star-map filter, chosen by the kind argument that
 * newInstance sets. Kinds 1 to 3 fill the list at once from StarMapEnum values. Any other kind
 * asks the view model for the brand list and fills it when getStarMapTaskBrandListResult delivers.
 * Tapping a row hands its SelectType to the host's listener and closes the sheet.
 */
package com.dalvoza.star.mvvm.dialog

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.ui.common.StarMapEnum
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/**
 * One filter of the star-map tasks to pick a value of: 1 product, 2 video type, 3 evaluation,
 * 4 brand (the brands come from the server). Type 0 is "all".
 */
class StarPushStarMapTaskFilterDialog : BaseMvvmBottomSheetDialog<StarPushViewModel>() {

    /**
     * One choice in the list: type is the value passed on to the filter, name is the label shown.
     */
    class SelectType(val type: Int, val name: String)

    private var onSelectType: ((SelectType?) -> Unit)? = null
    private val typeAdapter = object : BaseAdapter<SelectType>(R.layout.item_star_push_filter_type, null) {
        override fun convert(holder: BaseViewHolder, item: SelectType) {
            holder.setText(R.id.tv_name, item.name)
        }
    }

    fun setOnSelectTypeListener(listener: (SelectType?) -> Unit) {
        onSelectType = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_star_push_star_map_task_filter

    override fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = typeAdapter
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        // The listener runs before the dismissal, so the host receives the choice before the sheet
        // closes. With no listener set, the tap only closes the sheet.
        typeAdapter.setOnItemClickListener { _, _, position ->
            onSelectType?.invoke(typeAdapter.data[position])
            dismissAllowingStateLoss()
        }
    }

    override fun initData() {
        // getInt gives 0 for a missing key, and null arguments give null. Both fall to the else
        // branch and load brands, just as kind 4 does.
        when (arguments?.getInt("kind")) {
            1 -> typeAdapter.setList(StarMapEnum.ProductCategory.values().map { SelectType(it.type, it.typeName) })
            2 -> typeAdapter.setList(StarMapEnum.VideoType.values().map { SelectType(it.type, it.typeName) })
            3 -> typeAdapter.setList(StarMapEnum.EvaluateType.values().map { SelectType(it.type, it.typeName) })
            else -> mViewModel?.getStarMapTaskBrandList()
        }
    }

    override fun initObserver() {
        mViewModel?.getStarMapTaskBrandListResult?.observe(this) { brands ->
            typeAdapter.setList(listOf(SelectType(0, "全部")) + brands.orEmpty().mapIndexed { i, name -> SelectType(i + 1, name) })
        }
    }

    override fun initAction() {}

    companion object {
        @JvmStatic
        fun newInstance(kind: Int) = StarPushStarMapTaskFilterDialog().apply {
            arguments = Bundle().apply { putInt("kind", kind) }
        }
    }
}
