/*
 * An Int type, a Boolean ifOpen switch and a Double amount, all nullable.
 */
package com.alralin.mvvm.model.response

data class TheatrePlayletConfigModel(
    var type: Int? = null,
    var ifOpen: Boolean? = null,
    var amount: Double? = null,
)
