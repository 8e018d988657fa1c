/*
 * A Double unlockPayMoney and an Int payingUser code, both nullable.
 */
package com.alralin.mvvm.model.response

data class UserCashValueInfoBean(
    var unlockPayMoney: Double? = null,
    var payingUser: Int? = null,
)
