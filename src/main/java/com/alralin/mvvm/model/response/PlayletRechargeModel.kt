/*
 * Mutable holder for a recharge option; every property is nullable and defaults to null, so a
 * missing value stays null, not zero.
 */
package com.alralin.mvvm.model.response

/**
 * Flags like isChoose and isDefault are typed Int, not Boolean, so checks compare numbers.
 */
data class PlayletRechargeModel(
    var createTime: String? = null,
    var frequency: Int? = null,
    var giveNumber: Double? = null,
    var id: Int? = null,
    var isChoose: Int? = null,
    var isDefault: Int? = null,
    var money: Double? = null,
    var rechargeNumber: Double? = null,
    var status: Int? = null,
    var tenantId: Int? = null,
    var type: Int? = null,
    var typeInfo: String? = null,
    var days: Int? = null,
    var typeName: String? = null,
    var originPrice: Double? = null,
    var typePrice: Double? = null,
    var typeStatus: Int? = null,
    var itemType: Int? = null,
    var isCustom: Int? = null,
    var discountValue: Double? = null
)
