package com.alralin.mvvm.model.response

/**
 * One row of the privilege comparison: the privilege, then the trial and the yearly member's value.
 */
data class VipPrivilegeCompareModel(var name: String?, var trialValue: String?, var yearValue: String?)
