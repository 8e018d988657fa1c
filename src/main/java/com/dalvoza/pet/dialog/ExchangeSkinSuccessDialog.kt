/*
 * Shows the result of a skin exchange: the given DressUpModel's image and name, plus buttons to
 * close or to put the item on. The model comes in through the primary constructor and is kept in
 * currentModel. The no-arg constructor leaves it null, so no image or name is filled in and the
 * use button sends nothing. Tapping use calls toPutOn on the view model. When putOnResult emits,
 * the dialog shows a toast, posts a RefreshEvent on the Bus and dismisses. A useDressUpResult
 * emission instead invokes OnUseCompleteListener before dismissing.
 */
package com.dalvoza.pet.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.pet.R
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.event.RefreshEvent
import com.dalvoza.pet.model.request.UpdateDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel

class ExchangeSkinSuccessDialog(model: DressUpModel?) : BaseMvvmDialogFragment<PetViewModel>() {
    private var tvName: TextView? = null
    private var ivClose: ImageView? = null
    private var ivDressUp: ImageView? = null
    private var tvPutBag: TextView? = null
    private var tvUse: TextView? = null
    private var currentModel: DressUpModel? = null
    /**
     * Run only from the useDressUpResult observer, just before the dismiss; the put-on path never
     * calls it.
     */
    var OnUseCompleteListener: (() -> Unit)? = null

    /**
     * Fragments built through this constructor have currentModel null, so initView skips the image
     * and name and toSetDressUp does nothing.
     */
    constructor() : this(null)

    init {
        this.currentModel = model
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exchange_skin_success
    }

    override fun initView(view: View?) {
        ivClose = view?.findViewById(R.id.iv_close)
        ivDressUp = view?.findViewById(R.id.iv_dress_up)
        tvPutBag = view?.findViewById(R.id.tv_put_bag)
        tvUse = view?.findViewById(R.id.tv_use)
        tvName = view?.findViewById(R.id.tv_name)
        initViews()
        ivClose?.setOnClickListener { dismiss() }
        tvUse?.setOnClickListener { toSetDressUp() }
        tvPutBag?.setOnClickListener { dismiss() }
        currentModel?.let {
            // The CDN prefix and imgUrl are joined by plain concatenation with no separator added.
            val url = LocalCacheUtil.cdnUrl + it.imgUrl
            ImageManager.getInstance().load(context, url, ivDressUp)
            tvName?.text = it.name
        }
    }

    override fun initData() {

    }

    override fun initAction() {

    }

    override fun initObserver() {
        mViewModel?.let {
            // Both observers use this dialog as lifecycle owner, so they follow the dialog's
            // lifecycle rather than the activity's.
            it.useDressUpResult.observe(this) {
                // The listener runs before the dismiss, so the host is notified while the dialog
                // is still showing.
                OnUseCompleteListener?.invoke()
                dismissAllowingStateLoss()
            }
            it.putOnResult.observe(this){
                ToastUtils.normal("穿戴成功")
                // RefreshEvent tells Bus listeners to reload after the item is put on.
                Bus.getInstance().sendEvent(RefreshEvent())
                dismissAllowingStateLoss()
            }
        }
    }

    override fun getWidth(): Int {
        // Screen width less 32 dp; for example, a 1080 px screen at density 3 gives 1080 - 96 =
        // 984 px.
        return DipUtil.getScreenWidth() - DipUtil.dp2px(context, 32f)
    }

    private fun toSetDressUp() {
        currentModel?.let {
            val req = UpdateDressReq()
            req.userDressUpId = it.dressUpId
            // The put-on request always carries flag true, and its response comes back through
            // putOnResult.
            req.flag = true
            mViewModel?.toPutOn(req)
        }
    }

    fun setLeftBtnContent(content: String) {
        // This has an effect only once initView has bound tvPutBag; before that, the null-safe
        // call does nothing.
        tvPutBag?.text = content
    }

    private fun initViews() {

    }
}
