/*
 * Forwards each request to the shared ImApiService and returns the raw ImBaseResp, leaving the
 * code checks to the caller. Typed request models are flattened by JsonUtils.entityToMap into the
 * query maps that the GET endpoints take.
 */
package com.bytedance.im.app.network.viewmodel

import com.bytedance.im.app.network.model.CheckUserReq
import com.bytedance.im.app.network.model.ImHeadListReq
import com.bytedance.im.app.network.model.ImInGroupReq
import com.bytedance.im.app.network.network.ImNetService
import com.calrolix.lib_core.util.JsonUtils
import okhttp3.MultipartBody

class ImRepository {
    /**
     * 个人信息
     */
    suspend fun getUserInfo() = ImNetService.apiService.getMyUserInfo()

    /**
     * im token
     */
    suspend fun getImUserToken() = ImNetService.apiService.getImUserToken()

    /**
     * 修改头像
     */
    suspend fun updateAvatar(req: List<MultipartBody.Part?>?) = ImNetService.apiService.updateAvatar(req)

    /**
     * The keys that entityToMap produces for the request become the query parameter names sent
     * with this call.
     */
    suspend fun checkUser(req: CheckUserReq) = ImNetService.apiService.checkUser(JsonUtils.entityToMap(req))

    suspend fun checkUserAppoint() = ImNetService.apiService.checkUserAppoint()

    suspend fun getOfficialGroup() = ImNetService.apiService.getOfficialGroup()

    /**
     * im头像
     */
    suspend fun getImHeadList(req: ImHeadListReq) = ImNetService.apiService.getImHeadList(JsonUtils.entityToMap(req))

    /**
     * 当前用户是否在指定群里
     */
    suspend fun getIsInGroup(req: ImInGroupReq) = ImNetService.apiService.getIsInGroup(JsonUtils.entityToMap(req))
}
