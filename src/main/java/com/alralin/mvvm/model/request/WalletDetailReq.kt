/*
 * Mutable request carrying four nullable Int fields, each defaulting to null.
 */
package com.alralin.mvvm.model.request

data class WalletDetailReq(

    var currencyCategory: Int? = null ,
    var pageNum: Int? = null ,
    var pageSize: Int? = null ,
    var state: Int? = null

)
