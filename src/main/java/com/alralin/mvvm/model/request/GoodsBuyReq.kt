/*
 * Two Int type codes and three strings naming the item, a code and a bank.
 */
package com.alralin.mvvm.model.request

data class GoodsBuyReq(
    var clientType: Int? = null,
    var payType: Int? = null,
    var id: String? = null,
    var code: String? = null,
    var bankId: String? = null,
)
