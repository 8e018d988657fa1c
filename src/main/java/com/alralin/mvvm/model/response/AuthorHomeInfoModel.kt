/*
 * Mutable response model whose seven nullable fields all default to null; unlike AppShareInfo, it
 * does not implement Serializable.
 */
package com.alralin.mvvm.model.response

data class AuthorHomeInfoModel(
    var avatarUrl: String? = null,
    var createTime: String? = null,
    var fansNum: Int? = null,
    var goodNum: Int? = null,
    var id: Long? = null,
    var isFans: Int? = null,
    var nickName: String? = null
)
