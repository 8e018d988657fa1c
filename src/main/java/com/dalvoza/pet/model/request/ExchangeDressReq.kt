/*
 * Exchange request body: the list of item lines being bought.
 */
package com.dalvoza.pet.model.request

data class ExchangeDressReq(var dressUpBuyList: MutableList<ExchangeDressItem>? = null)
