/*
 * Exposes goods-exchange, order, bank-card and welfare-mall data to the UI by calling
 * GoodsRepository inside launchOnUI coroutines and writing each successful result into a
 * MutableLiveData that the screen observes. Each fetch method returns nothing, and its result
 * reaches the UI only through the matching LiveData field. The purchase call is the one method
 * that shows a loading indicator and a failure toast. The other fetches pass only a success
 * handler to fetchData.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.GoodsDetailReq
import com.alralin.mvvm.model.request.GoodsOrderReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.GoodsModel
import com.alralin.mvvm.model.response.GoodsOrderInfoItemModel
import com.alralin.mvvm.model.response.WelfareMallClassModel
import com.alralin.mvvm.model.response.WelfareMallConfigModel
import com.alralin.mvvm.model.response.WelfareMallGoodsModel
import com.alralin.mvvm.viewmodel.repository.GoodsRepository

class GoodsViewModel : BaseViewModel() {

    /**
     * Built on first use, so a ViewModel that never fetches never creates a repository, and one
     * instance then serves all calls.
     */
    private val repository by lazy {
        GoodsRepository()
    }


    /**
     * These fields are public vars, and assigning a new MutableLiveData to one would leave
     * observers already attached still watching the old instance.
     */
    var getGoodsDetailResult = MutableLiveData<GoodsModel>()

    //todo 获取积分商品兑换 pay_info
    var goodsBuyPayResult = MutableLiveData<String>()

    //todo 我的兑换列表
    var goodsOrderListResult = MutableLiveData<List<GoodsOrderInfoItemModel>>()

    var getBindBankCardListResult = MutableLiveData<List<BindBankCardInfoModel>>()

    //todo 获取积分兑换物品详情
    fun getGoodsDetail(req: GoodsDetailReq) {
        launchOnUI {
            repository.getGoodsDetail(req).fetchData ({
                getGoodsDetailResult.value = it
            })
        }
    }

    //todo 商品点击 购买
    fun getGoodsBuyPayInfo(req: GoodsBuyReq) {
        // Loading is shown before the coroutine starts and hidden in both the success and the
        // failure lambda, so either outcome handled here clears it.
        showLoading()
        launchOnUI {
            repository.goodsBuy(req).fetchData ({
                hideLoading()
                goodsBuyPayResult.value = it
            },{
                hideLoading()
                // msg is read with a safe call because the failure value may be null, so
                // ToastUtils can receive a null text.
                ToastUtils.normal(it?.msg)
            })
        }
    }

    //todo 我的兑换
    fun getGoodsOrderList(req: GoodsOrderReq) {
        launchOnUI {
            repository.goodsOrderList(req).fetchData ({
                goodsOrderListResult.value = it
            })
        }
    }

    //todo 获取绑定银行卡列表
    fun getBindBankCardList() {
        launchOnUI {
            // The trailing-lambda form passes only the success handler, the same as the
            // single-lambda calls above.
            repository.getBindBankCardList().fetchData {
                getBindBankCardListResult.value = it
            }
        }
    }

    /**
     * The config and class results hold lists, while the goods result holds a single
     * WelfareMallGoodsModel.
     */
    var welfareMallConfigResult = MutableLiveData<List<WelfareMallConfigModel>>()
    var welfareMallClassListResult = MutableLiveData<List<WelfareMallClassModel>>()
    var welfareMallGoodsListResult = MutableLiveData<WelfareMallGoodsModel>()

    // 福利商城 版块、分类、商品
    fun getWelfareMallConfig() {
        launchOnUI {
            repository.getWelfareMallConfig().fetchData { welfareMallConfigResult.value = it }
        }
    }

    fun getWelfareMallClassList() {
        launchOnUI {
            repository.getWelfareMallClassList().fetchData { welfareMallClassListResult.value = it }
        }
    }

    fun getWelfareMallGoodsList(params: Map<String, Any>) {
        launchOnUI {
            // params is forwarded unchanged, so the caller must build the full map, and no keys
            // are added or checked here.
            repository.getWelfareMallGoodsList(params).fetchData { welfareMallGoodsListResult.value = it }
        }
    }
}
