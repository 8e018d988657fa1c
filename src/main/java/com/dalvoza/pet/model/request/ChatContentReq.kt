/*
 * Request body carrying one chat message's text to the pet API.
 */
package com.dalvoza.pet.model.request

data class ChatContentReq(var text: String? = null)
