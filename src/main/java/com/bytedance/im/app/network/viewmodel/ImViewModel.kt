/*
 * Runs each IM-related server request through a lazily built ImRepository inside a coroutine
 * started by launchOnUI, then publishes the result into that request's own MutableLiveData field
 * for observers. Each public method follows the same path: repository call, then fetchData, whose
 * block writes the received value. The methods share only the repository and are independent, so
 * they can be called in any order.
 */
package com.bytedance.im.app.network.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.im.app.network.model.CheckUserReq
import com.bytedance.im.app.network.model.ImHeadListModel
import com.bytedance.im.app.network.model.ImHeadListReq
import com.bytedance.im.app.network.model.ImInGroupReq
import com.bytedance.im.app.network.model.OfficialGroupModel
import com.alralin.mvvm.model.response.UpdateAvatarBean
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
import okhttp3.MultipartBody

class ImViewModel : BaseViewModel() {

    /**
     * Built on first use and then shared by every request method of this view model.
     */
    private val repository by lazy {
        ImRepository()
    }

    /**
     * These are vars, so assigning a new MutableLiveData leaves observers attached to the old
     * instance and they stop receiving results.
     */
    var getUserInfoResult = MutableLiveData<UserInfo>()
    var getImUserTokenResult = MutableLiveData<String>()
    var updateAvatarResult = MutableLiveData<UpdateAvatarBean>()
    var checkUserResult = MutableLiveData<Boolean>()
    var checkUserAppointResult = MutableLiveData<Boolean>()
    var getTopGroupResult = MutableLiveData<List<OfficialGroupModel?>?>()
    var getImHeadListResult = MutableLiveData<List<ImHeadListModel?>?>()
    var checkGroupResult = MutableLiveData<String>()

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        launchOnUI {
            repository.getUserInfo()
                .fetchData {
                    getUserInfoResult.value = it
                }
        }
    }

    fun getImUserToken() {
        launchOnUI {
            repository.getImUserToken()
                .fetchData {
                    getImUserTokenResult.value = it
                }
        }
    }

    /**
     * The multipart parts go to the repository unchanged, so the caller builds the form fields and
     * file part.
     */
    fun updateAvatar(req: List<MultipartBody.Part>) {
        launchOnUI {
            repository.updateAvatar(req)
                .fetchData {
                    updateAvatarResult.value = it
                }
        }
    }

    fun checkUser(req: CheckUserReq) {
        launchOnUI {
            repository.checkUser(req)
                .fetchData {
                    checkUserResult.value = it
                }
        }
    }

    fun checkUserAppoint() {
        launchOnUI {
            repository.checkUserAppoint()
                .fetchData {
                    checkUserAppointResult.value = it
                }
        }
    }

    /**
     * Backed by getOfficialGroup; the published list may itself be null or hold null entries.
     */
    fun getTopGroup() {
        launchOnUI {
            repository.getOfficialGroup()
                .fetchData {
                    getTopGroupResult.value = it
                }
        }
    }

    fun getImHeadList(req: ImHeadListReq) {
        launchOnUI {
            repository.getImHeadList(req)
                .fetchData {
                    getImHeadListResult.value = it
                }
        }
    }

    fun getIsInGroup(req: ImInGroupReq) {
        launchOnUI {
            repository.getIsInGroup(req)
                .fetchData {
                    // Only a true answer publishes anything; false or null leaves the LiveData
                    // untouched, and what is published is the conversation short id, not the
                    // boolean.
                    if (it == true) {
                        checkGroupResult.value = req.conversationShortId
                    }
                }
        }

    }

}
