/*
 * One line of an exchange: how many of which dress-up item.
 */
package com.dalvoza.pet.model.request

data class ExchangeDressItem(
    var count: Int? = null,
    var dressUpId: String? = null
)
