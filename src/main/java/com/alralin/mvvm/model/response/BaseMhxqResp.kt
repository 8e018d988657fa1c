package com.alralin.mvvm.model.response

/**
 * The mini-program ("Mhxq") API's envelope, handled as the main API's (see ApiEnvelope).
 */
class BaseMhxqResp<out T> : ApiEnvelope<T, BaseMhxqResp<T>>()
