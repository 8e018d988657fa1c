/*
 * A playletId kept as a String rather than a Long, with a list of Int numbers.
 */
package com.alralin.mvvm.model.response

data class UnlockPlayletListModel(
    var playletId: String? = null,
    var numList: List<Int>? = null,
)
