/*
 * Runs a chat screen where the user sends text to an AI reply service and can also enter an IM
 * chat. initView binds the views, listeners and list, then initData requests the remaining chat
 * count and suggested tips, and initObserver reacts to each view-model result. currentChatCount is
 * set from the count result and decides whether a send goes ahead; at zero a purchase dialog opens
 * instead, and a successful purchase re-requests the count. The IM entry fetches a token, logs in
 * with it, saves the login info and opens the IM main screen. The IM session is logged out when
 * this screen is destroyed.
 */
package com.dalvoza.pet.ui

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.im.app.constants.SpUtils
import com.bytedance.im.app.network.model.ImUserTokenBean
import com.bytedance.im.app.main.VEIMMainActivity
import com.bytedance.im.core.api.BIMClient
import com.bytedance.im.core.api.enums.BIMErrorCode
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback
import com.bytedance.im.ui.BIMUIClient
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.widget.CircleImageView
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.PetChatContentAdapter
import com.dalvoza.pet.dialog.PetChatCountBuyDialog
import com.dalvoza.pet.model.request.ChatContentReq
import com.bytedance.im.app.network.model.ChatContentModel
import com.dalvoza.pet.view.PetChatFooterView
import com.dalvoza.pet.view.PetChatHeaderView
import com.dalvoza.pet.viewmodel.PetViewModel
import java.io.Serializable

class PetChatActivity : BaseMvvmActivity<PetViewModel>() {

    private var ivClose: ImageView? = null
    private var ivHead: CircleImageView? = null
    private var tvNickname: TextView? = null
    private var rvData: RecyclerView? = null
    private var etInput: AppCompatEditText? = null
    private var ivSend: ImageView? = null
    private var chatFooterView: PetChatFooterView? = null
    private var dataAdapter: PetChatContentAdapter? = null
    private var chatHeaderView: PetChatHeaderView? = null
    private var tvImDoor: TextView? = null
    /**
     * Chooses the avatar in onResume: 1 loads the head under path segment 1, and any other value,
     * including null, loads the one under 0.
     */
    private var sex: Int? = 0
    /**
     * Local copy of the server's remaining count; it is lowered by one after each reply and then
     * overwritten by the next count result.
     */
    private var currentChatCount = 0
    /**
     * Text waiting to be sent; a tip tap or the send button sets it, and it is cleared once a
     * reply arrives.
     */
    private var inputContent: String? = null
    private var imToken: String? = ""
    private val TAG = "请求--PetChatActivity--"

    override fun getLayoutId(): Int {
        return R.layout.activity_pet_chat
    }

    override fun initView() {
        // Read before any view is built, so onResume always sees a value; an absent extra yields
        // 0.
        sex = intent?.getIntExtra("sex", 0) ?: 0
        initDataView()
        initViewListener()
        initRecycle()
    }

    private fun initDataView() {
        ivClose = findViewById(R.id.iv_close)
        ivHead = findViewById(R.id.iv_head)
        tvNickname = findViewById(R.id.tv_nickname)
        rvData = findViewById(R.id.rv_data)
        etInput = findViewById(R.id.et_input)
        ivSend = findViewById(R.id.iv_send)
        chatFooterView = findViewById(R.id.footer_view)
        tvImDoor = findViewById(R.id.tv_im_door)
    }

    private fun chatCount() {
        mViewModel?.getChatCount()
    }

    private fun getChatTips() {
        mViewModel?.getPetChatTips()
    }

    private fun chatContentByAi() {
        var chatContentReq = ChatContentReq()
        chatContentReq.text = inputContent
        mViewModel?.getChatContent(chatContentReq)
    }

    private fun initRecycle() {
        dataAdapter = PetChatContentAdapter(null)
        rvData?.layoutManager = LinearLayoutManager(mContext)
        rvData?.adapter = dataAdapter
        chatHeaderView = PetChatHeaderView(mContext)
        // The non-null assertion holds because the header view was created on the line above.
        dataAdapter?.addHeaderView(chatHeaderView!!)
        // Picking a tip only fills the input box; the user still has to press send.
        chatHeaderView?.setOnClickChatTipsListener {
            inputContent = it
            etInput?.setText(inputContent)
        }
        dataAdapter?.setOnClickHeadListener {
            PetMainActivity.start(mContext)
        }
    }

    private fun showChatCountBuyDialog() {
        val chatCountBuyDialog = PetChatCountBuyDialog.newInstance()
        chatCountBuyDialog.showNow(supportFragmentManager, "")
        // A successful purchase re-requests the count so that currentChatCount reflects it before
        // the next send.
        chatCountBuyDialog.setOnChatCountBuySuccess {
            chatCount()
        }
    }

    private fun initViewListener() {
        ivClose?.setOnClickListener {
            finish()
        }
        tvImDoor?.setOnClickListener {
            // Ignoring rapid repeat taps keeps one tap from starting two token requests and two IM
            // logins.
            if (DoubleCLickUtils.isFastDoubleClick(it))
                return@setOnClickListener
            getImToken()
        }
        chatFooterView?.setOnClickTalkCountBuy {
            showChatCountBuyDialog()
        }
        ivSend?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it))
                return@setOnClickListener
            // Input is trimmed first, so text made only of spaces is treated as empty and nothing
            // is sent.
            inputContent = etInput?.text?.trim()?.toString()
            if (!inputContent.isNullOrEmpty()) {
                hideKeyboard()
                toChatByAi()
            }
        }
    }

    private fun toChatByAi() {
        // With a count of 0 the message is not added and the input is kept, so the same text can
        // be sent after buying more chats.
        if (currentChatCount > 0) {
            // Type 2 marks the user's own bubble; replies added in initObserver use type 1.
            val chatContentModel = ChatContentModel(inputContent, 2)
            dataAdapter?.addData(chatContentModel)
            chatContentByAi()
        } else {
            showChatCountBuyDialog()
        }
    }

    private fun getImToken() {
        mViewModel?.getImUserToken()
    }

    override fun initData() {
        chatCount()
        getChatTips()
    }

    override fun initObserver() {
        mViewModel?.getChatCountResult?.observe(this) {
            chatFooterView?.setHasCountText(it)
            // A null result sets the count to 0, which blocks sending until a later result
            // arrives.
            currentChatCount = it?.chatCount ?: 0
        }
        mViewModel?.getChatContentResult?.observe(this) {
            var chatContentItem = ChatContentModel(it?.text, 1)
            dataAdapter?.addData(chatContentItem)
            // Lowering the count here gates a quick second send before the refreshed count comes
            // back, and the check keeps it from going below zero. For example, 1 becomes 0, so an
            // immediate resend opens the purchase dialog.
            if (currentChatCount > 0) {
                currentChatCount -= 1
            }
            chatCount()
            // The input is cleared only after a reply arrives, so a failed request leaves the
            // typed text in place.
            etInput?.setText("")
            inputContent = null
            rvData?.smoothScrollToPosition(dataAdapter?.data?.size?:1)
        }
        mViewModel?.petChatTipsResult?.observe(this) {
            chatHeaderView?.setChatTips(it)
        }
        mViewModel?.getImUserTokenResult?.observe(this) {
            imToken = it
            loginIm()
        }
    }

    private fun loginIm() {
        // SpUtils and the IM SDK are initialised before the login, whose callback writes the token
        // into SpUtils.
        SpUtils.getInstance().init(this)
        VEIMMainActivity.init(application)
        LogUtil.e(TAG + "登录：uid：${UserInfoUtil.getUserId().toLong()}")
        // The IM user id is the app's user id converted to Long, the same value later saved with
        // the token.
        BIMUIClient.getInstance().login(UserInfoUtil.getUserId().toLong(), imToken, object :
            BIMSimpleCallback() {
            override fun onSuccess() {
                LogUtil.e("${TAG}登录成功")
                // Saving the app ID, user id and token only after a successful login means failed
                // logins store nothing.
                SpUtils.getInstance().setLoginUserInfo(
                    ImUserTokenBean(
                        BIMClient.getInstance().appID,
                        UserInfoUtil.getUserId().toLong(),
                        imToken
                    )
                )
                VEIMMainActivity.start(mContext)
            }

            override fun onFailed(code: BIMErrorCode) {
                LogUtil.e("${TAG}登录失败：code ${code}")
                ToastUtils.normal("IM登录失败")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        chatHeaderView?.setUserHead()
        val headStr = when (sex) {
            1 -> "${LocalCacheUtil.getCdnUrl()}digital/head/1/0.png"
            else -> "${LocalCacheUtil.getCdnUrl()}digital/head/0/0.png"
        }
        ImageManager.getInstance().load(headStr, ivHead)
    }

    private fun showDefaultData() {
        val chatContentList = arrayListOf<ChatContentModel>()
        val contentItem1 = ChatContentModel(null, 1)
        contentItem1.sex = sex
        contentItem1.text = "你好呀，初次见面很开心呢。我可以回答你的各种问题哦，给你提供生活上的帮助，还能随时陪你聊天。"
        chatContentList.add(contentItem1)
        dataAdapter?.setList(chatContentList)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the header's timer so it does not keep running after the screen is gone.
        chatHeaderView?.cancelTimer()
        // Ends the IM session together with this screen, even when the user went on into the IM
        // screens.
        BIMUIClient.getInstance().logout()
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context, sex: Int?) {
            context.startActivity(Intent(context, PetChatActivity::class.java).apply {
                // The cast sends the nullable Int through the Serializable overload; initView
                // reads it with getIntExtra, which gives 0 when the value is null.
                putExtra("sex", sex as Serializable?)
            })
        }
    }
}
