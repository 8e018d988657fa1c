/*
 * Wraps one content string; WelfareMallConfigModel keeps a list of these.
 */
package com.alralin.mvvm.model.response

data class WelfareMallConfigItemModel(
    var content: String? = null,
)
