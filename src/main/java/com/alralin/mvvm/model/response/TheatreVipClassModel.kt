/*
 * An Int id, name and icon strings, and an Int sort value.
 */
package com.alralin.mvvm.model.response

data class TheatreVipClassModel(
    var id: Int? = null,
    var name: String? = null,
    var icon: String? = null,
    var sort: Int? = null,
)
