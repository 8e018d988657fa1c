/*
 * Backs the pet screens with one method per pet API request. Each method starts its call inside
 * launchOnUI and hands the response to fetchData. The lambda given to fetchData writes the data
 * into the LiveData field that the screen observes. The methods share no state besides these
 * fields, so they can be called in any order, and the field that receives an answer is the only
 * link back to the screen. Nullable fields take null data as it comes; the non-null fields either
 * drop a null answer or swap in a default.
 */
package com.dalvoza.pet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.im.app.network.model.ChatContentModel
import com.bytedance.im.app.network.model.ChatCountBuyConfigModel
import com.bytedance.im.app.network.model.ChatCountModel
import com.bytedance.im.app.network.model.ImUserInfoModel
import com.bytedance.im.app.network.model.PageListReq
import com.bytedance.im.app.network.model.PetFriendModel
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.dalvoza.pet.model.request.ChatContentReq
import com.dalvoza.pet.model.request.ChatCountBuyReq
import com.dalvoza.pet.model.request.DoneTaskReq
import com.dalvoza.pet.model.request.DressUpReq
import com.dalvoza.pet.model.request.DynamicListReq
import com.dalvoza.pet.model.request.ExchangeDiamondDebrisReq
import com.dalvoza.pet.model.request.ExchangeDressItem
import com.dalvoza.pet.model.request.ExchangeDressReq
import com.dalvoza.pet.model.request.MergeSuitReq
import com.dalvoza.pet.model.request.UpdateDressReq
import com.dalvoza.pet.model.request.UseDressReq
import com.dalvoza.pet.model.response.DiamondDebrisExchangeInfoModel
import com.dalvoza.pet.model.response.DiamondDebrisInfoModel
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.model.response.TaskModel
import com.dalvoza.pet.model.response.TrendsModel
import com.dalvoza.pet.model.response.UserBindStatusModel
import com.dalvoza.pet.model.response.WalletRecordListModel
import com.dalvoza.pet.network.PerNetService
import com.dalvoza.pet.network.SexReq

/**
 * The pet screens' calls on the pet API; each answer lands in its LiveData (on success only,
 * failures show the server's msg).
 */
class PetViewModel : BaseViewModel() {

    /**
     * A getter, not a stored value: PerNetService.apiService is read again on every request, so
     * each call uses whatever service instance is current at that moment.
     */
    private val api get() = PerNetService.apiService

    /**
     * Each field keeps only the latest answer of its method. If the same method is called twice,
     * the answer set last overwrites the earlier one, and observers see only that value.
     */
    var getPetInfoResult: MutableLiveData<ImUserInfoModel?> = MutableLiveData()
    var getUserInfoResult: MutableLiveData<UserInfo?> = MutableLiveData()
    /**
     * Non-null Int, so ocrGetRealNameNumber writes it only when the answer has data. A null answer
     * leaves the previous value in place and does not notify observers.
     */
    var getRealNameNumberResult: MutableLiveData<Int> = MutableLiveData()
    var createInfoResult: MutableLiveData<ImUserInfoModel> = MutableLiveData()
    var getUserBindStatusResult: MutableLiveData<UserBindStatusModel?> = MutableLiveData()
    var exchangeDressResult: MutableLiveData<MutableList<String>?> = MutableLiveData()
    var useDressUpResult: MutableLiveData<String?> = MutableLiveData()
    var putOnResult: MutableLiveData<String?> = MutableLiveData()
    var getDiamondDebrisExchangeDressResult: MutableLiveData<String?> = MutableLiveData()
    var getDiamondDebrisInfoResult: MutableLiveData<DiamondDebrisInfoModel?> = MutableLiveData()
    var getDiamondDebrisListResult: MutableLiveData<WalletRecordListModel> = MutableLiveData()
    var backPackResult: MutableLiveData<MutableList<DressUpModel>?> = MutableLiveData()
    var dressUpListResult: MutableLiveData<MutableList<DressUpModel?>?> = MutableLiveData()
    var getChatCountResult: MutableLiveData<ChatCountModel?> = MutableLiveData()
    var getChatContentResult: MutableLiveData<ChatContentModel?> = MutableLiveData()
    var petChatTipsResult: MutableLiveData<MutableList<String>?> = MutableLiveData()
    var chatCountBuyConfigResult: MutableLiveData<MutableList<ChatCountBuyConfigModel>?> = MutableLiveData()
    var chatCountBuyResult: MutableLiveData<Boolean> = MutableLiveData()
    var getImUserTokenResult: MutableLiveData<String?> = MutableLiveData()
    var getDiamondDebrisExchangeInfoResult: MutableLiveData<DiamondDebrisExchangeInfoModel?> = MutableLiveData()
    var getExchangeDiamondDebrisResult: MutableLiveData<Boolean> = MutableLiveData()
    var taskListResult: MutableLiveData<MutableList<TaskModel?>?> = MutableLiveData()
    var dynamicListResult: MutableLiveData<MutableList<TrendsModel?>?> = MutableLiveData()
    var friendListResult: MutableLiveData<MutableList<PetFriendModel?>?> = MutableLiveData()
    var doneAdTaskResult: MutableLiveData<String?> = MutableLiveData()
    var digitalShowBySuitResult: MutableLiveData<MutableList<DressUpModel?>?> = MutableLiveData()
    var mergeSuitResult: MutableLiveData<String?> = MutableLiveData()

    /** The user's pet; null data means no pet yet. */
    fun getPetInfo() {
        // Null data is still posted here, so observers must treat null as the no-pet case rather
        // than wait for a value.
        launchOnUI { api.getPetInfo().fetchData { getPetInfoResult.value = it } }
    }

    fun getUserInfo() {
        launchOnUI { api.getUserInfo().fetchData { getUserInfoResult.value = it } }
    }

    fun getUserBindStatus() {
        launchOnUI { api.getUserBindStatus().fetchData { getUserBindStatusResult.value = it } }
    }

    fun ocrGetRealNameNumber() {
        // The let skips null data because the field cannot hold null; observers hear nothing in
        // that case.
        launchOnUI { api.ocrGetRealNameNumber().fetchData { it?.let { n -> getRealNameNumberResult.value = n } } }
    }

    fun createInfo(req: SexReq) {
        // A null pet is dropped for the same reason, so createInfoResult gets no update when the
        // server returns no data.
        launchOnUI { api.createUser(req).fetchData { it?.let { pet -> createInfoResult.value = pet } } }
    }

    fun exchangeDress(req: ExchangeDressReq) {
        launchOnUI { api.exchangeDress(req).fetchData { exchangeDressResult.value = it } }
    }

    fun useDressUp(req: UseDressReq) {
        launchOnUI { api.useDressUp(req).fetchData { useDressUpResult.value = it } }
    }

    fun toPutOn(req: UpdateDressReq) {
        launchOnUI { api.putOnDressUp(req).fetchData { putOnResult.value = it } }
    }

    fun diamondDebrisExchangeDress(req: ExchangeDressItem) {
        launchOnUI { api.diamondDebrisExchangeDress(req).fetchData { getDiamondDebrisExchangeDressResult.value = it } }
    }

    fun getDiamondDebrisInfo() {
        launchOnUI { api.getDiamondDebrisInfo().fetchData { getDiamondDebrisInfoResult.value = it } }
    }

    fun getDiamondDebrisList(req: PageListReq) {
        // A null answer becomes an empty WalletRecordListModel, so observers always receive a
        // non-null page.
        launchOnUI { api.getDiamondDebrisList(req).fetchData { getDiamondDebrisListResult.value = it ?: WalletRecordListModel() } }
    }

    /** The user's items of one backpack page. */
    fun toGetBackpack(req: DressUpReq) {
        // Unlike getDressUpList, this endpoint takes the request flattened into a map by
        // JsonUtils.entityToMap, not the DressUpReq object itself.
        launchOnUI { api.getBackPack(JsonUtils.entityToMap(req)).fetchData { backPackResult.value = it } }
    }

    /** The shop's items of one dress-up page. */
    fun getDressUpList(req: DressUpReq) {
        // Only the page's rows are posted; its other fields are dropped. A null answer posts null,
        // not an empty list.
        launchOnUI { api.getDressUp(req).fetchData { dressUpListResult.value = it?.rows } }
    }

    fun getChatCount() {
        launchOnUI { api.getChatCount().fetchData { getChatCountResult.value = it } }
    }

    fun getPetChatTips() {
        launchOnUI { api.getPetChatTips().fetchData { petChatTipsResult.value = it } }
    }

    fun getChatContent(req: ChatContentReq) {
        launchOnUI { api.getChatContent(req).fetchData { getChatContentResult.value = it } }
    }

    fun chatCountBuyConfig() {
        launchOnUI { api.chatCountBuyConfig().fetchData { chatCountBuyConfigResult.value = it } }
    }

    fun chatCountBuy(req: ChatCountBuyReq) {
        // it == true turns both false and null into false, so this Boolean field never receives
        // null; exchangeDiamondDebris below does the same.
        launchOnUI { api.chatCountBuy(req).fetchData { chatCountBuyResult.value = it == true } }
    }

    fun getImUserToken() {
        launchOnUI { api.getImUserToken().fetchData { getImUserTokenResult.value = it } }
    }

    fun diamondDebrisExchangeInfo() {
        launchOnUI { api.diamondDebrisExchangeInfo().fetchData { getDiamondDebrisExchangeInfoResult.value = it } }
    }

    fun exchangeDiamondDebris(req: ExchangeDiamondDebrisReq) {
        launchOnUI { api.exchangeDiamondDebris(req).fetchData { getExchangeDiamondDebrisResult.value = it == true } }
    }

    fun getTaskList() {
        // toMutableList copies the answer into a new list that fits the field's MutableList type;
        // null stays null. The same holds for the three list requests below.
        launchOnUI { api.getTaskList().fetchData { taskListResult.value = it?.toMutableList() } }
    }

    fun doneAdTask(req: DoneTaskReq) {
        launchOnUI { api.doneAdTask(req).fetchData { doneAdTaskResult.value = it } }
    }

    fun digitalShowBySuit(params: MutableMap<String, Any>) {
        launchOnUI { api.digitalShowBySuit(params).fetchData { digitalShowBySuitResult.value = it?.toMutableList() } }
    }

    /** Its answer is the merged suit's userDressUpId. */
    fun userMergeSuit(req: MergeSuitReq) {
        launchOnUI { api.userMergeSuit(req).fetchData { mergeSuitResult.value = it } }
    }

    fun getDynamicList(req: DynamicListReq) {
        launchOnUI { api.getUserDynamicList(req).fetchData { dynamicListResult.value = it?.toMutableList() } }
    }

    fun getFriendList(req: PageListReq) {
        // Like toGetBackpack, the paging request is sent as a map built by JsonUtils.entityToMap.
        launchOnUI { api.getFriendList(JsonUtils.entityToMap(req)).fetchData { friendListResult.value = it?.toMutableList() } }
    }
}
