/*
 * Holds one balance flow record; every field is nullable, so any may be absent.
 */
package com.alralin.mvvm.model.response

data class DramaBeanModel(
    var afterBalance: Double?,
    var balance: Double?,
    var beforeBalance: Double?,
    var createTime: String?,
    var flowDirection: Int?,
    var id: Int?,
    var remark: String?,
    var type: Int?,
    var userId: Int?
)
