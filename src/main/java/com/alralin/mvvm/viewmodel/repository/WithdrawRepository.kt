/*
 * Wraps the withdrawal, cash-balance, Alipay binding, bank-card and contract endpoints of
 * NetService.apiService as suspend functions that keep no state of their own. Each method makes
 * exactly one API call and returns its BaseResp untouched, so success checks and error handling
 * are left to the caller, usually a ViewModel. Some methods first flatten the request object into
 * a map with JsonUtils.entityToMap, while others hand the typed request object straight to the
 * service.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.AlipayAuthBindReq
import com.alralin.mvvm.model.request.ApplyContractReq
import com.alralin.mvvm.model.request.BalanceWithdrawLogReq
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.model.request.UserBindBankCardReq
import com.alralin.mvvm.model.response.ApplyContractModel
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.RewardLogModel
import com.alralin.mvvm.model.response.UpdateAlipayInfoModel
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.WithdrawLogModel
import com.alralin.mvvm.model.response.WithdrawResultModel
import com.alralin.mvvm.network.NetService

/**
 * Holds no fields, so every instance behaves the same and each method is a single pass-through
 * call with no client-side caching or retry.
 */
class WithdrawRepository {

    //todo 获取验证码
    suspend fun getCode(req: GetCodeReq): BaseResp<String> {
        // The request is turned into a map of its properties, and that map is the whole parameter
        // set sent to getCode.
        val paramsMap = JsonUtils.entityToMap(req)
        return NetService.apiService.getCode(paramsMap)
    }

    //todo 获取邀请提现信息
    suspend fun getInviteWithdrawInfo(): BaseResp<InviteWithdrawInfoModel> {
        return NetService.apiService.inviteWithdrawInfo()
    }

    //todo 获取现金信息
    suspend fun getCashInfo(): BaseResp<UserCashValueInfoBean> {
        return NetService.apiService.getCashInfo()
    }

    //todo 支付宝授权
    suspend fun alipayAuth(): BaseResp<String> {
        return NetService.apiService.alipayAuth()
    }

    //todo 支付宝绑定认证
    suspend fun alipayAuthBind(req: AlipayAuthBindReq): BaseResp<PublicResult> {
        // Same map conversion as getCode; the bind outcome comes back as a PublicResult inside
        // BaseResp.
        val paramsMap = JsonUtils.entityToMap(req)
        return NetService.apiService.alipayBind(paramsMap)
    }

    //todo 获取用户详情信息
    suspend fun getUserInfo(): BaseResp<UserInfo> {
        return NetService.apiService.getUserInfo()
    }

    //todo 现金提现
    suspend fun balanceWithdraw(req: BalanceWithdrawReq): BaseResp<WithdrawResultModel> {
        // Unlike the map-based calls, the BalanceWithdrawReq object itself is passed to the API,
        // and the result is a WithdrawResultModel.
        return NetService.apiService.balanceWithdraw(req)
    }

    //todo 现金提现提示语
    suspend fun balanceWithdrawHint(): BaseResp<String> {
        return NetService.apiService.balanceWithdrawHint()
    }

    //todo 获取奖励记录
    suspend fun rewardLog(): BaseResp<List<RewardLogModel>> {
        return NetService.apiService.rewardLog()
    }

    //todo 获取现金提现记录
    suspend fun withdrawLog(req: BalanceWithdrawLogReq): BaseResp<WithdrawLogModel> {
        // The withdrawal log takes the map form of its request, like getCode and alipayAuthBind.
        val paramsMap = JsonUtils.entityToMap(req)
        return NetService.apiService.withdrawLog(paramsMap)
    }

    //todo 绑定支付宝更新
    suspend fun updateAlipayInfo(req: UpdateAlipayInfoReq): BaseResp<UpdateAlipayInfoModel> {
        // The request object goes through unconverted, as with balanceWithdraw.
        return NetService.apiService.updateAlipayInfo(req)
    }

    //todo 获取提现手续费提示
    suspend fun getServiceCharge(): BaseResp<String> {
        // The fee hint arrives as a plain string in BaseResp rather than a structured model, the
        // same shape as balanceWithdrawHint.
        return NetService.apiService.getServiceCharge()
    }

    //todo 获取绑定银行卡列表
    suspend fun getBindBankCardList(): BaseResp<List<BindBankCardInfoModel>> {
        return NetService.apiService.bankCardList()
    }

    //todo 准备用户绑定银行卡
    suspend fun userPrepareBindBankCard(req: UserBindBankCardReq): BaseResp<String> {
        val paramsMap = JsonUtils.entityToMap(req)
        return NetService.apiService.prepareBindBankCard(req)
    }

    //todo 用户绑定银行卡
    suspend fun userBindBankCard(req: UserBindBankCardReq): BaseResp<String> {
        val paramsMap = JsonUtils.entityToMap(req)
        // Binding and unbinding both take a UserBindBankCardReq converted to a map, and the same
        // request type also feeds userPrepareBindBankCard.
        return NetService.apiService.bindBankCard(paramsMap)
    }

    //todo 用户解绑银行卡
    suspend fun userUnbindBankCard(req: UserBindBankCardReq): BaseResp<String> {
        val paramsMap = JsonUtils.entityToMap(req)
        return NetService.apiService.unbindBankCard(paramsMap)
    }

    //todo 立即申请签约
    suspend fun readyApplyContract(req: ApplyContractReq): BaseResp<ApplyContractModel> {
        // Sends ApplyContractReq as an object and returns an ApplyContractModel wrapped in
        // BaseResp.
        return NetService.apiService.readyApplyContract(req)
    }
}
