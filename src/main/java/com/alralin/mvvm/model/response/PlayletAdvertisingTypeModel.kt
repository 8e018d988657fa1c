/*
 * Wraps one nullable Int advertisementType code.
 */
package com.alralin.mvvm.model.response

data class PlayletAdvertisingTypeModel(
    var advertisementType: Int? = null,
)
