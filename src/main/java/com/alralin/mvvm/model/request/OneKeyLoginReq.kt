/*
 * Carries an oaid and a token string, both nullable and null by default.
 */
package com.alralin.mvvm.model.request

data class OneKeyLoginReq(
    var oaid: String? = null,
    var token: String? = null,
)
