/*
 * Pairs an Int type code with a name, both nullable.
 */
package com.alralin.mvvm.model.response

data class AppShareToolModel(
    var type: Int? = null,
    var name: String? = null,
)
