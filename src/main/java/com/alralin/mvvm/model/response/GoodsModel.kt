/*
 * An item's id, icon and name, its ideas text and picture, sale and original prices as Doubles,
 * and a saled count.
 */
package com.alralin.mvvm.model.response

data class GoodsModel(
    var id: String? = null,
    var itemIcon: String? = null,
    var itemName: String? = null,
    var ideas: String? = null,
    var ideasPic: String? = null,
    var salePrice: Double? = null,
    var originalPrice: Double? = null,
    var saled: Int? = null,
)
