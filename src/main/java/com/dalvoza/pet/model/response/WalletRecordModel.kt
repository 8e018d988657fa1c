package com.dalvoza.pet.model.response

/** One record line: flowDirection 0 is income, anything else spending. */
data class WalletRecordModel(
    var remark: String? = null,
    var createTime: String? = null,
    var flowDirection: Int? = null,
    var value: String? = null
)
