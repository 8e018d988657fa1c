package com.alralin.mvvm.model.response

/**
 * A bound bank card; built with just a name for the "add card" row.
 */
data class BindBankCardInfoModel(
    var backName: String? = null,
    var cardNo: String? = null,
    var id: String? = null,
    var icon: String? = null,
    var phone: String? = null,
    var createTime: String? = null,
)
