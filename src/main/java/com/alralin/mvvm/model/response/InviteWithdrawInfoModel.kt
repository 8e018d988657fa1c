/*
 * A balance and three reword amounts, each kept as a String rather than a number.
 */
package com.alralin.mvvm.model.response

data class InviteWithdrawInfoModel(
    var balance: String? = null,
    var todayReword: String? = null,
    var freezeReword: String? = null,
    var totalReword: String? = null,
)
