package com.dalvoza.pet.network

/** The new pet's sex, sent when the pet is created. */
data class SexReq(var sex: Int? = null)
