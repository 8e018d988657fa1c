/*
 * Shows one dress-up item in a bottom-anchored dialog as wide as the screen, with its image, name,
 * price and service charge, and sends an exchange request for a quantity the user picks. The item
 * comes in through the constructor and is kept in currentModel. initView binds the views, wires
 * the close, minus, plus and exchange clicks, and fills in the item fields. mCount starts at 1 and
 * drives both the displayed totals and the count that toExchangeDress sends. An exchange result
 * writes the first returned id into currentModel and opens a success dialog, and a use-dress
 * result closes this dialog.
 */
package com.dalvoza.pet.dialog

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DipUtil
import com.dalvoza.pet.R
import com.dalvoza.pet.model.request.ExchangeDressItem
import com.dalvoza.pet.model.request.ExchangeDressReq
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.util.ShapeUtils
import com.dalvoza.pet.viewmodel.PetViewModel

/***
 *兑换皮肤弹窗
 */
class ExchangeSkinDialog(model: DressUpModel? = null) : BaseMvvmDialogFragment<PetViewModel>() {


    private var ivClose: ImageView? = null
    private var ivDressUp: ImageView? = null
    private var tvName: TextView? = null
    private var tvInfo: TextView? = null
    private var tvExChange: TextView? = null
    private var tvCount: TextView? = null
    private var tvDiamondCount: TextView? = null
    private var tvDiamondCount2: TextView? = null
    private var ivMinus: ImageView? = null
    private var ivPlus: ImageView? = null

    private var mCount = 1
    /**
     * Kept as a field so that the click handlers and the result observers work on the same item
     * object, whose dressUpId is updated after an exchange.
     */
    private var currentModel: DressUpModel? = model

    override fun getLayoutId(): Int = R.layout.dialog_exchange_skin

    override fun initView(view: View?) {

        ivClose = view?.findViewById<ImageView?>(R.id.iv_close)
        ivDressUp = view?.findViewById<ImageView?>(R.id.iv_dress_up)
        tvName = view?.findViewById<TextView?>(R.id.tv_name)
        tvInfo = view?.findViewById<TextView?>(R.id.tv_info)
        tvExChange = view?.findViewById<TextView?>(R.id.tv_exchange)
        tvCount = view?.findViewById<TextView?>(R.id.tv_count)
        tvDiamondCount = view?.findViewById<TextView?>(R.id.tv_diamond_count)
        tvDiamondCount2 = view?.findViewById<TextView?>(R.id.tv_diamond_count2)
        ivMinus = view?.findViewById<ImageView?>(R.id.iv_minus)
        ivPlus = view?.findViewById<ImageView?>(R.id.iv_plus)

        //背景大小
        setBgSize()
        initViews()

        ivClose?.setOnClickListener {
            dismiss()
        }

        ivMinus?.setOnClickListener {
            mCount -= 1
            // The count cannot go below 1, so tapping minus at 1 leaves the count at 1.
            if (mCount < 1) mCount = 1
            tvCount?.text = "$mCount"
            // Totals are recomputed from the unit strings parsed to Double. For example, price
            // "10" at count 3 shows "30.0".
            val price = currentModel?.price?.toDouble()
            val priceSix = currentModel?.serviceCharge?.toDouble()

            tvDiamondCount?.text = "${price?.times(mCount)}"
            tvDiamondCount2?.text = "${priceSix?.times(mCount)}"
        }

        ivPlus?.setOnClickListener {
            // This handler sets no upper limit on the count.
            mCount += 1
            tvCount?.text = "$mCount"
            val price = currentModel?.price?.toDouble()
            val priceSix = currentModel?.serviceCharge?.toDouble()

            tvDiamondCount?.text = "${price?.times(mCount)}"
            tvDiamondCount2?.text = "${priceSix?.times(mCount)}"
        }
        currentModel?.let { model ->
            //皮肤图片
            val imgUrl = LocalCacheUtil.getCdnUrl() + model.imgUrl
            ImageManager.getInstance().loadImgWithRadius(getContext(), imgUrl, ivDressUp, 12)
            tvName?.text = model.name
            // These first values are the model's raw strings, so a price first shows as "10" and
            // only changes to "10.0" after a minus or plus tap.
            tvDiamondCount?.text = model.price// 钻石数量
            tvDiamondCount2?.text = model.serviceCharge
        }

        tvExChange?.setOnClickListener {
            // Sends the value of mCount at the moment of the tap.
            toExchangeDress(mCount, currentModel)
        }
    }

    override fun initAction() {

    }

    private fun initViews() {
        tvCount?.background = ShapeUtils.commonShape(context, ColorUtils.parseColors("#F8F9FF"),6f);
    }

    override fun initObserver() {
        // These observers follow this dialog's lifecycle.
        mViewModel?.useDressUpResult?.observe(this) {
            dismissAllowingStateLoss()
        }
        //更新dress
        mViewModel?.exchangeDressResult?.observe(this) {
            it?.let {
                // Writes the first returned id into currentModel, so the success dialog, which
                // receives the same model object, sees the new dressUpId.
                val dressId = it[0]
                currentModel?.dressUpId = dressId
            }
            showExchangeSuccessDialog()
        }
    }

    override fun initData() {
    }

    override fun getWidth() = DipUtil.getScreenWidth()

    private fun toExchangeDress(count: Int, model: DressUpModel?) {
        // If the model or its id is null, the method returns without a request. Otherwise it wraps
        // a single item carrying the chosen count in dressUpBuyList.
        val id = model?.id ?: return
        val dressUpBuyList = arrayListOf<ExchangeDressItem>()
        val item = ExchangeDressItem()
        item.count = count
        item.dressUpId = id
        dressUpBuyList.add(item)
        val req = ExchangeDressReq()
        req.dressUpBuyList = dressUpBuyList
        mViewModel.exchangeDress(req)
    }

    /**展示兑换成功弹窗*/
    private fun showExchangeSuccessDialog() {
        // The success dialog is shown on the activity's fragment manager, and this dialog stays
        // open behind it.
        ExchangeSkinSuccessDialog(currentModel).show(mActivity.supportFragmentManager)
    }

    private fun setBgSize() {

    }

    override fun getGravity() = Gravity.BOTTOM
}
