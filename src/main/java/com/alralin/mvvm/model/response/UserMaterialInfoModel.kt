/*
 * An Int surplusNum and four Int flags about ad, material and new-user state, all nullable.
 */
package com.alralin.mvvm.model.response

data class UserMaterialInfoModel(
    var surplusNum: Int? = null,
    var isAdvertisementReceive: Int? = null,
    var isOpenMaterial: Int? = null,
    var isNewUReceive: Int? = null,
    var isNewUser: Int? = null,
)
