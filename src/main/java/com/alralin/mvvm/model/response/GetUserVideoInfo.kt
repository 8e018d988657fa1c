/*
 * Holds an amount, a count and a flag, all required.
 */
package com.alralin.mvvm.model.response

data class GetUserVideoInfo(
    val amount: Int,
    val count: Int,
    val flag: Boolean,
)
