/*
 * String ids for the item and the payment, a quantity and two Int type codes.
 */
package com.alralin.mvvm.model.request

data class H5BlindBoxBuyReq(
    var id: String? = null,
    var payId: String? = null,
    var num: Int? = null,
    var payType: Int? = null,
    var clientType: Int? = null,
)
