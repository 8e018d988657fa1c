/*
 * Bottom-sheet dialog that shows a poster for a short drama (cover, title, episode count and an
 * app QR code) and offers share actions in a four-column grid. newInstance stores an AppShareInfo
 * under the "share" argument, which initView reads before it registers the WeChat API handle,
 * binds the views and fills the poster. initData asks the view model for the QR code, and the URL
 * comes back through the observer set in initObserver. A grid tap is routed by tool type: WeChat
 * chat and Moments send a fixed invite webpage from a worker thread after downloading a thumbnail,
 * copy-link puts text on the clipboard, and save-poster asks for storage permission before writing
 * the rendered poster to the gallery. For explore items, copy and save also report an operation,
 * and both then close the dialog.
 */
package com.alralin.mvvm.dialog.playlet_self

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.permission.PermissionUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.BitmapUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.PublicUtils
import com.calrolix.lib_core.util.TextUtil
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.contants.MyContants
import com.alralin.mvvm.adapter.AppShareToolAdapter
import com.alralin.mvvm.model.request.PlayletOperationReq
import com.alralin.mvvm.model.response.AppShareInfo
import com.alralin.mvvm.model.response.AppShareToolModel
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.alralin.utils.Util
import com.permissionx.guolindev.callback.RequestCallback
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.normedex.gxsewl.R
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import com.calrolix.lib_core.constant.BaseUrlConstant

class PlayletShareDialog : BaseMvvmBottomSheetDialog<MainViewModel>() {

    /**
     * Created in regToWx during initView. Every send method reaches it through ?. so a missing
     * handle sends nothing.
     */
    private var api: IWXAPI? = null

    /**
     * Filled only from the "share" argument that newInstance writes. The poster, copy-link text
     * and mini-program card all read it.
     */
    private var shareInfo: AppShareInfo? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_playlet_share
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initView(view: View) {
        setLayoutBgTransparent()
        // The key must match the one used in newInstance, or the cast yields null and the poster
        // stays empty.
        shareInfo = arguments?.getSerializable("share") as AppShareInfo?
        appletParams = "?inviteCode=${UserInfoUtil.getInviteCode()}&taskType=1"
        //注册微信
        regToWx()
        // Views must be bound before initRecycleView and setPosterInfo run, because both write to
        // these references.
        initDataView(view)
        initRecycleView()
        setPosterInfo()
    }

    private var ivClose: ImageView? = null
    private var layoutPoster: ConstraintLayout? = null
    private var ivPoster: ImageView? = null
    private var ivAppQrcode: ImageView? = null
    private var tvPlayletName: TextView? = null
    private var tvPlayletEpisode: TextView? = null
    private var rvShareTool: RecyclerView? = null
    private var appAdapter: AppShareToolAdapter? = null
    private var layoutShareCircle: LinearLayout? = null
    private var layoutShareWx: LinearLayout? = null
    private var layoutCopyLink: LinearLayout? = null
    private var layoutSavePoster: LinearLayout? = null

    private fun setPosterInfo() {
        ImageManager.getInstance().load(shareInfo?.coverImage, ivPoster)
        tvPlayletName?.text = shareInfo?.title
        // For example, an episodeNum of 12 shows "12集/已完结", while zero or less hides the label
        // with GONE so it takes no space.
        if (shareInfo?.episodeNum!! > 0) {
            tvPlayletEpisode?.text = "" + shareInfo?.episodeNum + "集/已完结"
        } else {
            tvPlayletEpisode?.visibility = View.GONE
        }
    }

    private fun initDataView(view: View) {
        //基本控件
        ivClose = view.findViewById(com.tb.mob.R.id.iv_close)
        layoutPoster = view.findViewById(R.id.layout_poster)
        ivPoster = view.findViewById(R.id.iv_poster)
        ivAppQrcode = view.findViewById(R.id.iv_app_qrcode)
        tvPlayletName = view.findViewById(R.id.tv_playlet_name)
        tvPlayletEpisode = view.findViewById(R.id.tv_playlet_num)
        rvShareTool = view.findViewById(R.id.rv_share_tool)
    }

    private fun initRecycleView() {
        appAdapter = AppShareToolAdapter(null)
        // Four columns match the four tools that showAppShareData adds, so they sit in a single
        // row.
        val layoutManager = GridLayoutManager(getMContext(), 4)
        rvShareTool?.layoutManager = layoutManager
        rvShareTool?.adapter = appAdapter
        appAdapter?.setOnItemClickListener { adapter, view, position ->
            if (DoubleCLickUtils.isFastDoubleClick(view, 1000)) return@setOnItemClickListener
            // safeGet guards the lookup by position. A null model matches no branch in
            // toolItemClickManage, so nothing happens.
            toolItemClickManage(appAdapter?.data?.safeGet(position))
        }
    }

    //注册微信分享
    private fun regToWx() {
        api = WXAPIFactory.createWXAPI(getMContext(), WX_APP_ID, true)
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun getAppQrcodeUrl() {
        // The result is delivered asynchronously to getAppQrcodeResult, which initObserver
        // watches.
        mViewModel?.getAppQrcode()
    }

    override fun initData() {
        getAppQrcodeUrl()
        showAppShareData()
    }

    private fun showAppShareData() {
        val list = mutableListOf<AppShareToolModel>()
        // The type numbers are the keys that toolItemClickManage switches on.
        list.add(AppShareToolModel(type = 1, name = "微信"))
        list.add(AppShareToolModel(type = 2, name = "朋友圈"))
        list.add(AppShareToolModel(type = 3, name = "复制链接"))
        list.add(AppShareToolModel(type = 4, name = "保存海报"))
        appAdapter?.setList(list)
    }

    override fun initObserver() {
        // Each emitted path is loaded into the QR image inside the poster, so it is also part of a
        // saved poster.
        mViewModel?.getAppQrcodeResult?.observe(this) { path ->
            ImageManager.getInstance().load(path, ivAppQrcode)
        }
    }

    private var appletParams = ""
    private fun toolItemClickManage(toolModel: AppShareToolModel?) {
        // A type with no branch, or a null model, is ignored.
        when (toolModel?.type) {
            1 -> {
                // Tells bus listeners that the user is about to go to WeChat, before the share
                // thread starts.
                Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.User_Leave))
                shareWx()
            }

            2 -> {
                Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.User_Leave))
                shareWxCircle()
            }

            3 -> {
                // The text prefix depends on whether the item has an exploreId. The link is
                // shareInfo.shareUrl when it is non-empty, otherwise the invite URL built with the
                // user's invite code.
                TextUtil.copyToClipboard(getMContext(), (if (shareInfo?.exploreId != null) "打开示例剧场查看探剧，" else "打开示例剧场查看短剧，") + (if (!shareInfo?.shareUrl.isNullOrEmpty()) shareInfo?.shareUrl else BaseUrlConstant.serverUrl("https://share.example/#/?inviteCode=${UserInfoUtil.getInviteCode()}")))
                // The operation is reported only for explore items, where exploreId is non-null.
                shareInfo?.exploreId?.let { playletAction() }
                dismissAllowingStateLoss()
            }

            4 -> {
                // Saving and dismissing happen in the permission callback, not here, so the dialog
                // stays open until permission is granted.
                getPermission()
            }

            11 -> {
                Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.User_Leave))
                shareWxMini()
                dismissAllowingStateLoss()
            }
        }

    }

    private fun playletAction() {
        // Builds an operation with type 2 and operationType 1 for the current exploreId and sends
        // it through a PlayletViewModel instance created here.
        val operationReq = PlayletOperationReq()
        operationReq.id = shareInfo?.exploreId
        operationReq.type = 2
        operationReq.operationType = 1
        PlayletViewModel().homePlayletExploreOperation(operationReq)
    }

    private fun getPermission() {
        val callback = RequestCallback { allGranted: Boolean, _: List<String?>?, _: List<String?>? ->
            if (allGranted) {
                savePoster()
                shareInfo?.exploreId?.let { playletAction() }
                // Runs after savePoster even when saving failed, because savePoster catches its
                // own exceptions.
                dismissAllowingStateLoss()
            }
        }
        PermissionUtil.requestPermission(
            this@PlayletShareDialog,
            callback,
            true,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    private fun savePoster() {
        try {
            // Renders the poster layout, with its cover, title, episode label and QR code, into
            // one bitmap. A null layout skips the save.
            val bitmap: Bitmap? = layoutPoster?.let { PublicUtils.viewConversionBitmap(it) }
            bitmap?.let { PublicUtils.saveImageToGallery(getMContext(), it) }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.e("请求=保存海报错误=" + e.message)
        }
    }

    /** Downloads the share thumbnail on the calling thread, which must not be the main one. */
    private fun downloadShareThumb(): Bitmap {
        val url = URL(BaseUrlConstant.serverUrl("https://cdn.example/res/share_thumb.png"))
        val conn = url.openConnection() as HttpURLConnection
        conn.requestMethod = "GET"
        conn.doInput = true
        conn.connect()
        val input = conn.inputStream
        val bmp = BitmapFactory.decodeStream(input)
        input.close()
        return bmp
    }

    private fun shareWx() {
        // The download uses blocking network I/O, so it runs on a new thread rather than the main
        // thread, as downloadShareThumb requires.
        Thread {
            // 下载网络图片
            val downloadedBitmap = try {
                downloadShareThumb()
            } catch (e: IOException) {
                LogUtil.e("请求=分享图片下载错误=" + e.message)
                // An IOException ends the thread before any request is built, so nothing is sent
                // to WeChat.
                return@Thread
            }

            val webpage = WXWebpageObject()
            // The link is always the invite URL built from the user's invite code. The item's own
            // shareUrl is not used.
            webpage.webpageUrl = BaseUrlConstant.serverUrl("https://share.example/#/?inviteCode=${UserInfoUtil.getInviteCode()}")
            val msg = WXMediaMessage(webpage)
            msg.title = "免费看剧还有福利 "
            msg.description = "您的好友邀请您一起看剧领奖励，示例剧场免费版不仅看剧爽还能领奖励。"
            // The second argument to bmpToByteArray is passed as true.
            msg.thumbData = Util.bmpToByteArray(downloadedBitmap, true)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            // WXSceneSession sends the message to a chat. shareWxCircle has the same steps but
            // uses the Moments scene.
            req.scene = SendMessageToWX.Req.WXSceneSession
            api?.sendReq(req)
        }.start()
    }

    private fun shareWxCircle() {
        Thread {
            // 下载网络图片
            val downloadedBitmap = try {
                downloadShareThumb()
            } catch (e: IOException) {
                LogUtil.e("请求=分享图片下载错误=" + e.message)
                return@Thread
            }

            val webpage = WXWebpageObject()
            webpage.webpageUrl = BaseUrlConstant.serverUrl("https://share.example/#/?inviteCode=${UserInfoUtil.getInviteCode()}")
            val msg = WXMediaMessage(webpage)
            msg.title = "免费看剧还有福利 "
            msg.description = "您的好友邀请您一起看剧领奖励，示例剧场免费版不仅看剧爽还能领奖励。"
            msg.thumbData = Util.bmpToByteArray(downloadedBitmap, true)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = msg
            // WXSceneTimeline posts to Moments. This is the only difference from shareWx.
            req.scene = SendMessageToWX.Req.WXSceneTimeline
            api?.sendReq(req)
        }.start()
    }

    private fun buildTransaction(type: String?): String {
        // Appends the current time in milliseconds to the type, for example "webpage" followed by
        // the millis, so requests sent one after another get different IDs. A null type gives the
        // bare millis string.
        return type?.let { type + System.currentTimeMillis() }
            ?: System.currentTimeMillis().toString()
    }

    // 分享小程序
    private fun shareWxMini() {
        Thread {
            // 链接到小程序卡片
            val webPath =
                if (shareInfo?.coverImage != null && shareInfo?.coverImage?.isNotEmpty() == true) {
                    shareInfo?.coverImage.toString()
                } else {
                    BaseUrlConstant.serverUrl("https://cdn.example/res/share_thumb.png")
                }
            val miniProgramObj = WXMiniProgramObject()
            miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
            miniProgramObj.userName = WX_MINI_PROGRAM_ID // 小程序原始ID

            miniProgramObj.webpageUrl = MyContants.urlBase
            // appletParams comes from initView, so the card opens the home page with the invite
            // code and taskType=1.
            miniProgramObj.path = "pages/index/home/home$appletParams"
            val msg = WXMediaMessage(miniProgramObj)
            // The title and the description each fall back to fixed invite text when the item's
            // value is null or empty.
            msg.title = if (shareInfo?.title != null && shareInfo?.title?.isNotEmpty() == true) {
                shareInfo?.title.toString()
            } else {
                "免费看剧还有福利"
            }
            msg.description =
                if (shareInfo?.desc != null && shareInfo?.desc?.isNotEmpty() == true) {
                    shareInfo?.desc.toString()
                } else {
                    "您的好友邀请您一起看剧领奖励，示例剧场免费版不仅看剧爽还能领奖励。"
                }
            val thumbBmp = BitmapUtils.getImageBitmap(getMContext(), webPath)  // 图片要小于128k
            // The bitmap is turned into bytes by bitmap2Bytes with a limit argument of 127.
            msg.thumbData = BitmapUtils.bitmap2Bytes(thumbBmp, 127)
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("miniProgram")
            req.message = msg
            // WXSceneFavorite saves the card to WeChat favourites rather than sending it to a
            // chat.
            req.scene = SendMessageToWX.Req.WXSceneFavorite

            api?.sendReq(req)
        }.start()

    }

    companion object {

        private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

        private const val WX_MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID"

        @JvmStatic
        fun newInstance(info: AppShareInfo): PlayletShareDialog {
            val playletShareDialog = PlayletShareDialog()
            val bundle = Bundle()
            bundle.putSerializable("share", info)
            playletShareDialog.arguments = bundle
            return playletShareDialog
        }
    }

}
