package com.dalvoza.pet.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.dalvoza.pet.R
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * A digital show the user owns: its picture, name and count.
 */
class DigitalShowDetailActivity : BaseMvvmActivity<PetViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, model: DressUpModel?) {
            context.startActivity(Intent(context, DigitalShowDetailActivity::class.java).putExtra("model", model))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_digital_show_detail

    override fun initView() {
        setTitle("数字秀")
        val model = intent.getSerializableExtra("model") as DressUpModel?
        ImageManager.getInstance().load(mContext, LocalCacheUtil.getCdnUrl() + model?.imgUrl, findViewById<ImageView>(R.id.iv_cover))
        findViewById<TextView>(R.id.tv_name).text = model?.name
        findViewById<TextView>(R.id.tv_content).text = "拥有 ${model?.count ?: 0} 个"
    }

    override fun initData() {}

    override fun initObserver() {}
}
