package com.alralin.model.bean.respon

/**
 * The app's latest version; isForceUpdate 1 means the old one may not be used any more.
 */
data class VersionInfo(
    var isForceUpdate: Int = 0,
    var version: String? = null,
    var updateContent: String? = null,
    var url: String? = null,
)
