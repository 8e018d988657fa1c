package com.alralin.mvvm.model.response

/**
 * An AI material package; the list also carries two local rows, the new-user claim (isShowNewUser)
 * and the ad claim (isShowAd, with the claims so far given as adState).
 */
class MaterialConfigListModel(
    var isShowAd: Boolean = false,
    var isShowNewUser: Boolean = false,
    adState: Int? = null,
) {
    var id: String? = null
    var type: Int? = null
    var equityType: Int? = null
    var vipDays: Int? = null
    var num: Int? = null
    var giveNum: Int? = null
    var limits: Int? = null
    var isNewUser: Int? = null
    var price: Double? = null
    var newUserPrice: Double? = null
    var originalPrice: Double? = null
    var isAdvertisementReceive: Int? = adState
}
