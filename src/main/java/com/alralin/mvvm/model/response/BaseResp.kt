package com.alralin.mvvm.model.response

/**
 * The main API's envelope (see ApiEnvelope).
 */
open class BaseResp<out T> : ApiEnvelope<T, BaseResp<T>>()
