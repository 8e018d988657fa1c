/*
 * Carries a single invitation code string, nullable and null by default.
 */
package com.alralin.mvvm.model.request

data class BindInviteCodeReq(
    var invitationCode: String? = null,
)
