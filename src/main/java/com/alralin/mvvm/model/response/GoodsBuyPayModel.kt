/*
 * Holds a pay string and an order number, both nullable and defaulting to null.
 */
package com.alralin.mvvm.model.response

data class GoodsBuyPayModel(
    var payStr: String? = null,
    var orderNo: String? = null
)
