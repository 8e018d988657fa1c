package com.dalvoza.pet.network

import com.alralin.mvvm.model.response.ApiEnvelope

/**
 * The pet API's envelope (see ApiEnvelope): success gets data, which may be null.
 */
open class PetBaseResp<out T> : ApiEnvelope<T?, PetBaseResp<T>>()
