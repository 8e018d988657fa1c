/*
 * Pairs a phone string with a wx string, both nullable.
 */
package com.alralin.mvvm.model.response

data class MentorWxModel(
    var phone: String? = null,
    var wx: String? = null,
)
