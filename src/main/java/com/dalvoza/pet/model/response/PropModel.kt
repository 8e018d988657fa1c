/*
 * Response holder for an item in which isNormal defaults to true and every other field defaults to
 * null.
 */
package com.dalvoza.pet.model.response

data class PropModel(
    var id: String? = null,
    var name: String? = null,
    var imgUrl: String? = null,
    var isNormal: Boolean? = true
)
