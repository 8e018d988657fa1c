package com.alralin.mvvm.model.response

/**
 * One privilege tile: title, icon and the line under it.
 */
class VipPrivilegeModel(strTitle: String?, originalId: Int?, strMoneyOrProfit: String?) {
    var name: String? = strTitle
    var resId: Int? = originalId
    var privilegeDesc: String? = strMoneyOrProfit
}
