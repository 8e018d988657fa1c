/*
 * One page of wallet records; the list and its entries may be null.
 */
package com.dalvoza.pet.model.response

data class WalletRecordListModel(var rows: MutableList<WalletRecordModel?>? = null)
