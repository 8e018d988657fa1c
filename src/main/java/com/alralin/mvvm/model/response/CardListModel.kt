/*
 * Wraps one page of card entries in rows, alongside the paging counts.
 */
package com.alralin.mvvm.model.response

data class CardListModel(
    var current: Int,
    var rowCount: Int,
    var rows: List<CardListItemBean>,
    var total: Int
)
