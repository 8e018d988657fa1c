/*
 * Card holder identity, card number, type and bank name, phone with SMS code, validity date, cvv2
 * and ids, every one nullable; cardType and state are the only Int fields, the rest are strings.
 */
package com.alralin.mvvm.model.request

data class UserBindBankCardReq(
    var userName: String? = null,
    var idNumber: String? = null,
    var userId: String? = null,
    var backName: String? = null,
    var cardNo: String? = null,
    var cardType: Int? = null,
    var phone: String? = null,
    var smsCode: String? = null,
    var state: Int? = null,
    var periodOfValidity: String? = null,
    var cvv2: String? = null,
    var uniqueCode: String? = null,
    var id: String? = null,
)
