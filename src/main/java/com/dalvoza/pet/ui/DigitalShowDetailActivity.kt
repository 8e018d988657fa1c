/*
 * Detail screen for one owned digital show. The model arrives serialized in the intent under
 * "model" and fills the picture, name and owned count; its dressUpId fetches the suit pieces into
 * the list. Tapping a row marks it checked and remembers it. Confirm sends that row's dressUpId to
 * merge, and the merge result opens MergeSuitSuccessDialog with the checked piece.
 */
package com.dalvoza.pet.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.DigitalShowInMergeSuitAdapter
import com.dalvoza.pet.dialog.MergeSuitSuccessDialog
import com.dalvoza.pet.model.request.MergeSuitReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * A digital show the user owns: its picture, name and count, and its suit's pieces (needed and
 * owned counts); the checked piece is merged into the suit.
 */
class DigitalShowDetailActivity : BaseMvvmActivity<PetViewModel>() {

    private var model: DressUpModel? = null
    private val suitAdapter = DigitalShowInMergeSuitAdapter(null)
    /**
     * Null until a row is tapped; confirm then sends a null dressUpId.
     */
    private var checkedItem: DressUpModel? = null

    companion object {
        @JvmStatic
        fun start(context: Context, model: DressUpModel?) {
            // DressUpModel is Serializable, which lets it travel as an intent extra.
            context.startActivity(Intent(context, DigitalShowDetailActivity::class.java).putExtra("model", model))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_digital_show_detail

    override fun initView() {
        setTitle("数字秀")
        model = intent.getSerializableExtra("model") as DressUpModel?
        ImageManager.getInstance().load(mContext, LocalCacheUtil.getCdnUrl() + model?.imgUrl, findViewById<ImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_name).text = model?.name
        // A missing count shows as 0, e.g. "拥有 0 个".
        findViewById<TextView>(R.id.tv_content).text = "拥有 ${model?.count ?: 0} 个"
        findViewById<RecyclerView>(R.id.rv_digital_show).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = suitAdapter
        }
        suitAdapter.setOnItemClickListener { _, _, position ->
            suitAdapter.setCheckedPosition(position)
            checkedItem = suitAdapter.data[position]
        }
        findViewById<View>(R.id.tv_confirm).setOnClickListener { mViewModel.userMergeSuit(MergeSuitReq(checkedItem?.dressUpId)) }
    }

    override fun initData() {
        // A null dressUpId is sent as an empty string rather than left out.
        mViewModel.digitalShowBySuit(mutableMapOf("dressUpId" to model?.dressUpId.orEmpty()))
    }

    override fun initObserver() {
        mViewModel.digitalShowBySuitResult.observe(this) { suitAdapter.setList(it) }
        // The dialog gets checkedItem as it stands when the result arrives.
        mViewModel.mergeSuitResult.observe(this) { MergeSuitSuccessDialog.newInstance(checkedItem, it).show(supportFragmentManager, "") }
    }
}
