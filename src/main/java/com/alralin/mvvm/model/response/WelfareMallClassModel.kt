/*
 * Pairs a name with a String id, both nullable.
 */
package com.alralin.mvvm.model.response

data class WelfareMallClassModel(
    var name: String? = null,
    var id: String? = null,
)
