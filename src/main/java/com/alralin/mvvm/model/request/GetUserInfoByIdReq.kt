/*
 * Carries one userId string that must be given and cannot be null.
 */
package com.alralin.mvvm.model.request

data class GetUserInfoByIdReq(var userId: String)
