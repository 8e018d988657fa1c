/*
 * Carries a single phone string, nullable and null by default.
 */
package com.alralin.mvvm.model.request

data class GetCodeReq(
    var phone: String? = null,
)
