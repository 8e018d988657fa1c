package com.dalvoza.pet.util

import com.bytedance.im.app.network.model.ImUserInfoModel
import com.calrolix.lib_core.storage.MMKVUtil
import com.google.gson.Gson

/**
 * The user's pet as last fetched by the pet home, kept in MMKV for the screens that need its sex.
 */
object PetUserInfoUtil {
    private const val PET_USER = "pet_user"
    private val gson = Gson()
    private val mmKv get() = MMKVUtil.getInstance("Pet_User_Info")

    fun setPetUserInfo(info: ImUserInfoModel?) {
        mmKv.saveString(PET_USER, info?.let { gson.toJson(it) })
    }

    /** Null until the pet home has loaded a pet. */
    fun getPetUser(): ImUserInfoModel? =
        mmKv.getString(PET_USER).takeIf { it.isNotEmpty() }?.let { gson.fromJson(it, ImUserInfoModel::class.java) }
}
