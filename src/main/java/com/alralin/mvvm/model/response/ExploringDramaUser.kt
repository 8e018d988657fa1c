/*
 * Serializable author record whose four fields are all required and non-null.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

data class ExploringDramaUser(var avatarUrl: String, var createTime:String,var id: Long,var nickName:String): Serializable
