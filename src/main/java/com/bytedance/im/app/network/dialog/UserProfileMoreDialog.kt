/*
 * Shows a bottom-sheet menu of actions on one user: add or remove as friend, add to the blacklist,
 * or cancel. The newInstance method packs the friend flag and uid into the fragment arguments, and
 * initView reads them back under the same keys, binds the three text views and looks up the
 * contact service. The click wiring in initAction depends on those views having been bound first.
 * The friend action only calls back to the caller, while the blacklist action chains three
 * asynchronous calls and reports each outcome with a Toast.
 */
package com.bytedance.im.app.network.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.bytedance.im.app.member.R
import com.bytedance.im.app.network.viewmodel.ImViewModel
import com.bytedance.im.core.api.BIMClient
import com.bytedance.im.core.api.enums.BIMErrorCode
import com.bytedance.im.core.api.interfaces.BIMResultCallback
import com.bytedance.im.ui.BIMUIClient
import com.bytedance.im.user.BIMContactExpandService
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo
import com.bytedance.im.user.api.model.BIMUserFullInfo
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import kotlin.jvm.JvmStatic

/**
 * 用户资料的更多弹窗
 */
class UserProfileMoreDialog : BaseMvvmBottomSheetDialog<ImViewModel>() {

    private var tvFriend: TextView? = null
    private var tvBlack: TextView? = null
    private var tvCancel: TextView? = null

    /**
     * Supplied by the caller and invoked only when isFriend is false; if it is null, the click
     * just dismisses the dialog.
     */
    var addFriendListener : (() -> Unit)?= null
    var deleteFriendListener : (() -> Unit)?= null

    /**
     * Loaded from the arguments in initView; it picks both the friend button's label in initData
     * and which listener a click invokes.
     */
    private var isFriend: Boolean = false
    /**
     * Although it is public, initView overwrites it from the arguments, so a value assigned
     * earlier is replaced, with 0 when the argument is absent.
     */
    var uid: Long = 0

    /**
     * Stays null until initView runs; if the lookup yields null, the blacklist flow stops without
     * any message.
     */
    var service: BIMContactExpandService? = null

    companion object {
        @JvmStatic
        fun newInstance(isFriend: Boolean, uid: Long): UserProfileMoreDialog {
            val fragment = UserProfileMoreDialog()
            val bundle = Bundle()
            bundle.putBoolean("isFriend", isFriend)
            bundle.putLong("uid", uid)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_user_profile_more
    }

    override fun initView(view: View) {
        setLayoutBgTransparent()
        // The Elvis fallback covers a null arguments Bundle, and the getBoolean default covers a
        // missing key.
        isFriend = arguments?.getBoolean("isFriend", false)?:false
        uid = arguments?.getLong("uid", 0L)?:0
        initDataView(view)
        service = BIMClient.getInstance().getService(BIMContactExpandService::class.java)
    }

    private fun initDataView(view: View) {
        tvFriend = view.findViewById(R.id.tv_friend)
        tvBlack = view.findViewById(R.id.tv_black)
        tvCancel = view.findViewById(R.id.tv_cancel)
    }

    override fun initAction() {
        // For example, with isFriend true the label reads "取消好友" and a click calls
        // deleteFriendListener.
        tvFriend?.setOnClickListener {
            if(isFriend){
                deleteFriendListener?.invoke()
            }else{
                addFriendListener?.invoke()
            }
            // Dismisses even when no listener was set; the state-loss variant avoids an exception
            // if the host state is already saved.
            dismissAllowingStateLoss()
        }

        tvBlack?.setOnClickListener {

            // The dialog is not dismissed here; it closes only after the blacklist add succeeds.
            addBlackList()

        }

        tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {

    }

    override fun initData() {
        if(isFriend){
            tvFriend?.text = "取消好友"
        }else{
            tvFriend?.text = "添加好友"
        }
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Runs three nested asynchronous calls in order: an existence check on the uid, a blacklist
     * membership check, and finally the add. Each step starts only from the previous step's
     * success callback.
     */
    private fun addBlackList() {

        BIMUIClient.getInstance().userExistChecker.check(listOf(uid),
            object : BIMResultCallback<MutableMap<Long, Boolean>>() {
                override fun onSuccess(longBooleanMap: MutableMap<Long, Boolean>) {
                    // Continues only when the checker maps the uid to true, so an absent key or a
                    // false value both lead to the "uid不存在" toast.
                    if (longBooleanMap.containsKey(uid) && longBooleanMap.get(uid)!!){
                        if(service!=null){
                            val info=  BIMBlackListFriendInfo()
                            info.uid = uid
                            service?.checkUserInBlackList(listOf(uid), object :BIMResultCallback<MutableMap<Long, Boolean>>(){
                                override fun onSuccess(map: MutableMap<Long, Boolean>) {
                                    // Comparing with true treats a missing entry as not
                                    // blacklisted, so the add is still attempted; the server's
                                    // already-in-black code is handled below as a fallback.
                                    if(map.get(uid) == true){
                                        // 已经在黑名单中
                                        Toast.makeText(activity,"TA已经被你拉黑，请重新输入",Toast.LENGTH_SHORT).show()
                                    }else{
                                        // On success it shows a toast and closes the dialog. On
                                        // failure it maps three known error codes to specific
                                        // messages and shows the raw code for anything else,
                                        // leaving the dialog open.
                                        service!!.addToBlackList(info,
                                            object : BIMResultCallback<BIMUserFullInfo?>() {
                                                override fun onSuccess(fullInfo: BIMUserFullInfo?) {
                                                    Toast.makeText(activity,"操作成功",Toast.LENGTH_SHORT).show()
                                                    dismissAllowingStateLoss()
                                                }

                                                override fun onFailed(code: BIMErrorCode) {
                                                    if (code == BIMErrorCode.BIM_SERVER_BLACK_MORE_THAN_LIMIT) {
                                                        Toast.makeText(
                                                            activity,
                                                            "已超出黑名单数量上限",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    } else if (code == BIMErrorCode.BIM_SERVER_ADD_SELF_BLACK_NOT_ALLOW) {
                                                        Toast.makeText(
                                                            activity,
                                                            "自己不能拉黑自己",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    } else if (code == BIMErrorCode.BIM_SERVER_AlREADY_IN_BLACK) {
                                                        Toast.makeText(
                                                            activity,
                                                            "TA已经被你拉黑，请重新输入",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    } else {
                                                        Toast.makeText(
                                                            activity,
                                                            "操作失败：$code",
                                                            Toast.LENGTH_SHORT
                                                        ).show()
                                                    }
                                                }
                                            })
                                    }

                                }

                                override fun onFailed(code: BIMErrorCode) {
                                    // A failed membership check ends the flow with the error code,
                                    // and no add is attempted.
                                    Toast.makeText(activity,"操作失败：$code",Toast.LENGTH_SHORT).show()
                                }
                            })

                        }
                    }else{
                        Toast.makeText(activity,"uid不存在，请重新输入",Toast.LENGTH_SHORT).show()
                    }

                }

                override fun onFailed(code: BIMErrorCode) {
                    Toast.makeText(activity,"操作失败：$code",Toast.LENGTH_SHORT).show()
                }
            })
    }
}
