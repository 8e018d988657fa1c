/*
 * Use request: the owned item's id, as UseDressUpDialog sends.
 */
package com.dalvoza.pet.model.request

data class UseDressReq(var userDressUpId: String? = null)
