/*
 * Holds one card entry; every field is non-null, so construction needs all eleven values.
 */
package com.alralin.mvvm.model.response

data class CardListItemBean(
    var blindBoxGoodsId: Int,
    var blindBoxId: Int,
    var createTime: String,
    var goodsName: String,
    var id: String,
    var institutionName: String,
    var level: Int,
    var levelName: String,
    var numbering: Int,
    var pic: String,
    var userId: Int
)
