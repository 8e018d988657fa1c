/*
 * Wraps a single nullable bank type name string.
 */
package com.alralin.mvvm.model.response

data class BindBankCardTypeBean(
    var bankTypeName: String? = null,
)
