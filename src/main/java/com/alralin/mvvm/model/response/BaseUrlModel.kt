package com.alralin.mvvm.model.response

/** One API host of the base-URL list; only available ones are picked. */
data class BaseUrlModel(
    var url: String? = null,
    var ifAvailable: Boolean? = null,
)
