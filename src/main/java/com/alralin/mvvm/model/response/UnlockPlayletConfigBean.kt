/*
 * Pairs an Int id with a Double amount, both nullable.
 */
package com.alralin.mvvm.model.response

data class UnlockPlayletConfigBean(
    var id: Int? = null,
    var amount: Double? = null,
)
