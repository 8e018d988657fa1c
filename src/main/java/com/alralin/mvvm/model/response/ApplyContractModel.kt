package com.alralin.mvvm.model.response

//申请合作返回token
data class ApplyContractModel(
    var url: String? = null,
    var token: String? = null
)
