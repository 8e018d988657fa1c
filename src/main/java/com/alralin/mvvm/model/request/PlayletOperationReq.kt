/*
 * Holds an id and two integer codes, each null until set.
 */
package com.alralin.mvvm.model.request

data class PlayletOperationReq(
    var id: Long? = null,
    var type: Int? = null,
    var operationType: Int? = null
)
