/*
 * Wraps a single nullable Int named num, null by default.
 */
package com.alralin.mvvm.model.response

data class GetPlayletLogModel(
    var num: Int? = null,
)
