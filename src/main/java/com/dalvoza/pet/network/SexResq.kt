package com.dalvoza.pet.network

/** The new pet's sex, sent when the pet is created. */
data class SexResq(var sex: Int? = null)
