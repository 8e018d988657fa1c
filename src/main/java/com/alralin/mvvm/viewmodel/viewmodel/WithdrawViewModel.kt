/*
 * Runs the withdrawal, Alipay and bank-card server calls for a view and hands their results back
 * through LiveData. Each public method starts a coroutine with launchOnUI, asks the shared
 * repository for a result, and stores that result in its own MutableLiveData inside the block
 * given to fetchData. The methods share no state except the repository, and none calls another, so
 * the code sets no call order; steps such as preparing a card before binding it are left to the
 * caller. A LiveData changes only when its fetchData block runs; otherwise it keeps its last
 * value.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
import com.alralin.mvvm.model.request.AlipayAuthBindReq
import com.alralin.mvvm.model.request.ApplyContractReq
import com.alralin.mvvm.model.request.BalanceWithdrawLogReq
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.model.request.UserBindBankCardReq
import com.alralin.mvvm.model.response.ApplyContractModel
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.RewardLogModel
import com.alralin.mvvm.model.response.UpdateAlipayInfoModel
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.WithdrawLogModel
import com.alralin.mvvm.model.response.WithdrawResultModel
import com.alralin.mvvm.viewmodel.repository.WithdrawRepository

class WithdrawViewModel : BaseViewModel() {

    /**
     * The repository is built on the first call to any method, and that one instance then serves
     * every call; Kotlin's default lazy initializer is synchronized.
     */
    private val repository by lazy {
        WithdrawRepository()
    }
    /**
     * These are var, so assigning a new MutableLiveData to one of them leaves observers on the old
     * instance, and those observers never see later results; observe them rather than reassign
     * them.
     */
    var getCodeResult = MutableLiveData<String>()
    var getInviteWithdrawInfoResult = MutableLiveData<InviteWithdrawInfoModel>()
    var getCashInfoResult = MutableLiveData<UserCashValueInfoBean>()
    var getUserInfoResult = MutableLiveData<UserInfo>()
    var balanceWithdrawResult = MutableLiveData<WithdrawResultModel>()
    /**
     * The reward log arrives as a whole list, and each fetch replaces the previous list rather
     * than appending to it.
     */
    var rewardLogResult = MutableLiveData<List<RewardLogModel>>()
    var withdrawLogResult = MutableLiveData<WithdrawLogModel>()
    var updateAlipayInfoResult = MutableLiveData<UpdateAlipayInfoModel>()
    var alipayAuthResult = MutableLiveData<String>()
    var alipayAuthBindResult = MutableLiveData<PublicResult>()
    var getServiceChargeResult = MutableLiveData<String>()
    var getBindBankCardListResult = MutableLiveData<List<BindBankCardInfoModel>>()
    /**
     * Preparing, binding and unbinding a card all take the same UserBindBankCardReq, but each has
     * its own LiveData so an observer can tell which step answered.
     */
    var userPrepareBindBankCardResult = MutableLiveData<String>()
    var userBindBankCardResult = MutableLiveData<String>()
    var userUnbindBankCardResult = MutableLiveData<String>()
    var readyApplyContractResult = MutableLiveData<ApplyContractModel>()
    var balanceWithdrawHintResult = MutableLiveData<String>()

    /**
     * 获取短信验证码
     */
    fun getCode(req: GetCodeReq) {
        launchOnUI {
            repository.getCode(req).fetchData {
                // Assigning value calls LiveData.setValue, which must run on the main thread, so
                // this block has to execute there.
                getCodeResult.value = it
            }
        }
    }

    /**
     * 获取邀请提现信息
     */
    fun getInviteWithdrawInfo() {
        launchOnUI {
            repository.getInviteWithdrawInfo().fetchData {
                getInviteWithdrawInfoResult.value = it
            }
        }
    }

    /**
     * 获取现金信息
     */
    fun getCashInfo() {
        launchOnUI {
            repository.getCashInfo().fetchData {
                getCashInfoResult.value = it
            }
        }
    }

    /**
     * 获取支付宝授权信息
     */
    fun alipayAuth() {
        launchOnUI {
            repository.alipayAuth().fetchData {
                alipayAuthResult.value = it
            }
        }
    }

    /**
     * 支付宝授权后绑定支付宝
     */
    fun alipayAuthBind(req: AlipayAuthBindReq) {
        launchOnUI {
            repository.alipayAuthBind(req).fetchData {
                alipayAuthBindResult.value = it
            }
        }
    }

    /**
     * 用户信息
     */
    fun getUserInfo() {
        launchOnUI {
            repository.getUserInfo().fetchData {
                getUserInfoResult.value = it
            }
        }
    }

    /**
     * 余额提现
     */
    fun balanceWithdraw(req: BalanceWithdrawReq) {
        launchOnUI {
            repository.balanceWithdraw(req).fetchData {
                // LiveData keeps its latest value and gives it to any observer that attaches
                // later, so a screen that subscribes after a withdrawal receives that earlier
                // WithdrawResultModel straight away.
                balanceWithdrawResult.value = it
            }
        }
    }

    /**
     * 获取提现提示语
     */
    fun balanceWithdrawHint() {
        launchOnUI {
            repository.balanceWithdrawHint().fetchData {
                // The hint is stored separately from balanceWithdrawResult, so fetching it never
                // overwrites a withdrawal outcome.
                balanceWithdrawHintResult.value = it
            }
        }
    }

    /**
     * 获取奖励日志
     */
    fun getRewardLog() {
        launchOnUI {
            repository.rewardLog().fetchData {
                rewardLogResult.value = it
            }
        }
    }

    /**
     * 获取提现日志
     */
    fun getWithdrawLog(req: BalanceWithdrawLogReq) {
        launchOnUI {
            repository.withdrawLog(req).fetchData {
                // Each call overwrites the previous log page; paging through results relies on
                // what the caller puts in the BalanceWithdrawLogReq.
                withdrawLogResult.value = it
            }
        }
    }

    /**
     * 修改支付宝账号
     */
    fun updateAlipayInfo(req: UpdateAlipayInfoReq) {
        launchOnUI {
            repository.updateAlipayInfo(req)
                .fetchData {
                    // Only the latest update response is kept, so two quick edits leave the value
                    // from whichever response finishes last.
                    updateAlipayInfoResult.value = it
                }
        }
    }

    /**
     * 获取提现手续费
     */
    fun getServiceCharge() {
        launchOnUI {
            repository.getServiceCharge().fetchData {
                getServiceChargeResult.value = it
            }
        }
    }

    /**
     * 获取绑定银行卡列表
     */
    fun getBindBankCardList() {
        launchOnUI {
            repository.getBindBankCardList().fetchData {
                getBindBankCardListResult.value = it
            }
        }
    }

    /**
     * 准备绑定银行卡
     */
    fun userPrepareBindBankCard(req: UserBindBankCardReq) {
        launchOnUI {
            repository.userPrepareBindBankCard(req)
                .fetchData {
                    userPrepareBindBankCardResult.value = it
                }
        }
    }

    /**
     * 绑定银行卡
     */
    fun userBindBankCard(req: UserBindBankCardReq) {
        launchOnUI {
            repository.userBindBankCard(req).fetchData {
                userBindBankCardResult.value = it
            }
        }
    }

    /**
     * 解绑银行卡
     */
    fun userUnbindBankCard(req: UserBindBankCardReq) {
        launchOnUI {
            repository.userUnbindBankCard(req)
                .fetchData {
                    userUnbindBankCardResult.value = it
                }
        }
    }

    /**
     * 提现准备申请合同
     */
    fun readyApplyContract(req: ApplyContractReq) {
        launchOnUI {
            repository.readyApplyContract(req).fetchData {
                // The contract model is published for the caller to act on; this method does not
                // start a withdrawal by itself.
                readyApplyContractResult.value = it
            }
        }
    }
}
