package com.dalvoza.pet.model.request

/** Buys the chat-count package with this config id. */
data class ChatCountBuyReq(var id: String? = null)
