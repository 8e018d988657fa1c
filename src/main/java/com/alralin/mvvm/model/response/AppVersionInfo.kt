/*
 * Version string, update text and url, with isForceUpdate held as an Int rather than a Boolean.
 */
package com.alralin.mvvm.model.response

data class AppVersionInfo(
    var isForceUpdate: Int? = null,
    var version: String? = null,
    var updateContent: String? = null,
    var url: String? = null,
)
