/*
 * Shows the result of merging a suit, with the merged DressUpModel's name and image and a button
 * to use it. newInstance puts the model and a userDressUpId string into arguments. initView reads
 * both back, registers a Bus listener and binds the views; initData fills the text and image, and
 * initAction wires the buttons. The use button sends a UseDressReq carrying the stored id through
 * the view model. When useDressUpResult emits, the dialog posts a Pet_Merge_Suit_Success PetEvent
 * on the Bus and dismisses itself. The listener added in initView is removed in onDestroy.
 */
package com.dalvoza.pet.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.dalvoza.pet.R
import com.dalvoza.pet.bus.Bus
import com.dalvoza.pet.bus.BusEvent
import com.dalvoza.pet.bus.IBusListener
import com.dalvoza.pet.bus.event.PetEvent
import com.dalvoza.pet.model.request.UseDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.viewmodel.PetViewModel
import kotlin.jvm.JvmStatic

class MergeSuitSuccessDialog : BaseMvvmDialogFragment<PetViewModel>() {
    private var checkedSuitModel: DressUpModel? = null;
    /**
     * Comes only from arguments; a null is passed into the use request unchanged.
     */
    private var userDressUpId: String? = null;
    private var ivClose: ImageView? = null
    private var ivTop: ImageView? = null
    private var ivMiddle: ImageView? = null
    private var viewBottom: View? = null
    private var tvPutBag: TextView? = null
    private var tvUse: TextView? = null
    private var ivDressUp: ImageView? = null
    private var tvName: TextView? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_merge_suit_success
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun initView(view: View) {
        //监听来自于dialog or activity 的事件
        Bus.getInstance().addListener(function)

        checkedSuitModel = arguments?.getSerializable("item") as DressUpModel?
        userDressUpId = arguments?.getString("userDressUpId")

        initDataView(view)
    }

    private fun initDataView(view: View) {

        ivClose = view.findViewById(R.id.iv_close)
        ivTop = view.findViewById(R.id.iv_top)
        ivMiddle = view.findViewById(R.id.iv_middle)
        viewBottom = view.findViewById(R.id.view_bottom)
        tvPutBag = view.findViewById(R.id.tv_put_bag)
        tvUse = view.findViewById(R.id.tv_use)
        ivDressUp = view.findViewById(R.id.iv_dress_up)
        // The name is shown in the tv_content view, not a view named for the name.
        tvName = view.findViewById(R.id.tv_content)
    }

    //使用
    private fun toUseDressUp() {
        // The request carries only userDressUpId, not checkedSuitModel; the reply arrives through
        // useDressUpResult, observed in initObserver.
        val req = UseDressReq();
        req.userDressUpId = userDressUpId;
        mViewModel.useDressUp(req)
    }

    override fun initData() {
        tvName?.text = checkedSuitModel?.name
        // A null model or imgUrl is turned into the text "null" by concatenation, the same as in
        // the other dialogs.
        var url = LocalCacheUtil.cdnUrl + checkedSuitModel?.imgUrl;
        ImageManager.getInstance().load(
            url,
            ivDressUp
        );

    }

    override fun initAction() {
        // dismiss() commits normally, while the other close paths use dismissAllowingStateLoss,
        // which also proceeds after the host's state is saved.
        ivClose?.setOnClickListener { dismiss() }
        tvPutBag?.setOnClickListener { dismissAllowingStateLoss() }
        tvUse?.setOnClickListener {
            //防止连点
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            //使用配饰
            toUseDressUp();
        }
    }

    override fun initObserver() {
        mViewModel?.let {
            it.useDressUpResult.observe(this) {
                // Bus listeners learn that the merged suit was used; the dialog closes only after
                // the server result, not on the tap.
                Bus.getInstance().sendEvent(PetEvent(PetEvent.EventTypeEnum.Pet_Merge_Suit_Success));
                dismissAllowingStateLoss();
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function);
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    private val function =
        IBusListener { event: BusEvent -> //监听来自dialog or activity 的事件
        }

    companion object {
        @JvmStatic
        fun newInstance(
            item: DressUpModel?,
            userDressUpId: String?
        ): MergeSuitSuccessDialog {
            val bundle = Bundle()
            // The model must be Serializable to travel in arguments; null is stored as is and read
            // back as null.
            bundle.putSerializable("item", item);
            bundle.putString("userDressUpId", userDressUpId);
            val dialog = MergeSuitSuccessDialog()
            dialog.arguments = bundle
            return dialog
        }
    }
}
