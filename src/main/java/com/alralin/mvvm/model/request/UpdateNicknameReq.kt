/*
 * Carries a single nickName string, nullable and null by default.
 */
package com.alralin.mvvm.model.request

data class UpdateNicknameReq(
    var nickName: String? = null,
)
