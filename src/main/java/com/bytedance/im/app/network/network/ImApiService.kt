/*
 * Declares the suspend Retrofit calls to the IM backend: GET endpoints for user info, token,
 * official groups, avatar lists and membership checks, and one multipart POST that replaces the
 * avatar. Every call returns its body wrapped in ImBaseResp, so callers must check its code before
 * trusting data. Query parameters arrive as untyped maps that callers build from request models.
 */
package com.bytedance.im.app.network.network

import com.bytedance.im.app.network.model.ImHeadListModel
import com.bytedance.im.app.network.model.OfficialGroupModel
import com.alralin.mvvm.model.response.UpdateAvatarBean
import com.calrolix.lib_core.storage.UserInfo
import okhttp3.MultipartBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

/**
 * Makes the generated Java signatures use plain generic types such as Map<String, Object> rather
 * than wildcard forms, so Retrofit sees plain parameter types when it binds the query maps and
 * part lists.
 */
@JvmSuppressWildcards
interface ImApiService {

    /**
     * 个人信息
     * 此处是im
     */
    @GET(ImApiConstant.U_GET_USER_INFO)
    suspend fun getMyUserInfo(): ImBaseResp<UserInfo?>

    /**
     * 官方群
     */
    @GET(ImApiConstant.U_GET_IM_OFFICIAL_GROUP)
    suspend fun getOfficialGroup(): ImBaseResp<List<OfficialGroupModel?>?>

    /**
     * im token
     */
    @GET(ImApiConstant.U_GET_IM_USER_TOKEN)
    suspend fun getImUserToken() : ImBaseResp<String?>

    /**
     * 修改头像
     */
    @Multipart
    @POST(ImApiConstant.U_Update_Avatar)
    suspend fun updateAvatar(@Part req: List<MultipartBody.Part?>?): ImBaseResp<UpdateAvatarBean?>

    /**
     * Each map entry becomes a query parameter, and Retrofit throws at call time if any key or
     * value is null.
     */
    @GET(ImApiConstant.U_GET_IM_CHECK_USER)
    suspend fun checkUser(@QueryMap map: Map<String, Any>): ImBaseResp<Boolean?>

    @GET(ImApiConstant.U_GET_IM_CHECK_USER_APPOINT)
    suspend fun checkUserAppoint(): ImBaseResp<Boolean?>

    /**
     * im头像
     */
    @GET(ImApiConstant.U_GET_IM_HEAD_IMG_LIST)
    suspend fun getImHeadList(@QueryMap map: Map<String, Any>): ImBaseResp<List<ImHeadListModel?>?>

    /**
     * 用户是否在某个群
     */
    @GET(ImApiConstant.U_GET_IM_IS_IN_GROUP)
    suspend fun getIsInGroup(@QueryMap map: Map<String, Any>): ImBaseResp<Boolean?>

}
