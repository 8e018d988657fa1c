package com.dalvoza.pet.model.response

/** Real-name, WeChat and Alipay binding states (1 bound). */
data class UserBindStatusModel(
    var isRealName: Int? = null,
    var isAuthWx: Int? = null,
    var isAuthZfb: Int? = null
)
