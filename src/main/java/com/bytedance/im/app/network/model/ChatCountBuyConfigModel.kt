/*
 * One purchasable chat-count package, with its id, amount, count and unit.
 */
package com.bytedance.im.app.network.model

data class ChatCountBuyConfigModel(
    var id: String? = null,
    var amount: String? = null,
    var count: Int? = null,
    var unit: String? = null
){

}
