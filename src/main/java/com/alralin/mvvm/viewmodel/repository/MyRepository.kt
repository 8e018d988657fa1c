/*
 * Each suspend method here makes one call on NetService.apiService and returns its BaseResp to the
 * caller as received, with no caching, retry or error handling. Most request objects are first
 * flattened into a map by JsonUtils.entityToMap. Some are passed to the service as the object
 * itself: withdraw, applet QR code, the recharge calls, bank card pay, card exchange and OCR save.
 * cancelDeleteAccount and activityAdd build a one-entry map inline, and getUserInfoById sends only
 * the request's userId field. Exceptions thrown by the service are not caught here and reach the
 * suspending caller.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.AppLoginReq
import com.alralin.mvvm.model.request.AppletQrcodeReq
import com.alralin.mvvm.model.request.ApplyWithdrawReq
import com.alralin.mvvm.model.request.BindInviteCodeReq
import com.alralin.mvvm.model.request.DramaBeanReq
import com.alralin.mvvm.model.request.ExchangeCamiReq
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.GetUserInfoByIdReq
import com.alralin.mvvm.model.request.HoneyLogReq
import com.alralin.mvvm.model.request.OcrSaveInfoReq
import com.alralin.mvvm.model.request.OneKeyLoginReq
import com.alralin.mvvm.model.request.PlayletRandomReq
import com.alralin.mvvm.model.request.PlayletRechargeListReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.request.UpdateNicknameReq
import com.alralin.mvvm.model.request.UpdatePasswordReq
import com.alralin.mvvm.model.request.UpdateUserInfoReq
import com.alralin.mvvm.model.request.VipPayByBankCardReq
import com.alralin.mvvm.model.request.WalletDetailReq
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.CardListModel
import com.alralin.mvvm.model.response.DramaBeanModel
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.model.response.MentorWxModel
import com.alralin.mvvm.model.response.OcrTokenModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.SharePosterModel
import com.alralin.mvvm.model.response.SpeechVoiceCountBean
import com.alralin.mvvm.model.response.TradeLogInfoModel
import com.alralin.mvvm.model.response.UpdateAvatarBean
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.VideoHistoryCollectBean
import com.alralin.mvvm.model.response.WalletBalanceModel
import com.alralin.mvvm.model.response.WalletDetailModel
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.network.NetService

import okhttp3.MultipartBody

/**
 * The class has no fields, so it keeps no state between calls and sets no order in which they must
 * be made. It is declared open so it can be subclassed. Its methods are plain fun, and Kotlin
 * makes them final by default, so a subclass can add methods but cannot override these.
 * updateAvatar passes the service a new mutable list made by toMutableList, so the caller's list
 * is not the one handed on.
 */
open class MyRepository {
    /**
     * 一键登录
     */
    suspend fun oneKeyLogin(req: OneKeyLoginReq): BaseResp<UserInfo> = NetService.apiService.loginOne(JsonUtils.entityToMap(req))

    /**
     * 验证码登录
     */
    suspend fun appLogin(req: AppLoginReq): BaseResp<UserInfo> = NetService.apiService.appLogin(JsonUtils.entityToMap(req))

    /**
     * 获取验证码
     */
    suspend fun getCode(req: GetCodeReq): BaseResp<String> = NetService.apiService.getCode(JsonUtils.entityToMap(req))

    /**
     * 图形验证码
     */
    suspend fun getCodeByImgCode(req: AppLoginReq): BaseResp<String> = NetService.apiService.getCodeByImgCode(JsonUtils.entityToMap(req))

    /**
     * 修改密码
     */
    suspend fun modifyPwd(req: UpdatePasswordReq): BaseResp<PublicResult> = NetService.apiService.modifyPwd(JsonUtils.entityToMap(req))

    /**
     * 获取用户邀请码
     */
    suspend fun getInvitationCode(): BaseResp<String> = NetService.apiService.getInvitationCode()

    /**
     * 退出登录
     */
    suspend fun logoutApp(): BaseResp<PublicResult> = NetService.apiService.logout()

    /**
     * 注销账号
     */
    suspend fun deleteAccount(): BaseResp<PublicResult> = NetService.apiService.deleteAccount()

    /**
     * 取消注销账号
     */
    suspend fun cancelDeleteAccount(phone: String): BaseResp<PublicResult> = NetService.apiService.cancelDeleteAccount(linkedMapOf("phone" to phone))

    /**
     * 获取用户个人信息
     */
    suspend fun getUserInfoById(req: GetUserInfoByIdReq): BaseResp<UserInfo> = NetService.apiService.getUserInfoById(req.userId)

    /**
     * 获取用户个人信息
     */
    suspend fun getUserInfo(): BaseResp<UserInfo> = NetService.apiService.getUserInfo()

    /**
     * 获取用户钱包信息
     */
    suspend fun getWallet(): BaseResp<WalletInfoBean> = NetService.apiService.getWallet()

    /**
     * 绑定邀请码
     */
    suspend fun bindInvitationCode(req: BindInviteCodeReq): BaseResp<String> = NetService.apiService.bindInvitationCode(JsonUtils.entityToMap(req))
    /**
     * 获取用户个人提现信息
     */
    suspend fun getCashInfo(): BaseResp<UserCashValueInfoBean> = NetService.apiService.getCashInfo()

    /**
     * 申请提现
     */
    suspend fun applyWithdraw(req: ApplyWithdrawReq): BaseResp<String> = NetService.apiService.applyWithdraw(req)

    /**
     * 获取cdn域名
     */
    suspend fun getCdnUrl(): BaseResp<String> = NetService.apiService.getCdnUrl()

    /**
     * 上报活动
     */
    suspend fun activityAdd(type:Int): BaseResp<PublicResult> = NetService.apiService.activityAdd(mutableMapOf<String, Any>("type" to type))

    /**
     * 获取历史/收藏列表
     */
    suspend fun getHistoryCollectList(req: GetHistoryCollectReq): BaseResp<VideoHistoryCollectBean> = NetService.apiService.getHistoryCollectList(JsonUtils.entityToMap(req))

    /**
     * 获取榜单
     */
    suspend fun getTopList(): BaseResp<VideoHistoryCollectBean> = NetService.apiService.getTopList()

    /**
     * 更换头像
     */
    suspend fun updateAvatar(req: List<MultipartBody.Part>): BaseResp<UpdateAvatarBean> = NetService.apiService.updateAvatar(req.toMutableList())

    /**
     * 修改昵称
     */
    suspend fun updateNickname(req: UpdateNicknameReq): BaseResp<String> = NetService.apiService.updateNickname(JsonUtils.entityToMap(req))

    /**
     * 修改个人信息
     */
    suspend fun updateUserInfo(req: UpdateUserInfoReq): BaseResp<String> = NetService.apiService.updateUserInfo(JsonUtils.entityToMap(req))

    /**
     * 获取音色转换次数
     */
    suspend fun getSpeechVoiceCount(): BaseResp<SpeechVoiceCountBean> = NetService.apiService.getSpeechVoiceCount()

    /**
     * 获取分享小程序二维码
     */
    suspend fun getAppletQrcode(req: AppletQrcodeReq): BaseResp<String> = NetService.apiService.getAppletQrcode(req)

    /**
     * 获取分享APP二维码
     */
    suspend fun getAppQrcode(): BaseResp<String> = NetService.apiService.getAppQrcode()

    /**
     * 获取分享海报
     */
    suspend fun getSharePoster(): BaseResp<SharePosterModel> = NetService.apiService.getSharePoster()

    /**
     * 获取我的邀请和提现
     */
    suspend fun getInviteWithdrawInfo(): BaseResp<InviteWithdrawInfoModel> = NetService.apiService.inviteWithdrawInfo()

    /**
     * 获取导师微信
     */
    suspend fun getMentorWx(): BaseResp<MentorWxModel> = NetService.apiService.getMentorWx()

    /**
     * 获取vip充值列表
     */
    suspend fun getVipRechargeList(req: PlayletRechargeListReq): BaseResp<List<PlayletRechargeModel>> =
        NetService.apiService.getVipRechargeList(JsonUtils.entityToMap(req))

    /**
     * 获取蜜糖充值列表
     */
    suspend fun getHoneyRechargeList(req: PlayletRechargeListReq): BaseResp<List<PlayletRechargeModel>> =
        NetService.apiService.getRechargeList(JsonUtils.entityToMap(req))

    /**
     * 蜜糖充值
     */
    suspend fun honeyRecharge(req: PlayletRechargeReq): BaseResp<String> = NetService.apiService.honeyRecharge(req)

    /**
     * vip充值
     */
    suspend fun vipRecharge(req: PlayletRechargeReq): BaseResp<String> = NetService.apiService.vipRecharge(req)

    /**
     * 星钻充值
     */
    suspend fun xingZuanRecharge(req: PlayletRechargeReq): BaseResp<String> = NetService.apiService.xingZuanRecharge(req)

    /**
     * 获取蜜糖交易记录
     */
    suspend fun tradeLog(req: HoneyLogReq): BaseResp<TradeLogInfoModel> = NetService.apiService.tradeLog(JsonUtils.entityToMap(req))

    /**
     * 获取首页随机短剧
     */
    suspend fun getHomePlayletRandom(req: PlayletRandomReq): BaseResp<List<PlayletInfoModel>> = NetService.apiService.getHomePlayletRandom(JsonUtils.entityToMap(req))
    /**
     * 获取用户卡列表
     */
    suspend fun getBindBankCardList(): BaseResp<List<BindBankCardInfoModel>> = NetService.apiService.bankCardList()

    /**
     * vip银行卡支付
     */
    suspend fun vipPayByBankCardBf(req: VipPayByBankCardReq): BaseResp<String> = NetService.apiService.bfConfirmPay(req)
    /**
     * 资料 银行卡支付
     */
    suspend fun materialBfConfirmPay(req: VipPayByBankCardReq): BaseResp<String> = NetService.apiService.materialBfConfirmPay(req)

    /**
     * 兑换卡密
     */
    suspend fun exchangeCami(req: ExchangeCamiReq): BaseResp<String> = NetService.apiService.exchangeCami(req)

    /**
     * 获取钱包流水
     */
    suspend fun getWalletDetail(req: WalletDetailReq): BaseResp<WalletDetailModel> =
        NetService.apiService.getWalletDetail(JsonUtils.entityToMap(req))
    /**
     * 获取短剧豆交易记录
     */
    suspend fun getDramaBeanDetail(req: DramaBeanReq): BaseResp<List<DramaBeanModel>> =
        NetService.apiService.getDramaDetail(JsonUtils.entityToMap(req))
    /**
     * 获取钱包余额
     */
    suspend fun getWalletBalance(): BaseResp<WalletBalanceModel> =
        NetService.apiService.getWalletBalance()
    /**
     * 兑换卡密列表
     */
    suspend fun getCardList(req: WalletDetailReq): BaseResp<CardListModel> =
        NetService.apiService.getCardList(JsonUtils.entityToMap(req))

    /**
     * 获取ocr上传sts凭证
     */
    suspend fun ocrGetSTSToken(): BaseResp<OcrTokenModel?> =
        NetService.apiService.ocrGetSTSToken()

    /**
     * 获取ocr配置id
     */
    suspend fun ocrGetConfigId(): BaseResp<String?> =
        NetService.apiService.ocrGetConfigId()

    /**
     * 保存ocr相关信息
     */
    suspend fun ocrSaveVolcengineInfo(req: OcrSaveInfoReq): BaseResp<Boolean> = NetService.apiService.ocrSaveVolcengineInfo(req)

    /**
     * 获取用户实名认证次数
     */
    suspend fun ocrGetRealNameNumber(): BaseResp<Int> = NetService.apiService.ocrGetRealNameNumber()
}
