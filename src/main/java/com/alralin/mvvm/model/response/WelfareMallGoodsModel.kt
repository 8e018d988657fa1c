/*
 * A total with a mutable list of rows; each row, WelfareMallGoodsItemModel, holds an id, a product
 * name and picture, and a Double integral.
 */
package com.alralin.mvvm.model.response

/** A page of welfare-mall goods. */
class WelfareMallGoodsModel(
    var total: Int? = null,
    var rows: MutableList<WelfareMallGoodsItemModel>? = null,
)

data class WelfareMallGoodsItemModel(
    var id: String? = null,
    var productName: String? = null,
    var productPic: String? = null,
    var integral: Double? = null,
)
