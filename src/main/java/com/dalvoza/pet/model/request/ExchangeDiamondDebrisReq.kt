/*
 * Request payload with a single optional integer type, null unless set.
 */
package com.dalvoza.pet.model.request

data class ExchangeDiamondDebrisReq(
    var type: Int? = null
)
