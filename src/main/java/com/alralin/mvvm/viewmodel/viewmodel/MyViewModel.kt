/*
 * Connects screens to MyRepository for login, account, wallet, recharge, payment and
 * identity-check requests, and reports each outcome through a MutableLiveData field. Every public
 * method starts a coroutine with launchOnUI, calls the matching repository method and passes the
 * answer to fetchData (fetchCdnData for the CDN address). Where callbacks are inline lambdas, the
 * first stores the result and the second, when present, handles the failure. No method returns
 * anything, so a screen calls a method and then observes the paired field. The fields are written
 * through the value setter, which LiveData requires to run on the main thread, so the callbacks
 * must be delivered there.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.storage.UserInfo
import com.dalvoza.pet.model.response.DiamondDebrisExchangeInfoModel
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
import com.alralin.mvvm.viewmodel.repository.MyRepository

import okhttp3.MultipartBody

class MyViewModel : BaseViewModel() {
    /**
     * Built on first use by whichever request method runs first, then shared by every method for
     * the life of this view model.
     */
    private val repository: MyRepository by lazy { MyRepository() }

    /**
     * These fields are var, so assigning a new MutableLiveData to one would leave
     * already-registered observers on the old instance. The methods below only set .value and keep
     * the instances.
     */
    var appLoginResult: MutableLiveData<UserInfo> = MutableLiveData()
    var oneKeyLoginResult: MutableLiveData<UserInfo> = MutableLiveData()
    /**
     * getCodeResult is fed by getCode and getCodeByImgCodeResult by getCodeByImgCode. A screen
     * using both code paths must observe both fields.
     */
    var getCodeResult: MutableLiveData<String> = MutableLiveData()
    var getCodeByImgCodeResult: MutableLiveData<String> = MutableLiveData()
    var getUserInfoByIdResult: MutableLiveData<UserInfo> = MutableLiveData()
    var getUserInfoResult: MutableLiveData<UserInfo> = MutableLiveData()
    var getWalletInfoResult: MutableLiveData<WalletInfoBean> = MutableLiveData()
    var getCashInfoResult: MutableLiveData<UserCashValueInfoBean> = MutableLiveData()
    /**
     * Written only on the success callback of getCdnUrl. A failed lookup leaves the previous
     * value, or none, in place.
     */
    var getCdnUrlResult: MutableLiveData<String> = MutableLiveData()
    var activityAddResult: MutableLiveData<PublicResult> = MutableLiveData()
    var applyWithdrawResult: MutableLiveData<String> = MutableLiveData()
    var getHistoryListResult: MutableLiveData<VideoHistoryCollectBean> = MutableLiveData()
    var getCollectListResult: MutableLiveData<VideoHistoryCollectBean> = MutableLiveData()
    var getTopListResult: MutableLiveData<VideoHistoryCollectBean> = MutableLiveData()
    var updateAvatarResult: MutableLiveData<UpdateAvatarBean> = MutableLiveData()
    var updateNicknameResult: MutableLiveData<String> = MutableLiveData()
    var updateUserInfoResult: MutableLiveData<String> = MutableLiveData()
    var getSpeechVoiceCountResult: MutableLiveData<SpeechVoiceCountBean> = MutableLiveData()
    var getAppletQrcodeResult: MutableLiveData<String> = MutableLiveData()
    var getAppQrcodeResult: MutableLiveData<String> = MutableLiveData()
    var getSharePosterResult: MutableLiveData<SharePosterModel> = MutableLiveData()
    var getInviteWithdrawInfoResult: MutableLiveData<InviteWithdrawInfoModel> = MutableLiveData()
    var getMentorWxResult: MutableLiveData<MentorWxModel> = MutableLiveData()
    var bindInvitationCodeResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Fed by modifyPwd, not by a method named after the field.
     */
    var updatePasswordResult: MutableLiveData<PublicResult> = MutableLiveData()
    var getInvitationCodeResult: MutableLiveData<String> = MutableLiveData()
    var logoutAppResult: MutableLiveData<PublicResult> = MutableLiveData()
    var deleteAccountResult: MutableLiveData<PublicResult> = MutableLiveData()
    var cancelDeleteAccountResult: MutableLiveData<PublicResult> = MutableLiveData()

    var getVipRechargeListResult: MutableLiveData<List<PlayletRechargeModel>> =
        MutableLiveData()
    var getHoneyRechargeListResult: MutableLiveData<List<PlayletRechargeModel>> =
        MutableLiveData()
    var honeyRechargeResult: MutableLiveData<String> = MutableLiveData()

    var vipRechargeResult: MutableLiveData<String> =
        MutableLiveData()
    var xingZuanRechargeResult: MutableLiveData<String> =
        MutableLiveData()

    var honeyLogResult: MutableLiveData<TradeLogInfoModel> =
        MutableLiveData()

    var getHomePlayletRandomResult: MutableLiveData<List<PlayletInfoModel>> =
        MutableLiveData()

    /**
     * Typed as MutableList to match the copy made in getBindBankCardList.
     */
    var getBindBankCardListResult: MutableLiveData<MutableList<BindBankCardInfoModel>> =
        MutableLiveData()

    var bfPayResult: MutableLiveData<String> = MutableLiveData()

    var materialPayResult: MutableLiveData<String> = MutableLiveData()

    var exchangeCamiResult: MutableLiveData<String> = MutableLiveData()

    /**
     * 获取用户钱包明细
     */
    var walletDetailResult: MutableLiveData<WalletDetailModel> = MutableLiveData()

    /**
     * 获取片豆明细
     */
    var walletDramaBeanResult: MutableLiveData<List<DramaBeanModel>> = MutableLiveData()

    /**
     * 获取我的余额
     */
    var walletBalanceResult: MutableLiveData<WalletBalanceModel> = MutableLiveData()

    /**
     * 获取用户银行卡信息
     */
    var getCardListResult: MutableLiveData<CardListModel> = MutableLiveData()

    /**
     * Set to null by the second callback of ocrGetSTSToken, so observers must treat null as "no
     * token".
     */
    var ocrGetSTSTokenResult: MutableLiveData<OcrTokenModel> = MutableLiveData()

    /**
     * 获取 configId
     */
    var ocrGetConfigIdResult: MutableLiveData<String> = MutableLiveData()
    /**
     * ocrGetConfigId sets ocrGetConfigIdResult inline only on success. Its failure callback is a
     * separate class that receives this view model.
     */
    var ocrGetConfigIdFaildResult: MutableLiveData<String> = MutableLiveData()
    /**
     * 保存身份信息
     */
    var ocrSaveInfoResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Int count delivered by ocrGetRealNameNumber through its callback classes.
     */
    var getRealNameNumberResult: MutableLiveData<Int> = MutableLiveData()

    /**
     * 兑换钻石碎片
     */
    var getExchangeDiamondDebrisResult: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * 获取钻石碎片 换钱信息
     */
    var getDiamondDebrisExchangeInfoResult: MutableLiveData<DiamondDebrisExchangeInfoModel> =
        MutableLiveData()

    /**
     * oneKeyLogin and appLogin both yield UserInfo but write separate fields, so an observer can
     * tell which login path produced the user.
     */
    fun oneKeyLogin(req: OneKeyLoginReq) {
        launchOnUI {
            repository.oneKeyLogin(req).fetchData { oneKeyLoginResult.value = it }
        }
    }

    fun appLogin(req: AppLoginReq) {
        launchOnUI {
            repository.appLogin(req).fetchData { appLoginResult.value = it }
        }
    }

    fun getCode(req: GetCodeReq) {
        launchOnUI {
            repository.getCode(req).fetchData { getCodeResult.value = it }
        }
    }

    /**
     * Takes AppLoginReq, the same type as appLogin, rather than GetCodeReq. The caller fills a
     * login request to ask for this code.
     */
    fun getCodeByImgCode(req: AppLoginReq) {
        launchOnUI {
            repository.getCodeByImgCode(req).fetchData { getCodeByImgCodeResult.value = it }
        }
    }

    /**
     * Writes updatePasswordResult, so observers of a password change watch that field.
     */
    fun modifyPwd(req: UpdatePasswordReq) {
        launchOnUI {
            repository.modifyPwd(req).fetchData { updatePasswordResult.value = it }
        }
    }

    fun getInvitationCode() {
        launchOnUI {
            repository.getInvitationCode().fetchData { getInvitationCodeResult.value = it }
        }
    }

    /**
     * Calls repository.logoutApp and reports to logoutAppResult.
     */
    fun logout() {
        launchOnUI {
            repository.logoutApp().fetchData { logoutAppResult.value = it }
        }
    }

    fun deleteAccount() {
        launchOnUI {
            repository.deleteAccount().fetchData { deleteAccountResult.value = it }
        }
    }

    /**
     * The phone string goes to the repository unchanged, with no request object around it.
     */
    fun cancelDeleteAccount(phone: String) {
        launchOnUI {
            repository.cancelDeleteAccount(phone).fetchData { cancelDeleteAccountResult.value = it }
        }
    }

    fun getUserInfoById(req: GetUserInfoByIdReq) {
        launchOnUI {
            repository.getUserInfoById(req).fetchData { getUserInfoByIdResult.value = it }
        }
    }

    fun getUserInfo() {
        launchOnUI {
            repository.getUserInfo().fetchData { getUserInfoResult.value = it }
        }
    }

    fun getWallet() {
        launchOnUI {
            repository.getWallet().fetchData { getWalletInfoResult.value = it }
        }
    }

    fun bindInvitationCode(req: BindInviteCodeReq) {
        launchOnUI {
            repository.bindInvitationCode(req).fetchData { bindInvitationCodeResult.value = it }
        }
    }

    fun getCashInfo() {
        launchOnUI {
            repository.getCashInfo().fetchData { getCashInfoResult.value = it }
        }
    }

    fun applyWithdraw(req: ApplyWithdrawReq) {
        launchOnUI {
            repository.applyWithdraw(req).fetchData { applyWithdrawResult.value = it }
        }
    }

    /**
     * The failure lambda is empty, so on that path no field changes and observers get no signal.
     */
    fun getCdnUrl() {
        launchOnUI {
            repository.getCdnUrl().fetchCdnData({ getCdnUrlResult.value = it }, { })
        }
    }

    /**
     * type is forwarded unchanged. No range check is made here.
     */
    fun activityAdd(type: Int) {
        launchOnUI {
            repository.activityAdd(type).fetchData { activityAddResult.value = it }
        }
    }

    /**
     * getHistoryList and getCollectList make the same repository call with the same request type
     * and differ only in the field they feed. Whatever separates history from collections must
     * travel in req.
     */
    fun getHistoryList(req: GetHistoryCollectReq) {
        launchOnUI {
            repository.getHistoryCollectList(req).fetchData { getHistoryListResult.value = it }
        }
    }

    fun getCollectList(req: GetHistoryCollectReq) {
        launchOnUI {
            repository.getHistoryCollectList(req).fetchData { getCollectListResult.value = it }
        }
    }

    fun getTopList() {
        launchOnUI {
            repository.getTopList().fetchData { getTopListResult.value = it }
        }
    }

    /**
     * The caller builds the multipart parts. They are passed to the repository as given, and the
     * returned UpdateAvatarBean goes to updateAvatarResult.
     */
    fun updateAvatar(req: List<MultipartBody.Part>) {
        launchOnUI {
            repository.updateAvatar(req)
                .fetchData { updateAvatarResult.value = it }
        }
    }

    fun updateNickname(req: UpdateNicknameReq) {
        launchOnUI {
            repository.updateNickname(req).fetchData { updateNicknameResult.value = it }
        }
    }

    fun updateUserInfo(req: UpdateUserInfoReq) {
        launchOnUI {
            repository.updateUserInfo(req).fetchData { updateUserInfoResult.value = it }
        }
    }

    fun getSpeechVoiceCount() {
        launchOnUI {
            repository.getSpeechVoiceCount().fetchData { getSpeechVoiceCountResult.value = it }
        }
    }

    fun getAppletQrcode(req: AppletQrcodeReq) {
        launchOnUI {
            repository.getAppletQrcode(req).fetchData { getAppletQrcodeResult.value = it }
        }
    }

    fun getAppQrcode() {
        launchOnUI {
            repository.getAppQrcode().fetchData { getAppQrcodeResult.value = it }
        }
    }

    fun getSharePoster() {
        launchOnUI {
            repository.getSharePoster().fetchData { getSharePosterResult.value = it }
        }
    }

    fun getInviteWithdrawInfo() {
        launchOnUI {
            repository.getInviteWithdrawInfo().fetchData { getInviteWithdrawInfoResult.value = it }
        }
    }

    fun getMentorWx() {
        launchOnUI {
            repository.getMentorWx().fetchData { getMentorWxResult.value = it }
        }
    }

    /**
     * The VIP and honey list methods take the same request type but call different repository
     * methods and feed different fields.
     */
    fun getVipRechargeList(req: PlayletRechargeListReq) {
        launchOnUI {
            repository.getVipRechargeList(req).fetchData { getVipRechargeListResult.value = it }
        }
    }

    fun getHoneyRechargeList(req: PlayletRechargeListReq) {
        launchOnUI {
            repository.getHoneyRechargeList(req).fetchData { getHoneyRechargeListResult.value = it }
        }
    }

    /**
     * showLoading runs before the launch, so the indicator is up before the request starts. The
     * order string goes to vipRechargeResult; a failure is shown as a toast.
     */
    fun vipRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            repository.vipRecharge(req).fetchData(
                {
                    // Both callbacks call hideLoading because showLoading ran outside the
                    // coroutine. Dropping it from either lambda would leave the indicator up on
                    // that path.
                    hideLoading()
                    vipRechargeResult.value = it
                }, {
                    hideLoading()
                    // On failure vipRechargeResult is not touched, so a screen waiting on it gets
                    // no update and learns of the error only from the toast.
                    ToastUtils.normal(it.msg)
                })
        }
    }

    /**
     * As with vipRecharge, the loading indicator is shown first; the order goes to
     * honeyRechargeResult.
     */
    fun honeyRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            repository.honeyRecharge(req)
                .fetchData({
                    // Same pairing as vipRecharge: every showLoading above is matched by one
                    // hideLoading in whichever callback runs.
                    hideLoading()
                    honeyRechargeResult.value = it
                }, {
                    hideLoading()
                    // On failure honeyRechargeResult keeps its previous value, and only the toast
                    // reports the error.
                    ToastUtils.normal(it.msg)
                })
        }
    }

    /**
     * As with vipRecharge, the loading indicator is shown first; the order goes to
     * xingZuanRechargeResult.
     */
    fun xingZuanRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            // The qualified this@MyViewModel makes sure each callback object receives this view
            // model even if the launch block has a receiver of its own.
            repository.xingZuanRecharge(req)
                .fetchData(MyViewModelXingZuanRecharge11(this@MyViewModel), MyViewModelXingZuanRecharge12(this@MyViewModel))
        }
    }

    /**
     * Results from tradeLog land in honeyLogResult.
     */
    fun tradeLog(req: HoneyLogReq) {
        launchOnUI {
            repository.tradeLog(req).fetchData { honeyLogResult.value = it }
        }
    }

    fun getPlayletRandom(req: PlayletRandomReq) {
        launchOnUI {
            // Calls getHomePlayletRandom and writes getHomePlayletRandomResult, so observers watch
            // that field.
            repository.getHomePlayletRandom(req).fetchData { getHomePlayletRandomResult.value = it }
        }
    }

    fun getBindBankCardList() {
        launchOnUI {
            // toMutableList always builds a new list. The MutableList stored in the field is a
            // separate copy from the repository's list, and observers can change it without
            // affecting that list.
            repository.getBindBankCardList().fetchData { getBindBankCardListResult.value = it.toMutableList() }
        }
    }

    /**
     * Only a success callback object is passed, and no loading indicator is shown, unlike the
     * recharge methods.
     */
    fun vipPayByBankCardBf(req: VipPayByBankCardReq) {
        launchOnUI {
            repository.vipPayByBankCardBf(req).fetchData(MyViewModelVipPayByBankCardBf11(this@MyViewModel))
        }
    }

    /**
     * Uses the same VipPayByBankCardReq type as vipPayByBankCardBf, and again passes a single
     * callback object.
     */
    fun materialBfConfirmPay(req: VipPayByBankCardReq) {
        launchOnUI {
            repository.materialBfConfirmPay(req).fetchData(MyViewModelMaterialBfConfirmPay11(this@MyViewModel))
        }
    }

    /**
     * Both outcomes post a message to exchangeCamiResult: the answer on success, msg on failure.
     */
    fun exchangeCami(req: ExchangeCamiReq) {
        // showLoading runs before the launch. Whether it is hidden again depends on the two
        // callback objects, which receive this view model.
        showLoading()
        launchOnUI {
            repository.exchangeCami(req).fetchData(MyViewModelExchangeCami11(this@MyViewModel), MyViewModelExchangeCami12(this@MyViewModel))
        }
    }

    fun getWalletDetail(req: WalletDetailReq) {
        launchOnUI {
            // The single callback object is given this view model.
            repository.getWalletDetail(req).fetchData(MyViewModelGetWalletDetail11(this@MyViewModel))
        }
    }

    fun getDramaBeanDetail(req: DramaBeanReq) {
        launchOnUI {
            // As with getWalletDetail, one callback object receives this view model and no failure
            // callback is supplied.
            repository.getDramaBeanDetail(req)
                .fetchData(MyViewModelGetDramaBeanDetail11(this@MyViewModel))
        }
    }

    fun getWalletBalance() {
        launchOnUI {
            // Takes no request, and hands this view model to a single callback object.
            repository.getWalletBalance().fetchData(MyViewModelGetWalletBalance11(this@MyViewModel))
        }
    }

    /**
     * Takes WalletDetailReq, the same request type as getWalletDetail.
     */
    fun getCardList(req: WalletDetailReq) {
        launchOnUI {
            repository.getCardList(req).fetchData(MyViewModelGetCardList11(this@MyViewModel))
        }
    }

    fun ocrGetSTSToken() {
        launchOnUI {
            // Writing null on failure clears a token left by an earlier successful call, so it
            // cannot be reused.
            repository.ocrGetSTSToken().fetchData(
                { ocrGetSTSTokenResult.value = it }, { ocrGetSTSTokenResult.value = null })
        }
    }

    fun ocrGetConfigId() {
        launchOnUI {
            // Success writes the config id inline. Failure goes to a callback object built with
            // this view model.
            repository.ocrGetConfigId().fetchData(
                { ocrGetConfigIdResult.value = it }, MyViewModelOcrGetConfigId12(this@MyViewModel))
        }
    }

    fun ocrSaveVolcengineInfo(req: OcrSaveInfoReq) {
        // Shown before the launch and hidden in both callbacks, so the indicator closes on either
        // outcome.
        showLoading()
        launchOnUI {
            repository.ocrSaveVolcengineInfo(req).fetchData(
                { hideLoading(); ocrSaveInfoResult.value = true },
                { hideLoading(); ocrSaveInfoResult.value = false })
        }
    }
    fun ocrGetRealNameNumber() {
        launchOnUI {
            // The second callback is passed by name without a constructor call, so, unlike the
            // first, it is not handed this view model.
            repository.ocrGetRealNameNumber().fetchData(MyViewModelOcrGetRealNameNumber11(this@MyViewModel), MyViewModelOcrGetRealNameNumber12)
        }
    }
}
