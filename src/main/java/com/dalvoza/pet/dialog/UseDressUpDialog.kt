/*
 * Full-width dialog for an owned item that shows the item's name and picture; the use button sends
 * the item id to the view model. When the use result arrives it toasts success, posts a
 * RefreshEvent on the bus, calls the completion listener and closes. The left button only
 * dismisses, and its label can be changed beforehand.
 */
package com.dalvoza.pet.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.pet.R
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.event.RefreshEvent
import com.dalvoza.pet.model.request.UseDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * Offers to use an item the user owns (exchangeId: the user's item id); the left button just
 * closes.
 */
class UseDressUpDialog(private val exchangeId: String? = null, private val model: DressUpModel? = null) :
    BaseMvvmDialogFragment<PetViewModel>() {

    /**
     * Read once in initView, so setLeftBtnContent must be called before the dialog's view is
     * created.
     */
    private var leftBtnContent = "放入背包"
    private var onUseComplete: (() -> Unit)? = null

    fun setLeftBtnContent(content: String) {
        leftBtnContent = content
    }

    fun setOnUseCompleteListener(listener: () -> Unit) {
        onUseComplete = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_use_dress_up

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_name).text = model?.name
        ImageManager.getInstance().load(context, LocalCacheUtil.getCdnUrl() + model?.imgUrl, view.findViewById<ImageView>(R.id.iv_dress_up))
        view.findViewById<TextView>(R.id.tv_put_bag).apply {
            text = leftBtnContent
            setOnClickListener { dismiss() }
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_use).setOnClickListener {
            // Quick repeat taps are dropped, so one tap sends one use request.
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            mViewModel.useDressUp(UseDressReq(exchangeId))
        }
    }

    override fun initData() {}

    override fun initAction() {}

    override fun initObserver() {
        // The result's content is not read; any emission counts as success.
        mViewModel.useDressUpResult.observe(this) {
            ToastUtils.normal("使用成功")
            Bus.getInstance().sendEvent(RefreshEvent())
            // The listener runs before dismissal, while the dialog is still attached.
            onUseComplete?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
