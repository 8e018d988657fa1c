package com.alralin.mvvm.model.response

/** The promoter's commission figures (yuan) and order count. */
data class StarPushIncomeDataModel(
    var todayCommission: String? = null,
    var monthCommission: String? = null,
    var totalCommission: String? = null,
    var orderCount: Int? = null,
)
